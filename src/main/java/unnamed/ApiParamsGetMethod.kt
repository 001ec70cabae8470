package unnamed

import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.runtime.depend.u13b5

/**
 * x.getAPIParams: the common params of the host's network depend.
 */
class ApiParamsGetMethod : AbstractGetApiParamsMethod() {

    override fun handle(params: BridgeModel, callback: Callback2, type: XBridgePlatformType) {
        val networkDepend = (provideContext(u13b5::class.java) ?: u13b5.b())?.e()
            ?: return callback.onFailure(0, "network depend not provided in host")
        callback.onSuccess(ApiResult().also { it.apiParams = networkDepend.getAPIParams() })
    }
}
