package unnamed

import com.bytedance.ies.xbridge.base.runtime.model.TypedKey
import com.bytedance.ies.xbridge.base.runtime.model.ValueType
import com.bytedance.ies.xbridge.XReadableType
import com.bytedance.ies.xbridge.XReadableMap
import java.util.Locale

/**
 * Params of x.getSettings: the settings asked for, each a key and the type it is read in
 * ({"settings": [{"key": "k", "type": "string"}]}).
 */
class GetSettingsParams : BaseModel() {
    lateinit var settings: List<TypedKey>

    override fun getKeys() = listOf("settings")

    companion object {
        /**
         * Null without settings, or when one lacks its key or names an unknown type.
         */
        @JvmStatic
        fun fromParams(params: XReadableMap): GetSettingsParams? {
            val array = params.getArray("settings") ?: return null
            if (array.size() == 0) return null
            val keys = (0 until array.size()).map { i ->
                val item = if (array.getType(i) == XReadableType.Map) array.getMap(i) else null
                val key = item?.getString("key").orEmpty()
                val type = ValueType.values().firstOrNull {
                    it.name == item?.getString("type")?.uppercase(Locale.ROOT)
                }
                if (key.isEmpty() || type == null) return null
                TypedKey(key, type)
            }
            return GetSettingsParams().also { it.settings = keys }
        }
    }
}
