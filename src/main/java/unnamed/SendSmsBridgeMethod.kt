/*
 * Implements the bridge method registered as x.sendSMS with protected access and leaves the actual
 * sending to subclasses. The bridge-facing handle parses the incoming map into PhoneMessageParams.
 * It then calls the abstract handle with a ResultCallback that adapts results to the bridge
 * callback. Success results are converted to a map through ResultParams.createMap, and failures
 * forward their code and message.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

abstract class SendSmsBridgeMethod : BaseBridgeMethod() {
    interface ResultCallback {
        /**
         * msg defaults to empty, so implementations may report an outcome without a message.
         */
        fun onSuccess(result: ResultParams, msg: String = "")
        fun onFailure(code: Int, msg: String = "")
    }

    @JvmField
    val methodName: String = "x.sendSMS"

    @JvmField
    val methodAccess: XBridgeMethod.Access = XBridgeMethod.Access.PROTECT

    override val name: String
        get() = methodName

    override val access: XBridgeMethod.Access
        get() = methodAccess

    override fun provideParamModel(): Class<PhoneMessageParams>? {
        return PhoneMessageParams::class.java
    }

    override fun provideResultModel(): Class<ResultParams>? {
        return ResultParams::class.java
    }

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val msgParams = PhoneMessageParams.fromParams(params)
        // The request fails with code -3 and never reaches the subclass.
        if (msgParams == null) {
            // params could not be parsed
            onFailure(callback, -3)
            return
        }
        // The anonymous callback uses qualified this to reach the outer onSuccess and onFailure,
        // because its own methods have the same names.
        handle(msgParams, object : ResultCallback {
            override fun onSuccess(result: ResultParams, msg: String) {
                val resultModel = ResultParams.createMap(result)
                this@SendSmsBridgeMethod.onSuccess(callback, resultModel, msg)
            }

            override fun onFailure(code: Int, msg: String) {
                this@SendSmsBridgeMethod.onFailure(callback, code, msg)
            }
        }, type)
    }

    abstract fun handle(
        params: PhoneMessageParams,
        callback: ResultCallback,
        type: XBridgePlatformType
    )
}
