// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): turns a params map into JSON.
package com.bytedance.ies.xbridge.utils

import com.bytedance.ies.xbridge.u3695
import org.json.JSONObject

class ub8a {
    companion object ஊ {
        fun xReadableMapToJSONObject(map: u3695): JSONObject = JSONObject(map.toHashMap())
    }
}
