/*
 * Result type with no fields; createMap ignores its argument and returns an empty map.
 */
package unnamed

class ResultParams : BaseData() {
    companion object {
        @JvmStatic
        fun createMap(data: ResultParams): MutableMap<String, Any> {
            val result = mutableMapOf<String, Any>()
            return result
        }
    }
}
