/*
 * Koin qualifier keyed by a class: its value is the class's full name, computed once, and equality
 * compares only type.
 */
package unnamed

import org.koin.core.qualifier.Qualifier as DefinitionQualifier
import org.koin.ext.getFullName
import kotlin.reflect.KClass

data class TypeNameValue(val type: KClass<*>) : DefinitionQualifier {
    private val typeName = type.getFullName()
    override val value: String
        get() = typeName

    override fun toString(): String {
        return "q:'${value}'"
    }
}
