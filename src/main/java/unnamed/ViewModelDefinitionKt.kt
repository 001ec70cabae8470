/*
 * Adds a view-model helper to the scope DSL that builds a factory-kind bean definition for the
 * reified type, registers it, then flags it as a view model.
 */
package unnamed

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

inline fun <reified T : ViewModel> ScopeDsl.viewModel(qualifier: DefinitionQualifier? = null, override: Boolean = false, noinline definition: (Scope, BaseStateParams) -> T): BeanDefinition<T> {
    // Factory kind yields a new instance per lookup.
    val coreDefinition: BeanDefinition<T> = BeanDefinition(scopeQualifier, T::class, qualifier, definition, Kind.Factory, emptyList(), org.koin.core.definition.u3695(false, override))
    DefinitionRegistry.addDefinition(definitions, coreDefinition)
    coreDefinition.setIsViewModel()
    return coreDefinition
}
