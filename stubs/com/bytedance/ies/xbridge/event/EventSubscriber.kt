// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): a page subscribed to an event.
package com.bytedance.ies.xbridge.event

import android.webkit.WebView
import com.bytedance.ies.xbridge.XBridgeMethod

/**
 * A page is known by its container id; without one, by its WebView and event sender. The event
 * reaches the page through the sender.
 */
class EventSubscriber(
    val containerId: String,
    val timestamp: Long,
    private val sender: XBridgeMethod.JsEventSender?,
    private val webView: WebView?
) {
    fun deliver(event: Event) {
        sender?.sendJsEvent(event.eventName, event.params?.toHashMap())
    }

    override fun equals(other: Any?): Boolean =
        other is EventSubscriber && other.containerId == containerId &&
            (containerId.isNotEmpty() || (other.webView === webView && other.sender === sender))

    override fun hashCode(): Int = containerId.hashCode()
}
