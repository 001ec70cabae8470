/*
 * Stores one value under a key. It gets a Context from the host, picks the XStorage setter that
 * matches the value's readable type, and answers through Callback2. Success gets an empty
 * ResultParams; any other outcome gets a failure code.
 */
package unnamed

import android.content.Context
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableType
import com.bytedance.ies.xbridge.storage.utils.XStorage

class StorageItemSetMethod : AbstractSetStorageItemMethod() {

    override fun handle(
        params: MethodParams,
        callback: Callback2,
        type: XBridgePlatformType
    ) {
        // Without a host Context nothing is stored, and the failure uses code 0 rather than -3.
        val context: Context = provideContext(Context::class.java) ?: return callback.onFailure(
            code = 0,
            msg = "Context not provided in host"
        )
        val key = params.key
        val data = params.data
        // Each branch writes through a fresh XStorage.from(context), and the setter's Boolean
        // becomes the outcome. Number is stored as Double, and Int has its own branch. Types with
        // no branch yield false without writing.
        val succeed : Boolean = when(data.type) {
            XReadableType.Boolean -> {
                XStorage.from(context).setStorageItem(key, data.asBoolean())
            }
            XReadableType.String -> {
                XStorage.from(context).setStorageItem(key, data.asString())
            }
            XReadableType.Number -> {
                XStorage.from(context).setStorageItem(key, data.asDouble())
            }
            XReadableType.Array -> {
                XStorage.from(context).setStorageItem(key, data.asArray())
            }
            XReadableType.Map -> {
                XStorage.from(context).setStorageItem(key, data.asMap())
            }
            XReadableType.Int -> {
                XStorage.from(context).setStorageItem(key, data.asInt())
            }
            else -> false
        }

        // A setter returning false is also reported as "Illegal value type", the same as an
        // unsupported type.
        if (succeed) {
            callback.onSuccess(ResultParams())
        } else {
            callback.onFailure(-3, "Illegal value type")
        }
    }
}
