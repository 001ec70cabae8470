/*
 * Adapts the generic scan code bridge call to a typed handler: the raw map is parsed into empty
 * params and passed to the abstract handle. The typed result is then turned back into a map for
 * the bridge callback, with subclasses reporting through Callback2.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

abstract class ScanCodeMethod : BaseBridgeMethod() {

    override fun provideParamModel(): Class<EmptyParams>? {
        return EmptyParams::class.java
    }

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val paramsNil = EmptyParams.fromParams(params)
        // A map that cannot be parsed fails with code -3, and the typed handler is never called.
        if (paramsNil == null) {
            onFailure(callback, -3)
            return
        }
        handle(paramsNil, object : Callback2 {
            override fun onSuccess(result: ResultModel, msg: String) {
                val resultMap = ResultModel.createMap(result)
                // A result that cannot be converted to a map is reported as failure code -5
                // instead of success.
                if (resultMap == null) {
                    this@ScanCodeMethod.onFailure(callback, -5)
                } else {
                    this@ScanCodeMethod.onSuccess(callback, resultMap, msg)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                this@ScanCodeMethod.onFailure(callback, code, msg)
            }
        }, type)
    }

    abstract fun handle(params: EmptyParams, callback: Callback2, type: XBridgePlatformType)

    interface Callback2 {
        fun onSuccess(result: ResultModel, msg: String = "")
        fun onFailure(code: Int, msg: String = "")
    }

    /**
     * 呼起扫一扫
     */
    override val name: String = "x.scanCode"
    override val access = XBridgeMethod.Access.PROTECT
    override fun provideResultModel(): Class<ResultModel>? {
        return ResultModel::class.java
    }
}
