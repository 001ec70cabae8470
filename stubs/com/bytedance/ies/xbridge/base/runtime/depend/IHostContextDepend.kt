// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): the host app's facts and settings.
package com.bytedance.ies.xbridge.base.runtime.depend

import com.bytedance.ies.xbridge.base.runtime.model.KeyValuePair
import com.bytedance.ies.xbridge.base.runtime.model.TypedKey

interface IHostContextDepend {
    fun getSettings(settingKeys: List<TypedKey>): List<KeyValuePair>
    fun getAppName(): String
    fun getVersionName(): String
    fun getVersionCode(): Long
    fun getDeviceId(): String
}
