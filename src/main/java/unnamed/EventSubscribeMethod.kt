/*
 * Subscribes the calling page to a named event. It collects the container id, timestamp, JS event
 * sender and WebView from the context, registers one subscriber under the event name, then reports
 * success.
 */
package unnamed

import android.webkit.WebView
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.event.EventCenter

class EventSubscribeMethod : BaseSubscribeEventMethod() {
    private val containerId: String
        get() {
            val container = hostContainerID
            // Falls back to an empty id when no ContainerIdProvider is in the context.
            return container?.provideContainerID() ?: ""
        }

    private val hostContainerID: ContainerIdProvider?
        get() = provideContext(ContainerIdProvider::class.java)

    override fun handle(params: TrackEventParams, callback: BaseSubscribeEventMethod.Callback, type: XBridgePlatformType) {
        val containerId = this.containerId
        val eventName: String = params.eventName
        val timestamp = params.timestamp
        val bridgeMethod = provideContext(XBridgeMethod.JsEventSender::class.java)
        val webView = provideContext(WebView::class.java)
        val bridgeLifeCycleEventSubscriber =
            com.bytedance.ies.xbridge.event.EventSubscriber(containerId, timestamp, bridgeMethod, webView)
        EventCenter.registerSubscriber(bridgeLifeCycleEventSubscriber, eventName)
        callback.onSuccess(ResultParams())
    }

    override fun release() {
        super.release()
        // The id is looked up again from the context here, not cached from handle.
        EventCenter.release(containerId)
    }
}
