package unnamed

import com.bytedance.ies.xbridge.optString
import com.bytedance.ies.xbridge.XDynamic
import com.bytedance.ies.xbridge.XReadableMap

/**
 * Params of x.setStorageItem: the key and the value to keep under it.
 */
class MethodParams : BaseModel() {
    lateinit var key: String
    lateinit var data: XDynamic

    override fun getKeys() = listOf("key", "data")

    companion object {
        /**
         * Null for an empty key or a missing value.
         */
        @JvmStatic
        fun fromParams(params: XReadableMap): MethodParams? {
            val key = params.optString("key")
            if (key.isEmpty() || !params.hasKey("data")) return null
            return MethodParams().also {
                it.key = key
                it.data = params["data"]
            }
        }
    }
}
