/*
 * Shares one Gson instance; toJson and fromJson delegate to it, and gson exposes it directly.
 */
package unnamed

import com.google.gson.Gson

object GsonHelper {
    private val GSON = Gson()

    val gson: Gson
        get() = GSON

    fun toJson(obj: Any): String {
        return GSON.toJson(obj)
    }

    fun <T> fromJson(json: String, typeClass: Class<T>): T {
        return GSON.fromJson<T>(json, typeClass)
    }
}
