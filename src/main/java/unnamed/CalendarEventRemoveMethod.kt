/*
 * Gets the host's Context for its content resolver and lets CalendarRemoveReducer do the deletion,
 * whose boolean picks the answer. Code 0 is returned both when no Context is provided and when
 * nothing was removed.
 */
package unnamed

import android.content.Context
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.system.bridge.calendar.reducer.CalendarRemoveReducer

/**
 * x.removeCalendarEvent: deletes the events x.setCalendarEvent marked with the identifier.
 */
class CalendarEventRemoveMethod : RemoveCalendarEventMethod() {

    override fun handle(params: RemoveCalendarEventParams, callback: Callback2, type: XBridgePlatformType) {
        val context = provideContext(Context::class.java)
            ?: return callback.onFailure(0, "Context not provided in host")
        if (CalendarRemoveReducer.remove(params, context.contentResolver)) {
            callback.onSuccess(ResultParams())
        } else {
            callback.onFailure(0, "no event removed")
        }
    }
}
