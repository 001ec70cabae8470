/*
 * Contract for a store of items addressed by nullable string keys. setStorageItem may throw
 * JSONException, so callers must handle it.
 */
package unnamed

import org.json.JSONException

interface KeyValueStorage {
    fun removeStorageItem(key: String?): Boolean
    fun getStorageInfo(): Set<String>
    @Throws(JSONException::class)
    fun setStorageItem(key: String?, data: Any?): Boolean
    fun getStorageItem(key: String?): Any?
}
