/*
 * Serves a storage read. It looks up params.key in the XStorage for the host Context and returns
 * the value in DataParams.data. Without a Context it fails with code 0.
 */
package unnamed

import android.content.Context
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.storage.utils.XStorage

class StorageGetItemMethod : StorageItemGetMethod() {
    override fun handle(
        params: KeyParamModel,
        callback: StorageItemGetMethod.BridgeCallback,
        type: XBridgePlatformType
    ) {
        val context: Context? = provideContext(Context::class.java)
        if (context != null) {
            val storage = XStorage.from(context)
            // The value is put into the result unchecked, so the lookup itself never turns into a
            // failure here.
            val storageItem = storage.getStorageItem(params.key)
            val `resultModel` = DataParams()
            resultModel.data = storageItem
            callback.onSuccess(`resultModel`)
        } else {
            callback.onFailure(
                0,
                "Context not provided in host"
            )
        }
    }
}
