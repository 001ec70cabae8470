// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): an event a page publishes.
package com.bytedance.ies.xbridge.event

import com.bytedance.ies.xbridge.u3695 as ReadableMap

class ub8a(val eventName: String, val timestamp: Long, val params: ReadableMap?)
