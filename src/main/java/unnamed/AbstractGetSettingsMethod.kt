/*
 * Bridges the x.getSettings call to typed code. The raw-map handle reads the input into
 * GetSettingsParams and hands it, with a ResultCallback adapter, to the abstract typed handle. The
 * adapter maps a SettingsParams result back into a map before passing it to the framework
 * callback, and forwards failures with their code and message unchanged.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

abstract class AbstractGetSettingsMethod : BaseBridgeMethod() {
    override val name: String = "x.getSettings"
    override val access = XBridgeMethod.Access.PROTECT
    override fun provideParamModel() = GetSettingsParams::class.java
    override fun provideResultModel() = SettingsParams::class.java

    interface ResultCallback {
        fun onSuccess(result: SettingsParams, msg: String = "")
        fun onFailure(code: Int, msg: String = "")
    }

    abstract fun handle(params: GetSettingsParams, callback: ResultCallback, type: XBridgePlatformType)

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val paramModel = GetSettingsParams.fromParams(params)
        // A null model ends the call with code -3 before the subclass's handle is reached.
        if (paramModel == null) {
            // params could not be read into the model
            onFailure(callback, -3)
            return
        }
        handle(paramModel, object : ResultCallback {
            override fun onFailure(code: Int, msg: String) {
                this@AbstractGetSettingsMethod.onFailure(callback, code, msg)
            }

            override fun onSuccess(result: SettingsParams, msg: String) {
                val resultParams = SettingsParams.toMap(result)
                // Code -5 tells the caller that the subclass succeeded but its result could not be
                // converted.
                if (resultParams == null) {
                    // result could not be turned into a map
                    this@AbstractGetSettingsMethod.onFailure(callback, -5)
                    return
                }
                this@AbstractGetSettingsMethod.onSuccess(callback, resultParams, msg)
            }
        }, type)
    }
}
