/*
 * Answers a page's storage-info request with the keys held in this Context's XStorage. Without a
 * Context it fails with code 0.
 */
package unnamed

import android.content.Context
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.storage.utils.XStorage

/**
 * x.getStorageInfo: the keys x.setStorageItem has stored.
 */
class StorageInfoGetMethod : AbstractGetStorageInfoMethod() {

    override fun handle(params: BridgeModel, callback: ResultCallback, type: XBridgePlatformType) {
        val context = provideContext(Context::class.java)
            ?: return callback.onFailure(0, "Context not provided in host")
        // XStorage is looked up from the Context on each call, and nothing is cached here.
        callback.onSuccess(StorageInfoResult().also { it.storageKeys = XStorage.from(context).getStorageKeys() })
    }
}
