/*
 * Extends BaseStateParams so that a request for SavedStateHandle is answered with the handle held
 * here. Every other type falls through to the base lookup over values. Factory.from builds one by
 * copying an existing parameter set's values and attaching a handle.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import org.koin.core.error.DefinitionParameterException
import kotlin.reflect.KClass

class StateParams(
    val state: SavedStateHandle,
    values: List<Any> = emptyList()
) : BaseStateParams(
    values = values
) {

    @Throws(DefinitionParameterException::class)
    override fun <T : Any> getOrNull(clazz: KClass<T>): T? {
        // Matching is by exact KClass equality, so only a request for SavedStateHandle itself
        // takes the first branch; any other class, including a subclass or supertype, goes to
        // super.
        return when (clazz) {
            SavedStateHandle::class -> {
                state
            }

            else -> {
                super.getOrNull(clazz)
            }
        } as T?
    }

    companion object Factory {

        fun from(
            state: SavedStateHandle,
            params: BaseStateParams
        ) = StateParams(
            state = state,
            values = params.values
        )

    }
}
