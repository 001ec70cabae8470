package unnamed

import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import org.json.JSONObject

/**
 * Reads the params a platform sends into the map the bridge methods take.
 */
interface PlatformParamsTransformer {
    fun transformJSONObjectToXReadableMap(params: JSONObject): XReadableMap

    fun matchPlatformType(platformType: XBridgePlatformType): Boolean
}
