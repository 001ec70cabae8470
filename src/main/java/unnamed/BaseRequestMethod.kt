/*
 * Adapts the raw XBridge "x.request" call to a typed one. The incoming XReadableMap is parsed into
 * BridgeParams, and the subclass's typed handle runs. Its Callback2 results are turned back into
 * maps for the XBridge callback. Params that fail to parse are reported as -3, and a success
 * result that cannot be mapped is reported as -5.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

abstract class BaseRequestMethod : BaseBridgeMethod() {
    @JvmField
    val bridgeName = "x.request"

    @JvmField
    val bridgeAccess = XBridgeMethod.Access.PROTECT

    override val name get() = bridgeName

    override val access: XBridgeMethod.Access
        get() = bridgeAccess

    override fun provideParamModel(): Class<BridgeParams>? =
        BridgeParams::class.java

    override fun provideResultModel(): Class<BridgeResult>? =
        BridgeResult::class.java

    abstract fun handle(params: BridgeParams, callback: Callback2, type: XBridgePlatformType)

    open interface Callback2 {

        // With the defaults a subclass can report only a code; that code and msg reach the XBridge
        // callback unchanged.
        fun onFailure(code: Int, msg: String = "", result: BridgeResult? = null)

        fun onSuccess(result: BridgeResult, msg: String = "")
    }

    override fun handle(
        params: XReadableMap,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        // A null here means the map could not be parsed, so the call fails with -3 and the typed
        // handle never runs.
        val bridgeParams = BridgeParams.fromParams(params)
        // 校验输入参数不为 null。
        if (bridgeParams == null) {
            onFailure(callback, -3)
            return
        }
        handle(
            bridgeParams,
            object : Callback2 {
                override fun onSuccess(result: BridgeResult, msg: String) {
                    // 映射转化失败
                    val map = BridgeResult.toMap(result) ?: run {
                        this@BaseRequestMethod.onFailure(
                            callback,
                            -5
                        )
                        return
                    }
                    this@BaseRequestMethod.onSuccess(callback, map, msg)
                }

                override fun onFailure(code: Int, msg: String, result: BridgeResult?) {
                    // A null result becomes an empty map, so a failure without payload still
                    // passes a map. Only a non-null result that fails conversion is dropped,
                    // keeping just code and msg.
                    val map: Map<String, Any>? =
                        if (result != null) BridgeResult.toMap(result) else LinkedHashMap()
                    // 映射转化失败。
                    if (map == null) {
                        this@BaseRequestMethod.onFailure(
                            callback,
                            code,
                            msg
                        )
                    } else this@BaseRequestMethod.onFailure(callback, code, msg, map)
                }
            },
            type
        )
    }
}
