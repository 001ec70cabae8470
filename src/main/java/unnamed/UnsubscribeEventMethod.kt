/*
 * Handles the bridge's event-unsubscribe call. Raw parameters are parsed into EventParams and
 * passed to an abstract typed handle that subclasses implement. The typed callback's outcome is
 * then converted back for the bridge callback.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

abstract class UnsubscribeEventMethod : BaseBridgeMethod() {
    override val name: String = "x.unsubscribeEvent"

    override val access: XBridgeMethod.Access = XBridgeMethod.Access.PUBLIC

    abstract fun handle(
            params: EventParams, callback: UnsubscribeCallback,
            type: XBridgePlatformType
    )

    override fun handle(
            params: XReadableMap,
            callback: XBridgeMethod.Callback, type: XBridgePlatformType
    ) {
        // If the map cannot be parsed, the call fails with code -3 and the typed handler never
        // runs.
        val model = EventParams.parse(params) ?: return onFailure(callback, -3)
        handle(model, object : UnsubscribeCallback {
            // ResultParams is turned into a map before it reaches the bridge callback.
            override fun onSuccess(result: ResultParams, msg: String) =
                    this@UnsubscribeEventMethod.onSuccess(callback, ResultParams.createMap(result), msg)

            override fun onFailure(code: Int, msg: String) = this@UnsubscribeEventMethod.onFailure(callback, code, msg)
        }, type)
    }

    interface UnsubscribeCallback {
        fun onSuccess(result: ResultParams, msg: String = "")
        fun onFailure(code: Int, msg: String = "")
    }

    override fun provideParamModel(): Class<EventParams>? {
        return EventParams::class.java
    }

    override fun provideResultModel(): Class<ResultParams>? {
        return ResultParams::class.java
    }
}
