// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): what the host opens for a page (the code scanner).
package com.bytedance.ies.xbridge.base.runtime.depend

import unnamed.ServiceProvider

interface IHostOpenDepend {
    fun scanCode(serviceProvider: ServiceProvider?, scanResultCallback: ScanResultCallback)

    interface ScanResultCallback {
        fun onResult(code: Int, result: String)
        fun onFailure(msg: String)
    }
}
