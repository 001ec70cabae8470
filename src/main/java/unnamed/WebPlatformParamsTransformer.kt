/*
 * Applies only to WEB platform calls: matchPlatformType selects it, and the transform wraps the
 * incoming JSONObject in a JsonObjectMap.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import org.json.JSONObject

class WebPlatformParamsTransformer : PlatformParamsTransformer {
    override fun transformJSONObjectToXReadableMap(params: JSONObject): XReadableMap {
        return JsonObjectMap(params)
    }

    override fun matchPlatformType(platformType: XBridgePlatformType): Boolean {
        return platformType == XBridgePlatformType.WEB
    }
}
