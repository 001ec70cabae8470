package unnamed

import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.runtime.depend.u13b5

/**
 * x.getSettings: the host's values of the settings asked for.
 */
class SettingsGetMethod : AbstractGetSettingsMethod() {

    override fun handle(params: GetSettingsParams, callback: ResultCallback, type: XBridgePlatformType) {
        val contextDepend = (provideContext(u13b5::class.java) ?: u13b5.b())?.contextDepend
            ?: return callback.onFailure(0, "context depend not provided in host")
        val values = contextDepend.getSettings(params.settings).associate { it.getKey() to it.getValue() }
        callback.onSuccess(SettingsParams().also { it.settings = values })
    }
}
