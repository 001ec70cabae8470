/*
 * Holds a tracking event's name and timestamp read from a bridge map. parse returns null unless
 * eventName is non-empty and timestamp is present as an int or a number.
 */
package unnamed

import com.bytedance.ies.xbridge.optString
import com.bytedance.ies.xbridge.XReadableType
import com.bytedance.ies.xbridge.XReadableMap

class TrackEventParams : BaseModel() {
    /**
     * Set by parse. Reading it on an instance built another way without setting it throws.
     */
    lateinit var eventName: String
    var timestamp: Long = 0

    override fun getKeys(): List<String> {
        return listOf("eventName", "timestamp")
    }

    companion object {

        @JvmStatic
        fun parse(params: XReadableMap): TrackEventParams? {
            val eventName: String = params.optString("eventName")
            if (eventName.isEmpty()) {
                return null
            } else {
                if (!params.hasKey("timestamp")) {
                    return null
                }
                // The hasKey check above makes this non-null assertion hold.
                val timestampValue = params["timestamp"]!!
                val timestamp = when(timestampValue.type) {
                    XReadableType.Int -> timestampValue.asInt().toLong()
                    // A fractional timestamp is truncated toward zero, so 1.9 becomes 1.
                    XReadableType.Number -> timestampValue.asDouble().toLong()
                    else -> return null
                }
                return TrackEventParams().also {
                    it.eventName = eventName
                    it.timestamp = timestamp
                }
            }
        }
    }
}
