/*
 * Defines the bridge method x.setCalendarEvent, which converts the raw parameter map to a
 * ParamModel and passes it to a subclass-supplied handle. The subclass reports back through
 * Callback2. The adapter here sends failures to onFailure on the bridge callback. It sends
 * successes on as the map that EventIdParams.toMap builds.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

abstract class SetCalendarEventMethod : BaseBridgeMethod() {
    override val name = "x.setCalendarEvent"
    override val access = XBridgeMethod.Access.PRIVATE

    /**
     * Interface to handle different jsb request model.
     */
    abstract fun handle(p: ParamModel, callback: Callback2,
                        type: XBridgePlatformType)

    /**
     * Interface to handle different use case by invoker.
     */
    interface Callback2 {
        fun onSuccess(m: EventIdParams, msg: String = "")
        // If a caller omits them, the code defaults to 0 and the message to an empty string.
        fun onFailure(code: Int = 0, msg: String = "")
    }

    override fun provideParamModel(): Class<ParamModel>? {
        return ParamModel::class.java
    }

    override fun provideResultModel(): Class<EventIdParams>? {
        return EventIdParams::class.java
    }

    /**
     * The implement of jsb handle interface because of BridgeMethod's need.
     * This method handle top level invoker.
     */
    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback,
                        type: XBridgePlatformType) {


        /**
         * convert to ParamModel.
         */
        val paramModel = ParamModel.convert(params)
        // A failed conversion stops here with code -3, so the subclass handle never runs without
        // parameters.
        if (paramModel == null) {
            onFailure(callback, -3, "paramModel convert to null!")
            return
        }

        // The anonymous Callback2 forwards each result to the outer class's onFailure or onSuccess
        // for this request's bridge callback.
        handle(paramModel, object : Callback2 {
            override fun onFailure(code: Int, msg: String) {
                this@SetCalendarEventMethod.onFailure(callback, code, msg)
            }

            override fun onSuccess(resultSet: EventIdParams, msg: String) {
                val map = EventIdParams.toMap(resultSet)
                this@SetCalendarEventMethod.onSuccess(callback, map, msg)
            }

        }, type)
    }

}
