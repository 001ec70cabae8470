package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON into plain maps and lists, all the way down; JSON null becomes null in a map.
 */
object JsonConverter {

    @JvmStatic
    fun toMap(json: JSONObject): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        json.keys().forEach { key -> map[key] = plain(json.get(key)) }
        return map
    }

    @JvmStatic
    fun toList(array: JSONArray): MutableList<Any> {
        val list = ArrayList<Any>()
        for (i in 0 until array.length()) {
            list.add(plain(array.get(i)) ?: JSONObject.NULL)
        }
        return list
    }

    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> toMap(value)
        is JSONArray -> toList(value)
        JSONObject.NULL -> null
        else -> value
    }
}
