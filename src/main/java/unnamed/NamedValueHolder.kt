/*
 * Mutable holder pairing a fixed name with an untyped value, text and enabled flag.
 */
package unnamed

class NamedValueHolder(val name: String) {
    var value: Any? = null
    var text: String = ""
    var enabled: Boolean = true
}
