package unnamed

import org.koin.core.qualifier.Qualifier as DefinitionQualifier

/**
 * Qualifier based on a String value
 */
data class Qualifier(override val value: String) : DefinitionQualifier {

    /**
     * Prints only the value, not the data-class form Qualifier(value=x).
     */
    override fun toString(): String = value
}
