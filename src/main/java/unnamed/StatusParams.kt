/*
 * Wraps an optional status string and converts it to a map.
 */
package unnamed

import kotlin.jvm.JvmStatic

class StatusParams : BaseData() {
    var status: String? = null
        get() = field
        set(value) {
            field = value
        }

    override fun getKeys(): List<String> {
        return listOf("status")
    }

    companion object {
        @JvmStatic
        fun toMap(data: StatusParams): Map<String, Any>? {
            // A null status yields a null map rather than an empty one; for example, status "ok"
            // gives {status=ok}.
            return if (data.status != null) {
                val map = mutableMapOf<String, Any>()
                data.status?.let { map["status"] = it }
                map
            } else {
                null
            }
        }
    }
}
