// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): the host's event log.
package com.bytedance.ies.xbridge.base.runtime.depend

interface IHostLogDepend {
    fun onEventV3Map(eventName: String, map: Map<String, String>?)
}
