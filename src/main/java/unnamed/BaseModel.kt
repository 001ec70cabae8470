package unnamed

/**
 * Base of a bridge method's params model; getKeys names the params it reads.
 */
open class BaseModel {
    open fun getKeys(): List<String> = emptyList()
}
