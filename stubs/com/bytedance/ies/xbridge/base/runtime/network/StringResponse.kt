// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): a host network depend's text answer.
package com.bytedance.ies.xbridge.base.runtime.network

abstract class StringResponse {
    abstract fun throwable(): Throwable?
    abstract fun responseBody(): String?
    abstract fun statusCode(): Int?
    abstract fun message(): String
    abstract fun responseHeaders(): LinkedHashMap<String, String>
}
