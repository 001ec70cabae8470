// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): a host network depend's download answer.
package com.bytedance.ies.xbridge.base.runtime.network

abstract class StreamResponse
