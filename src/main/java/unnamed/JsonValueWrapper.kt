package unnamed

import com.bytedance.ies.xbridge.h
import com.bytedance.ies.xbridge.XDynamic
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.XReadableArray
import org.json.JSONArray
import org.json.JSONObject

/**
 * One JSON value; numbers report as h.Number, as in JsonArrayAdapter.
 */
class JsonValueWrapper(private val value: Any?) : XDynamic {

    override val type: h
        get() = when (value) {
            is Boolean -> h.Boolean
            is String -> h.String
            is Number -> h.Number
            is JSONObject -> h.Map
            is JSONArray -> h.Array
            else -> h.Null
        }

    override fun asBoolean(): Boolean = value as? Boolean ?: false

    override fun asDouble(): Double = (value as? Number)?.toDouble() ?: 0.0

    override fun asInt(): Int = (value as? Number)?.toInt() ?: 0

    override fun asString(): String = value as? String ?: ""

    override fun asMap(): XReadableMap? = (value as? JSONObject)?.let { JsonObjectMap(it) }

    override fun asArray(): XReadableArray? = (value as? JSONArray)?.let { JsonArrayAdapter(it) }
}
