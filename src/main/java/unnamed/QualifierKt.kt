package unnamed

import org.koin.core.qualifier.Qualifier as DefinitionQualifier

/**
 * Qualifier builder functions
 */


/**
 * Qualifier by type
 */
inline fun <reified T : Any> _q(): TypeNameValue {
    // Reified inlining keeps T's class at runtime for the qualifier.
    return TypeNameValue(T::class)
}

/**
 * Qualifier by Enum
 */
fun <E : Enum<E>> getQualifier(enumValue: Enum<E>): DefinitionQualifier {
    // Uses the lower-cased enum name, so RED gives "red"; constants differing only in case give
    // equal qualifiers.
    return Qualifier(enumValue.toString().lowercase())
}

/**
 * Qualifier by name
 */
fun _q(name: String): Qualifier {
    return Qualifier(name)
}

/**
 * Qualifier by name
 */
fun named(name: String): Qualifier {
    // named, qualifier and _q with a string build equal Qualifiers, so they are interchangeable.
    return Qualifier(name)
}

/**
 * Qualifier by name
 */
fun qualifier(name: String): Qualifier {
    return Qualifier(name)
}

/**
 * Qualifier by type
 */
inline fun <reified T : Any> named(): TypeNameValue {
    return TypeNameValue(T::class)
}

/**
 * Qualifier by Enum
 */
fun <E : Enum<E>> named(enumValue: Enum<E>): DefinitionQualifier {
    return getQualifier(enumValue)
}

/**
 * Qualifier by Enum
 */
fun <E : Enum<E>> qualifier(enumValue: Enum<E>): DefinitionQualifier {
    return getQualifier(enumValue)
}

/**
 * Qualifier by type
 */
inline fun <reified T : Any> qualifier(): TypeNameValue {
    return TypeNameValue(T::class)
}
