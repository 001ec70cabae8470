package unnamed

/**
 * Base of a bridge method's result model; getKeys names the fields it writes.
 */
open class BaseData {
    open fun getKeys(): List<String> = emptyList()
}
