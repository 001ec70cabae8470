// Stand-in for the xbridge runtime's storage (JS bridge, not served by Maven Central): a page's key-value store in SharedPreferences.
package com.bytedance.ies.xbridge.storage.utils

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.XReadableArray
import org.json.JSONArray
import org.json.JSONObject

/** Each item is kept as JSON with its type, so it reads back as the type it was set in. */
class XStorage private constructor(private val prefs: SharedPreferences) {

    fun setStorageItem(key: String, value: Boolean) = put(key, "Boolean", value)
    fun setStorageItem(key: String, value: String) = put(key, "String", value)
    fun setStorageItem(key: String, value: Double) = put(key, "Double", value)
    fun setStorageItem(key: String, value: Int) = put(key, "Int", value)
    fun setStorageItem(key: String, value: XReadableArray?) = value != null && put(key, "Array", JSONArray(value.toList()))
    fun setStorageItem(key: String, value: XReadableMap?) = value != null && put(key, "Map", JSONObject(value.toHashMap()))

    fun getStorageItem(key: String): Any? {
        val item = JSONObject(prefs.getString(key, null) ?: return null)
        return when (item.getString("type")) {
            "Boolean" -> item.getBoolean("value")
            "Double" -> item.getDouble("value")
            "Int" -> item.getInt("value")
            else -> plain(item.get("value"))
        }
    }

    fun getStorageKeys(): List<String> = prefs.all.keys.sorted()

    private fun put(key: String, type: String, value: Any): Boolean =
        prefs.edit().putString(key, JSONObject().put("type", type).put("value", value).toString()).commit()

    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }

    companion object {
        @JvmStatic
        fun from(context: Context): XStorage =
            XStorage(context.applicationContext.getSharedPreferences("xbridge_storage", Context.MODE_PRIVATE))
    }
}
