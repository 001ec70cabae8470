/*
 * Bridges the x.checkPermission call to typed code. The raw-map handle reads the input into
 * PermissionParams and calls the abstract typed handle with a ResultCallback adapter. The adapter
 * converts a StatusParams result back into a map for the framework callback. Subclasses therefore
 * see only model objects, and every outcome leaves through the base class's onSuccess or
 * onFailure.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

abstract class AbstractCheckPermissionMethod : BaseBridgeMethod() {
    override val name: String = "x.checkPermission"
    override val access = XBridgeMethod.Access.PRIVATE
    override fun provideParamModel() = PermissionParams::class.java
    override fun provideResultModel() = StatusParams::class.java

    interface ResultCallback {
        fun onSuccess(result: StatusParams, msg: String = "")
        fun onFailure(code: Int, msg: String = "")
    }

    abstract fun handle(params: PermissionParams, callback: ResultCallback, type: XBridgePlatformType)

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val paramModel = PermissionParams.fromParams(params)
        // Missing or unreadable input stops here with code -3, so the subclass's handle never
        // runs.
        if (paramModel == null) {
            // params could not be read into the model
            onFailure(callback, -3)
            return
        }
        handle(paramModel, object : ResultCallback {
            override fun onFailure(code: Int, msg: String) {
                this@AbstractCheckPermissionMethod.onFailure(callback, code, msg)
            }

            override fun onSuccess(result: StatusParams, msg: String) {
                val resultParams = StatusParams.toMap(result)
                // Code -5 marks a failed output conversion, distinct from the -3 used for input.
                if (resultParams == null) {
                    // result could not be turned into a map
                    this@AbstractCheckPermissionMethod.onFailure(callback, -5)
                    return
                }
                this@AbstractCheckPermissionMethod.onSuccess(callback, resultParams, msg)
            }
        }, type)
    }
}
