package unnamed

import com.bytedance.ies.xbridge.a
import com.bytedance.ies.xbridge.u3695

class KeyParamModel: BaseModel() {
    /**
     * Set only by fromParams; reading it on a model built another way throws.
     */
    lateinit var key: String

    companion object {
        @JvmStatic
        fun fromParams(params: u3695): KeyParamModel? {
            val key = params.a("key")
            // An empty key counts as missing, so no model is built.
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
