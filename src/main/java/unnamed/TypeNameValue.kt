package unnamed

import kotlin.reflect.KClass

/**
 * Qualifier keyed by the type's full name, computed once at construction.
 */
data class TypeNameValue(val type: KClass<*>) : DefinitionQualifier {
    private val typeName = TypeUtils.getFullName(type)
    override val value: String
        get() = typeName

    override fun toString(): String {
        return "q:'${value}'"
    }
}
