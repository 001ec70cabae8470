/*
 * Tells the JS side how much space the reader reserves at its bottom, as safeReaderBottom in dp.
 * Page mode 4 returns 0 at once. Every other mode reads the bottom rect height from the page draw
 * helper and converts it from pixels. Both paths build the same one-key map and report success.
 */
package com.bytedance.novel.service.impl.js

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.novel.proguard.NovelPageDrawHelper
import com.bytedance.novel.proguard.NovelReaderClient
import org.json.JSONObject
import unnamed.BaseBridgeMethod
import java.util.LinkedHashMap

class GetCurrentReaderConfigMethod : BaseBridgeMethod() {

    override val name = "novel.getCurrentReaderConfig"

    override val access = XBridgeMethod.Access.PRIVATE

    override fun handle(
            params: XReadableMap,
            callback: XBridgeMethod.Callback,
            type: XBridgePlatformType
    ) {
        // Nothing here catches exceptions, so a missing factory or client throws out of handle
        // before any callback.
        val client = contextProviderFactory?.provideInstance(NovelReaderClient::class.java)!!
        val res = JSONObject()
        val config = client.readerConfig

        //翻页模式为 4 时,直接返回 safeBottom = 0
        if (config.pageMode == 4) {
            val safeBottomDp = 0.0f
            res.put("safeReaderBottom", safeBottomDp)
            val resultMap = LinkedHashMap<String, Any>()
            res.keys().forEach {
                resultMap[it] = res.get(it)
            }
            onSuccess(callback, resultMap, "success")
            return
        }

        // The cast throws ClassCastException if the client's draw helper is another type, and that
        // also escapes handle.
        val drawHelper = client.pageDrawHelper as NovelPageDrawHelper
        // Converts the bottom rect height from px to dp, rounded to the nearest whole dp. For
        // example, 90 px at density 3.0 gives 30.
        val safeBottom =
            (drawHelper.bottomRect.height().toFloat() / client.context.resources.displayMetrics.density + 0.5f).toInt().toFloat()

        // The value is a whole number stored as a Float, for example 30.0.
        res.put("safeReaderBottom", safeBottom)
        val resultMap = LinkedHashMap<String, Any>()
        res.keys().forEach {
            resultMap[it] = res.get(it)
        }
        onSuccess(callback, resultMap, "success")
    }
}
