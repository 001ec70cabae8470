/*
 * Answers host context queries such as app name, version and device ID by looking up the OneKit
 * AppInfo and Device services. Each getter fetches the service again on every call. When a service
 * is not registered, the getter returns an empty string or 0L instead of failing.
 */
package com.bytedance.ies.xbridge.mars.runtime.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend
import com.bytedance.ies.xbridge.base.runtime.model.KeyValuePair
import com.bytedance.ies.xbridge.base.runtime.model.TypedKey
import com.volcengine.onekit.OneKitApp
import com.volcengine.onekit.service.AppInfo
import com.volcengine.onekit.service.Device

class AppContextDepend: com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend {
    /**
     * Returns an empty list whatever keys are asked for, so callers get no setting values from
     * this class.
     */
    override fun getSettings(settingKeys: List<TypedKey>): List<KeyValuePair> {
        return emptyList()
    }

    override fun getAppName(): String {
        val app = OneKitApp.INSTANCE.get(AppInfo::class.java)
        return app?.getAppName() ?: ""
    }

    override fun getVersionName(): String {
        val app = OneKitApp.INSTANCE.get(AppInfo::class.java)
        return app?.getVersionName() ?: ""
    }

    override fun getVersionCode(): Long {
        val app = OneKitApp.INSTANCE.get(AppInfo::class.java)
        return app?.getVersionCode() ?: 0L
    }

    override fun getDeviceId(): String {
        val device = OneKitApp.INSTANCE.get(Device::class.java)
        return device?.getDeviceID() ?: ""
    }
}
