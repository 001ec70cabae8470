/*
 * Registers view-model factories in a definition module and flags each one with a boolean in the
 * definition's properties, which isViewModel reads back.
 */
package unnamed

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

/**
 * Registers a factory definition for [T] in the root scope and marks it as a view model.
 */
inline fun <reified T : ViewModel> DefinitionModule.viewModel(
    qualifier: DefinitionQualifier? = null,
    override: Boolean = false,
    noinline definition: Scope.(DefinitionParams) -> T
): BeanDefinition<T> {
    val options = makeOptions(override)
    // This is built as a factory in the root scope, so each lookup creates a new instance.
    val beanDefinition = BeanDefinition(
        rootScope,
        T::class,
        qualifier,
        definition,
        Kind.Factory,
        emptyList(),
        options,
    )
    addDefinition(definitions, beanDefinition)
    beanDefinition.setIsViewModel()
    return beanDefinition
}

const val isViewModelKey = "isViewModel"

/**
 * A definition that lacks the flag counts as not being a view model.
 */
fun BeanDefinition<*>.isViewModel(): Boolean =
    (properties.getOrNull(isViewModelKey) as Boolean?) ?: false

fun BeanDefinition<*>.setIsViewModel() {
    // Stores true under the shared key that isViewModel reads.
    properties[isViewModelKey] = true
}
