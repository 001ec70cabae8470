/*
 * Builds a model from the "key" string in bridge input, returning null when that string is empty.
 */
package unnamed

import com.bytedance.ies.xbridge.optString
import com.bytedance.ies.xbridge.XReadableMap

class KeyParamModel: BaseModel() {
    /**
     * Set only by fromParams, so reading it on an instance built directly throws.
     */
    lateinit var key: String

    companion object {
        @JvmStatic
        fun fromParams(params: XReadableMap): KeyParamModel? {
            val key = params.optString("key")
            if (key.isEmpty()) {
                return null
            }
            val model = KeyParamModel()
            model.key = key
            return model
        }
    }

    override fun getKeys() = listOf("key")
}
