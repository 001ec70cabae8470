/*
 * Adapts the raw "x.getStorageItem" bridge call to a typed handler. The incoming map is parsed
 * into a KeyParamModel and passed, with a BridgeCallback, to the subclass's abstract handle. The
 * DataParams the subclass returns is turned back into a map for the platform callback. Parsing or
 * conversion failures report codes -3 and -5 instead.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType

abstract class StorageItemGetMethod : BaseBridgeMethod() {

    private val methodName: String = "x.getStorageItem"
    override val name: String
        get() = methodName
    override val access: XBridgeMethod.Access
        get() = XBridgeMethod.Access.PRIVATE

    override fun provideParamModel(): Class<KeyParamModel> = KeyParamModel::class.java

    override fun provideResultModel(): Class<DataParams> = DataParams::class.java

    abstract fun handle(
        params: KeyParamModel,
        callback: BridgeCallback,
        type: XBridgePlatformType
    )
    override fun handle(
        params: com.bytedance.ies.xbridge.XReadableMap,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        // A null from fromParams means the subclass handler is not called at all.
        val paramModel = KeyParamModel.fromParams(params) ?: return onFailure(callback, -3)
        handle(paramModel, object : BridgeCallback{
            override fun onSuccess(result: DataParams, msg: String) {
                // A result that toMap cannot convert is reported as failure -5, not as success.
                val resultMap = DataParams.toMap(result) ?: return this@StorageItemGetMethod.onFailure(callback, -5)
                this@StorageItemGetMethod.onSuccess(callback, resultMap, msg)
            }

            override fun onFailure(code: Int, msg: String) {
                this@StorageItemGetMethod.onFailure(callback, code, msg)
            }

        }, type)
    }

    interface BridgeCallback {
        /**
         * The empty-string defaults let implementations report an outcome without a message.
         */
        fun onSuccess(result: DataParams, msg: String = "")
        fun onFailure(code: Int, msg: String = "")
    }
}
