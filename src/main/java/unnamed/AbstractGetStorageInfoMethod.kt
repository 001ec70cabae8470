/*
 * Bridges the x.getStorageInfo call to typed code. The raw map is wrapped by BridgeModel.create
 * and passed, with a ResultCallback adapter, to the abstract typed handle. The subclass's
 * StorageInfoResult is then converted back into a map for the framework callback.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

abstract class AbstractGetStorageInfoMethod : BaseBridgeMethod() {
    override val name: String = "x.getStorageInfo"
    override val access = XBridgeMethod.Access.PRIVATE
    override fun provideParamModel() = BridgeModel::class.java
    override fun provideResultModel() = StorageInfoResult::class.java

    interface ResultCallback {
        fun onSuccess(result: StorageInfoResult, msg: String = "")
        fun onFailure(code: Int, msg: String = "")
    }

    abstract fun handle(params: BridgeModel, callback: ResultCallback, type: XBridgePlatformType)

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        // Unlike the other two bridge methods above, no null check follows, so there is no -3 path
        // and any input reaches the subclass.
        val paramModel = BridgeModel.create(params)
        handle(paramModel, object : ResultCallback {
            override fun onFailure(code: Int, msg: String) {
                this@AbstractGetStorageInfoMethod.onFailure(callback, code, msg)
            }

            override fun onSuccess(result: StorageInfoResult, msg: String) {
                val resultParams = StorageInfoResult.toMap(result)
                // Only this output conversion can fail in this method, and it is reported as -5.
                if (resultParams == null) {
                    // result could not be turned into a map
                    this@AbstractGetStorageInfoMethod.onFailure(callback, -5)
                    return
                }
                this@AbstractGetStorageInfoMethod.onSuccess(callback, resultParams, msg)
            }
        }, type)
    }
}
