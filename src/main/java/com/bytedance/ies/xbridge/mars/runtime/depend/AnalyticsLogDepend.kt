/*
 * Sends bridge log events to the OneKit Analytics service, converting the optional string map to a
 * JSON object first; a null map is passed on as a null payload.
 */
package com.bytedance.ies.xbridge.mars.runtime.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend
import com.volcengine.onekit.OneKitApp
import com.volcengine.onekit.service.Analytics

import unnamed.MapJsonConverter

class AnalyticsLogDepend: com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend {
    override fun onEventV3Map(eventName: String, map: Map<String, String>?) {
        val json  = when {
            map != null -> {
                MapJsonConverter.toJsonObject(map)
            }
            else -> null
        }
        val analyticService = OneKitApp.INSTANCE.get(Analytics::class.java)
        // If no Analytics service is registered, the event is dropped without any error.
        analyticService?.onEventV3(eventName, json)
    }
}
