// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): the contract of a bridge method.
package com.bytedance.ies.xbridge

import unnamed.ServiceProvider

interface XBridgeMethod {
    val name: String
    val access: Access

    /** Set by the registry: the host objects (Context, WebView, depends ...) this method may ask for. */
    var contextProviderFactory: ServiceProvider?

    fun handle(params: XReadableMap, callback: Callback, type: XBridgePlatformType)

    fun release() {}

    enum class Access { PUBLIC, PROTECT, PRIVATE }

    /** The answer to the page: code, msg and data. */
    fun interface Callback {
        fun invoke(data: Map<String, Any?>)
    }

    /** Sends an event to the page (the host puts one into the context). */
    fun interface JsEventSender {
        fun sendJsEvent(eventName: String, params: Map<String, Any?>?)
    }
}
