package unnamed

import org.json.JSONObject

/**
 * A map into a JSONObject; nested maps and lists become JSON too.
 */
object MapJsonConverter {
    @JvmStatic
    fun toJsonObject(map: Map<String, Any?>): JSONObject {
        val json = JSONObject()
        map.forEach { (key, value) -> json.put(key, JSONObject.wrap(value)) }
        return json
    }
}
