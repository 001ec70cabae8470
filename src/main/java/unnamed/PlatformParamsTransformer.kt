package unnamed

import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.u3695
import org.json.JSONObject

/**
 * Reads the params a platform sends into the map the bridge methods take.
 */
interface PlatformParamsTransformer {
    fun transformJSONObjectToXReadableMap(params: JSONObject): u3695

    fun matchPlatformType(platformType: XBridgePlatformType): Boolean
}
