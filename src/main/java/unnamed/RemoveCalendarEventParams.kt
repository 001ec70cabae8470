/*
 * Holds the one identifier a page passes to remove a calendar event, built from the bridge params
 * by fromParams.
 */
package unnamed

import com.bytedance.ies.xbridge.optString
import com.bytedance.ies.xbridge.XReadableMap

/**
 * Params of x.removeCalendarEvent: the identifier x.setCalendarEvent answered with (its eventID).
 */
class RemoveCalendarEventParams : BaseModel() {
    lateinit var identifier: String

    override fun getKeys() = listOf("identifier")

    companion object {
        @JvmStatic
        fun fromParams(params: XReadableMap): RemoveCalendarEventParams? {
            val identifier = params.optString("identifier")
            // An empty identifier gives null, so every object this returns has its lateinit field
            // set.
            if (identifier.isEmpty()) return null
            return RemoveCalendarEventParams().also { it.identifier = identifier }
        }
    }
}
