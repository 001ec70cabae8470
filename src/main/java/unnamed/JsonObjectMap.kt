/*
 * Exposes a JSONObject as the bridge's XReadableMap. Reads use JSONObject's opt methods, so a
 * missing key gives a default instead of an exception: an empty string, NaN, or null for a map or
 * array. get wraps the raw value in JsonValueWrapper, which also decides getType. toHashMap
 * converts the whole object through JsonConverter.
 */
package unnamed

import com.bytedance.ies.xbridge.XReadableType
import com.bytedance.ies.xbridge.XDynamic
import com.bytedance.ies.xbridge.XKeyIterator
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.XReadableArray
import org.json.JSONObject

/**
 * A params map over a JSONObject, typed by the same rule as JsonArrayAdapter.
 */
class JsonObjectMap(private val json: JSONObject) : XReadableMap {

    override fun hasKey(name: String): Boolean = json.has(name)

    override fun get(name: String): XDynamic = JsonValueWrapper(json.opt(name))

    /**
     * A missing key and JSON null both report Null, since opt returns null or JSONObject.NULL and
     * neither matches a typed case.
     */
    override fun getType(name: String): XReadableType = JsonValueWrapper(json.opt(name)).type

    override fun getString(name: String): String = json.optString(name)

    override fun getDouble(name: String): Double = json.optDouble(name)

    override fun getMap(name: String): XReadableMap? = json.optJSONObject(name)?.let { JsonObjectMap(it) }

    override fun getArray(name: String): XReadableArray? = json.optJSONArray(name)?.let { JsonArrayAdapter(it) }

    override fun keyIterator(): XKeyIterator = KeyIterator(json.keys())

    override fun toHashMap(): HashMap<String, Any?> = JsonConverter.toMap(json)
}
