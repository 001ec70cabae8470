/*
 * Answers a page's settings request with the values the host's context depend returns for the
 * requested keys.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends

/**
 * x.getSettings: the host's values of the settings asked for.
 */
class SettingsGetMethod : AbstractGetSettingsMethod() {

    override fun handle(params: GetSettingsParams, callback: ResultCallback, type: XBridgePlatformType) {
        // The HostDepends registered in this bridge context is tried first and the global one
        // second. With neither, or with no context depend on the one found, the call fails with
        // code 0.
        val contextDepend = (provideContext(HostDepends::class.java) ?: HostDepends.global())?.contextDepend
            ?: return callback.onFailure(0, "context depend not provided in host")
        // If two returned settings share a key, the later one's value is kept.
        val values = contextDepend.getSettings(params.settings).associate { it.getKey() to it.getValue() }
        callback.onSuccess(SettingsParams().also { it.settings = values })
    }
}
