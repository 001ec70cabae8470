/*
 * Both methods make the same call to ub8a.Ꮅ.a with the given context: callSync returns its
 * BridgeSyncResult, and callAndIgnore discards it.
 */
package unnamed

import com.bytedance.sdk.bytebridge.base.context.AbsBridgeContext
import com.bytedance.sdk.bytebridge.base.result.BridgeSyncResult
import com.bytedance.sdk.bytebridge.base.ub8a

object BridgeCallHelper {
    fun callSync(context: AbsBridgeContext) : BridgeSyncResult{
        return ub8a.Ꮅ.a(context)
    }

    fun callAndIgnore(context: AbsBridgeContext){
        ub8a.Ꮅ.a(context)
    }
}
