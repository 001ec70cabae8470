/*
 * Holds what x.request answers with and turns it into the map the bridge sends back. Each field
 * stays null until its setter runs.
 */
package unnamed

/**
 * Result of x.request: the HTTP code, the response headers and the response body.
 */
class BridgeResult : BaseData() {
    private var httpCode: Int? = null
    private var responseHeader: Map<String, String>? = null
    private var response: Map<String, Any>? = null

    fun setHttpCode(code: Int) {
        httpCode = code
    }

    fun setResponseHeader(header: Map<String, String>) {
        responseHeader = header
    }

    fun setResponse(body: Map<String, Any>) {
        response = body
    }

    override fun getKeys() = listOf("httpCode", "responseHeader", "response")

    companion object {
        @JvmStatic
        fun toMap(result: BridgeResult): Map<String, Any>? {
            val map = LinkedHashMap<String, Any>()
            // Only fields that were set go into the map, in getKeys order. A result with nothing
            // set gives an empty map rather than null.
            result.httpCode?.let { map["httpCode"] = it }
            result.responseHeader?.let { map["responseHeader"] = it }
            result.response?.let { map["response"] = it }
            return map
        }
    }
}
