package unnamed

import com.bytedance.ies.xbridge.u15b2
import com.bytedance.ies.xbridge.XReadableMap

class EventParams : BaseModel() {
    lateinit var eventName: String

    override fun getKeys(): List<String> {
        return listOf("eventName")
    }

    companion object {
        @JvmStatic
        fun parse(params: XReadableMap): EventParams? {
            val eventName = u15b2.a(params, "eventName")
            // An empty eventName yields null, so a returned object always has eventName
            // initialised.
            return if (eventName.isEmpty()) null else EventParams().apply { this.eventName = eventName }
        }
    }
}
