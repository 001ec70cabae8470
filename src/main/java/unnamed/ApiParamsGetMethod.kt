/*
 * Answers the x.getAPIParams bridge call with the common params that the host's network depend
 * supplies.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends

/**
 * x.getAPIParams: the common params of the host's network depend.
 */
class ApiParamsGetMethod : AbstractGetApiParamsMethod() {

    override fun handle(params: BridgeModel, callback: Callback2, type: XBridgePlatformType) {
        // A HostDepends provided for this bridge's context comes before the global one; if neither
        // yields a network depend, the call fails with code 0 and no result.
        val networkDepend = (provideContext(HostDepends::class.java) ?: HostDepends.global())?.networkDepend()
            ?: return callback.onFailure(0, "network depend not provided in host")
        callback.onSuccess(ApiResult().also { it.apiParams = networkDepend.getAPIParams() })
    }
}
