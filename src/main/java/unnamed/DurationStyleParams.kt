/*
 * Parameter model holding a duration and a style, filled from a bridge map by create;
 * getParamNames lists both keys. Defaults are 300 and medium, and create passes 300 to getInt as
 * its fallback for duration.
 */
package unnamed

import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.XParamReader

class DurationStyleParams : BaseModel() {

    override fun getParamNames(): List<String> {
        return listOf("duration", "style")
    }

    var duration: Int = 300

    var style: String = "medium"

    companion object {

        @JvmStatic
        fun create(params: XReadableMap): DurationStyleParams {
            val duration = getInt(params, "duration", 300)
            val style = XParamReader.optString(params, "style")

            val model = DurationStyleParams()
            model.duration = duration
            // An empty string from optString leaves the default of medium in place.
            if (style.isNotEmpty()) {
                model.style = style
            }
            return model
        }
    }
}
