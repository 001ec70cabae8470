// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): the verbs a host network depend serves.
package com.bytedance.ies.xbridge.base.runtime.network

enum class HttpMethod { GET, POST, PUT, DELETE, DOWNLOAD }

/** The name the host depends use for the same verbs. */
typealias RequestMethod = HttpMethod
