/*
 * Handles the JS bridge call that taps the reader page at a point given as fractions of the reader
 * rectangle. It multiplies scaleX and scaleY by the rectangle's width and height and passes the
 * resulting point to the read view's pager. Any failure in the lookup or the click is only logged,
 * so the callback always gets success.
 */
package com.bytedance.novel.service.impl.js

import android.graphics.PointF
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.novel.proguard.NovelLog
import com.bytedance.novel.proguard.NovelReaderClient
import com.bytedance.novel.proguard.ReadViewUtils
import unnamed.BaseBridgeMethod
import java.util.LinkedHashMap

class ClickReaderAtPointMethod : BaseBridgeMethod() {

    override val name = "novel.clickReaderAtPoint"

    override val access = XBridgeMethod.Access.PRIVATE

    override fun handle(
            params: XReadableMap,
            callback: XBridgeMethod.Callback,
            type: XBridgePlatformType
    ) {
        NovelLog.info("NovelSdk.ReaderJSBridge", "clickReaderOnBlank:$params")
        try {
            // With no factory or no client, the !! throws here, and the catch below logs it.
            val client = contextProviderFactory?.provideInstance(NovelReaderClient::class.java)!!
            val point = PointF()
            val scaleX = params.getDouble("scaleX")
            val scaleY = params.getDouble("scaleY")
            // For example, a rect 1080 px wide with scaleX 0.5 gives x = 540.
            point.x = (client.rectProvider.rect.width() * scaleX).toFloat()
            point.y = (client.rectProvider.rect.height() * scaleY).toFloat()
            val readView = ReadViewUtils.getReadView(client)
            readView?.pager?.click(point)
        } catch (e : Throwable) {
            NovelLog.error("NovelSdk.ReaderJSBridge", e.message)
        }
        onSuccess(callback, LinkedHashMap<String, Any>(), "success")
    }
}
