/*
 * Builds an event record from an XReadableMap. fromSource returns null unless eventName is
 * non-empty and timestamp is present and numeric, and params is optional. getKeys names the three
 * fields.
 */
package unnamed

import com.bytedance.ies.xbridge.optMap
import com.bytedance.ies.xbridge.optString
import com.bytedance.ies.xbridge.XReadableType
import com.bytedance.ies.xbridge.XReadableMap

class StorageEventModel : BaseModel() {

    /**
     * Assigned only by fromSource; reading it before assignment on a model built any other way
     * throws.
     */
    lateinit var eventName: String

    var timestamp: Long = 0

    var params: XReadableMap? = null

    override fun getKeys() = listOf("eventName", "timestamp", "params")

    companion object {
        @JvmStatic
        fun fromSource(source: XReadableMap): StorageEventModel? {
            val eventName = source.optString("eventName", "")
            if (eventName.isEmpty()) {
                return null
            }

            if (!source.hasKey("timestamp")) {
                return null
            }

            val timestampValue = source["timestamp"]
            // Both numeric types are read as a double and truncated, so 1699.9 becomes 1699, while
            // a string such as "1699" makes the whole parse return null.
            val timestamp = when (timestampValue.type) {
                XReadableType.Number, XReadableType.Int -> {
                    timestampValue.asDouble().toLong()
                }
                else -> {
                    return null
                }
            }

            // An absent params leaves the field null instead of failing the parse.
            val params = source.optMap("params", null)

            val model = StorageEventModel()
            model.eventName = eventName
            model.timestamp = timestamp
            model.params = params
            return model
        }
    }
}
