/*
 * Turns the raw xbridge call into a typed one. The readable map is parsed into TrackEventParams,
 * the subclass's typed handle does the work, and its typed Callback is routed back into the page's
 * callback through BaseBridgeMethod's onSuccess and onFailure. A map that does not parse is
 * answered with -3 and never reaches the subclass.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

/**
 * Bridge method x.subscribeEvent: the page names an event and the time it subscribes.
 */
abstract class BaseSubscribeEventMethod : BaseBridgeMethod() {
    override val name: String = "x.subscribeEvent"
    override val access = XBridgeMethod.Access.PUBLIC
    override fun provideParamModel() = TrackEventParams::class.java
    override fun provideResultModel() = ResultParams::class.java

    interface Callback {
        fun onSuccess(result: ResultParams, msg: String = "")
        fun onFailure(code: Int, msg: String = "")
    }

    abstract fun handle(params: TrackEventParams, callback: Callback, type: XBridgePlatformType)

    /**
     * The anonymous Callback captures the page's callback, so subclasses only deal with typed
     * params and results, never with raw maps.
     */
    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val paramModel = TrackEventParams.parse(params) ?: return onFailure(callback, -3)
        handle(paramModel, object : Callback {
            override fun onSuccess(result: ResultParams, msg: String) {
                // createMap turns the typed result into the data map, which onSuccess then wraps
                // with code 1.
                this@BaseSubscribeEventMethod.onSuccess(callback, ResultParams.createMap(result), msg)
            }

            override fun onFailure(code: Int, msg: String) {
                this@BaseSubscribeEventMethod.onFailure(callback, code, msg)
            }
        }, type)
    }
}
