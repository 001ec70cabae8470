// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): turns a params map into JSON.
package com.bytedance.ies.xbridge.utils

import com.bytedance.ies.xbridge.XReadableMap
import org.json.JSONObject

class XReadableMapUtils {
    companion object {
        fun xReadableMapToJSONObject(map: XReadableMap): JSONObject = JSONObject(map.toHashMap())
    }
}
