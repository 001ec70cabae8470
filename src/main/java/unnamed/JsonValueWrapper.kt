/*
 * Wraps one raw value taken from a JSONObject or JSONArray and reads it as the bridge's XDynamic.
 * The type getter tests runtime classes in order, and anything else, including null and
 * JSONObject.NULL, reports Null. The as readers never throw: a value of the wrong kind gives
 * false, 0, 0.0, an empty string or null. Nested objects and arrays come back wrapped as
 * JsonObjectMap or JsonArrayAdapter.
 */
package unnamed

import com.bytedance.ies.xbridge.XReadableType
import com.bytedance.ies.xbridge.XDynamic
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.XReadableArray
import org.json.JSONArray
import org.json.JSONObject

/**
 * One JSON value; numbers report as XReadableType.Number, as in JsonArrayAdapter.
 */
class JsonValueWrapper(private val value: Any?) : XDynamic {

    override val type: XReadableType
        get() = when (value) {
            is Boolean -> XReadableType.Boolean
            is String -> XReadableType.String
            is Number -> XReadableType.Number
            is JSONObject -> XReadableType.Map
            is JSONArray -> XReadableType.Array
            else -> XReadableType.Null
        }

    override fun asBoolean(): Boolean = value as? Boolean ?: false

    override fun asDouble(): Double = (value as? Number)?.toDouble() ?: 0.0

    /**
     * Truncates through Number.toInt, so 2.9 gives 2.
     */
    override fun asInt(): Int = (value as? Number)?.toInt() ?: 0

    override fun asString(): String = value as? String ?: ""

    override fun asMap(): XReadableMap? = (value as? JSONObject)?.let { JsonObjectMap(it) }

    override fun asArray(): XReadableArray? = (value as? JSONArray)?.let { JsonArrayAdapter(it) }
}
