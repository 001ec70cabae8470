/*
 * Lets JS ask the reader to refresh itself through updateReader on the current NovelReaderClient.
 * A missing factory or client is not an error here: the update is skipped and success is still
 * reported.
 */
package com.bytedance.novel.service.impl.js

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.novel.proguard.NovelLog
import com.bytedance.novel.proguard.NovelReaderClient
import unnamed.BaseBridgeMethod
import java.util.LinkedHashMap

class UpdateReaderMethod : BaseBridgeMethod() {

    override val name = "novel.updateReader"

    override val access = XBridgeMethod.Access.PRIVATE

    override fun handle(
            params: XReadableMap,
            callback: XBridgeMethod.Callback,
            type: XBridgePlatformType
    ) {
        NovelLog.info("NovelSdk.ReaderJSBridge", "js call updateReader")
        val client = contextProviderFactory?.provideInstance(NovelReaderClient::class.java)

        client?.updateReader()
        onSuccess(callback, LinkedHashMap<String, Any>(), "success")
    }
}
