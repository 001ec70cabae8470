// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): the host's network.
package com.bytedance.ies.xbridge.base.runtime.depend

import com.bytedance.ies.xbridge.base.runtime.network.HttpMethod
import com.bytedance.ies.xbridge.base.runtime.network.NetworkRequestBuilder
import com.bytedance.ies.xbridge.base.runtime.network.StreamResponse
import com.bytedance.ies.xbridge.base.runtime.network.StringResponse

interface IHostNetworkDepend {
    fun getAPIParams(): Map<String, Any>
    fun requestForString(method: HttpMethod, request: NetworkRequestBuilder): StringResponse?
    fun requestForStream(method: HttpMethod, request: NetworkRequestBuilder): StreamResponse?
}
