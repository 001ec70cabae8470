/*
 * Exposes a JSONArray as an XReadableArray. Reads go through org.json's opt methods, so a missing
 * or mismatched index yields a default (false, NaN, 0, empty string or null) instead of throwing.
 * Nested arrays and objects get a new adapter or JsonObjectMap on every call, and toList hands the
 * whole array to JsonConverter.
 */
package unnamed

import com.bytedance.ies.xbridge.XReadableType
import com.bytedance.ies.xbridge.XDynamic
import com.bytedance.ies.xbridge.XReadableArray
import org.json.JSONArray
import org.json.JSONException

class JsonArrayAdapter(origin: JSONArray) : XReadableArray {

    private val array = origin

    override fun get(index: Int): XDynamic {
        // An out-of-range index gives opt's null, which is wrapped rather than rejected.
        return JsonValueWrapper(array.opt(index))
    }

    override fun getArray(index: Int): XReadableArray? {
        // A fresh adapter is built on each call over the nested JSONArray, and a non-array element
        // gives null.
        return array.optJSONArray(index)?.let { JsonArrayAdapter(it) }
    }

    override fun getBoolean(index: Int): Boolean {
        return array.optBoolean(index)
    }

    override fun getDouble(index: Int): Double {
        return array.optDouble(index)
    }

    override fun getInt(index: Int): Int {
        // optInt coerces values: 2.9 gives 2, the string "5" gives 5, and anything unparsable
        // gives 0.
        return array.optInt(index)
    }

    override fun getMap(index: Int): com.bytedance.ies.xbridge.XReadableMap? {
        return array.optJSONObject(index)?.let { JsonObjectMap(it) }
    }

    override fun getString(index: Int): String {
        return array.optString(index)
    }

    /**
     * Integers report as XReadableType.Number and never as XReadableType.Int. An out-of-range index and JSONObject.NULL
     * both give XReadableType.Null.
     */
    override fun getType(i: Int): XReadableType {
        return when (array.opt(i)) {
            is Boolean -> XReadableType.Boolean
            is String -> XReadableType.String
            is Number -> XReadableType.Number
            is org.json.JSONObject -> XReadableType.Map
            is JSONArray -> XReadableType.Array
            else -> XReadableType.Null
        }
    }

    override fun isNull(index: Int): Boolean {
        // JSONArray.isNull is true both for JSONObject.NULL and for an index past the end.
        return array.isNull(index)
    }

    override fun size(): Int {
        return array.length()
    }

    @Throws(JSONException::class)
    override fun toList(): MutableList<Any> {
        return JsonConverter.toList(array)
    }
}
