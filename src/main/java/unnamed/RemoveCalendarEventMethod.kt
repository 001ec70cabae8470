/*
 * Bridge method x.removeCalendarEvent that converts the incoming map to a
 * RemoveCalendarEventParams model, passes it to the subclass's typed handle, and relays the
 * outcome to the bridge callback. A failed conversion reports code -3 without calling the
 * subclass, and a success result is turned back into a map through ResultParams.createMap.
 */
package unnamed

import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType

abstract class RemoveCalendarEventMethod : BaseBridgeMethod() {

    override val name: String = "x.removeCalendarEvent"

    override val access: XBridgeMethod.Access = XBridgeMethod.Access.PRIVATE

    override fun handle(params: XReadableMap,
                        callback: XBridgeMethod.Callback,
                        type: XBridgePlatformType) {

        val model = RemoveCalendarEventParams.fromParams(params)
        // Ending here means subclass handle implementations never receive a null model.
        if (model == null) {
            onFailure(callback, -3, "param model convert to null")
            return
        }
        // The adapter forwards both outcomes to the outer class's helpers along with the original
        // bridge callback.
        handle(model, object : Callback2 {
            override fun onFailure(code: Int, msg: String) {
                this@RemoveCalendarEventMethod.onFailure(callback, code, msg)
            }

            override fun onSuccess(resultSet: ResultParams, msg: String) {
                this@RemoveCalendarEventMethod.onSuccess(callback, ResultParams.createMap(resultSet), msg)
            }

        }, type)
    }

    abstract fun handle(params: RemoveCalendarEventParams,
                        callback: Callback2,
                        type: XBridgePlatformType)

    override fun provideParamModel(): Class<RemoveCalendarEventParams>? {
        return RemoveCalendarEventParams::class.java
    }

    override fun provideResultModel(): Class<ResultParams>? {
        return ResultParams::class.java
    }


    /**
     * Typed callback that subclasses call exactly as they finish.
     */
    interface Callback2 {

        fun onFailure(code: Int = 0, msg: String = "")

        fun onSuccess(resultSet: ResultParams, msg: String = "")
    }
}
