package unnamed

import com.bytedance.ies.xbridge.system.bridge.calendar.model.EventParams
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.utils.XReadableMapUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Params of x.setCalendarEvent: the calendar event model read from the page's params.
 */
class ParamModel : EventParams() {

    companion object {
        /**
         * Null when the params do not fit the model, or when the start date is missing or the
         * event would end before it starts.
         */
        @JvmStatic
        fun convert(params: XReadableMap): ParamModel? {
            val model = try {
                Gson().fromJson(XReadableMapUtils.xReadableMapToJSONObject(params).toString(), ParamModel::class.java)
            } catch (e: JsonParseException) {
                return null
            }
            val start = model.startDate ?: 0L
            return if (start <= 0L || (model.endDate ?: 0L) < start) null else model
        }
    }
}
