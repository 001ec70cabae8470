// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): hands published events to the pages that subscribed.
package com.bytedance.ies.xbridge.event

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object EventCenter {
    private val subscribers = ConcurrentHashMap<String, CopyOnWriteArrayList<EventSubscriber>>()

    @JvmStatic
    fun registerSubscriber(subscriber: EventSubscriber, eventName: String) {
        subscribers.getOrPut(eventName) { CopyOnWriteArrayList() }.add(subscriber)
    }

    @JvmStatic
    fun unregisterSubscriber(subscriber: EventSubscriber, eventName: String) {
        subscribers[eventName]?.removeAll { it == subscriber }
    }

    /** Delivers the event at once to every subscriber of its name. */
    @JvmStatic
    fun enqueueEvent(event: Event) {
        subscribers[event.eventName]?.forEach { it.deliver(event) }
    }

    @JvmStatic
    fun release(containerId: String) {
        subscribers.values.forEach { list -> list.removeAll { it.containerId == containerId } }
    }
}
