/*
 * Starts a QR code scan for the bridge. It needs a Context from the service provider and an
 * Activity resolved from that Context. It passes the scan outcome back through the given callback.
 * Each missing prerequisite ends the call early with an onFailure message.
 */
package com.bytedance.ies.xbridge.mars.runtime.depend

import android.content.Context

import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend
import com.bytedance.ies.xbridge.utils.ContextUtils
import com.volcengine.mars.qrcode.QrCode

import unnamed.ServiceProvider

class QrCodeOpenDepend: com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend {
    override fun scanCode(
        serviceProvider: ServiceProvider?,
        scanResultCallback: IHostOpenDepend.ScanResultCallback
    ) {
        serviceProvider
            ?.provideInstance(Context::class.java)
            .run provided@{
                // A null service provider or a null Context both end up here. Because run is
                // inline, the return exits scanCode itself.
                val safeContext = this@provided ?: run {
                    scanResultCallback.onFailure("context is null")
                    return
                }
                val safeActivity = ContextUtils.getActivity(safeContext)
                ?: run {
                    scanResultCallback.onFailure("context can not convert to activity")
                    return
                }
                QrCode.execute(
                    safeActivity,
                    object : QrCode.ScanCallback {
                        override fun onScanResult(code: Int, result: String?) {
                            // The scanner's code is passed through as it is, and a null result is
                            // turned into an empty string.
                            scanResultCallback.onResult(code, result ?: "")
                        }
                    }
                )
            }
    }
}
