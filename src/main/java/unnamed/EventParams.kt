/*
 * Holds the event name for a bridge call and builds it from a readable map, yielding null when the
 * name is missing or empty.
 */
package unnamed

import com.bytedance.ies.xbridge.XParamReader
import com.bytedance.ies.xbridge.XReadableMap

class EventParams : BaseModel() {
    lateinit var eventName: String

    override fun getKeys(): List<String> {
        return listOf("eventName")
    }

    companion object {
        @JvmStatic
        fun parse(params: XReadableMap): EventParams? {
            val eventName = XParamReader.optString(params, "eventName")
            return if (eventName.isEmpty()) null else EventParams().apply { this.eventName = eventName }
        }
    }
}
