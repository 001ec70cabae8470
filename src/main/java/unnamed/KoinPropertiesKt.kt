/*
 * Stores int and float Koin properties as strings and parses them back, giving null, or the
 * supplied default, when a key is missing or its text does not parse.
 */
package unnamed

import org.koin.core.Koin

fun Koin.getIntProperty(key: String, defaultValue: Int) = getIntProperty(key) ?: defaultValue

fun Koin.getFloatProperty(key: String, defaultValue: Float) = getFloatProperty(key) ?: defaultValue

fun Koin.setIntProperty(key: String, value: Int) = setProperty(key, value.toString())

fun Koin.setFloatProperty(key: String, value: Float) = setProperty(key, value.toString())

fun Koin.getIntProperty(key: String) = getProperty<String>(key)?.toIntOrNull()

fun Koin.getFloatProperty(key: String) = getProperty<String>(key)?.toFloatOrNull()
