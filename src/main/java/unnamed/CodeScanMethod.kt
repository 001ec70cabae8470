/*
 * Looks up the host's open depend, preferring the one from the context provider over the global
 * HostDepends, and passes the scan to it. The scanner's callback then answers the page; a missing
 * depend fails at once with code 0.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends

/**
 * x.scanCode: opens the host's code scanner and answers with the text it read.
 */
class CodeScanMethod : ScanCodeMethod() {

    override fun handle(params: EmptyParams, callback: Callback2, type: XBridgePlatformType) {
        val openDepend = (provideContext(HostDepends::class.java) ?: HostDepends.global())?.openDepend
            ?: return callback.onFailure(0, "open depend not provided in host")
        openDepend.scanCode(contextProviderFactory, object : IHostOpenDepend.ScanResultCallback {
            override fun onResult(code: Int, result: String) {
                // An empty text counts as a failure even when the scanner reports a result, and
                // the scanner's own code is passed on as the failure code.
                if (result.isEmpty()) {
                    callback.onFailure(code, "no code read")
                } else {
                    callback.onSuccess(ResultModel().also { it.result = result })
                }
            }

            override fun onFailure(msg: String) {
                callback.onFailure(0, msg)
            }
        })
    }
}
