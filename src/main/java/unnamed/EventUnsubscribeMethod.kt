/*
 * Removes a bridge event subscription by building a subscriber from the container id, the event
 * sender and, only when no container id exists, a web view, then unregistering it for the event
 * name and reporting success.
 */
package unnamed

import android.webkit.WebView
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.event.EventCenter
import com.bytedance.ies.xbridge.event.EventSubscriber

open class EventUnsubscribeMethod : UnsubscribeEventMethod() {

    private fun getHostContainerID(): ContainerIdProvider? {
        return provideContext(ContainerIdProvider::class.java)
    }

    private fun getContainerId(): String {
        // An empty string here, when no provider is available, makes handle fall back to the web
        // view.
        return getHostContainerID()?.provideContainerID() ?: ""
    }

    override fun handle(params: EventParams, callback: UnsubscribeEventMethod.UnsubscribeCallback, type: XBridgePlatformType) {
        val eventName = params.eventName
        val containerId = getContainerId()
        val gid = System.currentTimeMillis()
        val bdxBridge = provideContext(XBridgeMethod.JsEventSender::class.java)
        val view = if (containerId.isEmpty()) provideContext(WebView::class.java) else null
        val subscriber = EventSubscriber(containerId, gid, bdxBridge, view)
        EventCenter.unregisterSubscriber(subscriber, eventName)
        callback.onSuccess(ResultParams())
    }
}
