/*
 * Handles a publish-event bridge call by queueing an event built from the request's name,
 * timestamp and params, then reports success with an empty result.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.event.EventCenter
import com.bytedance.ies.xbridge.event.Event

class EnqueueEventHandler : PublishEventMethod() {

    override fun handle(
        params: StorageEventModel,
        callback: Callback2,
        type: XBridgePlatformType,
    ) {
        EventCenter.enqueueEvent(
            Event(
                params.eventName,
                params.timestamp,
                params.params
            )
        )
        callback.onSuccess(ResultParams())
    }
}
