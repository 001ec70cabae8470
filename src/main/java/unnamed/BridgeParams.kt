package unnamed

import com.bytedance.ies.xbridge.optMap
import com.bytedance.ies.xbridge.optString
import com.bytedance.ies.xbridge.XDynamic
import com.bytedance.ies.xbridge.XReadableMap

/**
 * Params of x.request: url, method, header map, body and query params.
 */
class BridgeParams : BaseModel() {
    private var url = ""
    private var method = ""
    private var header: XReadableMap? = null
    private var body: XDynamic? = null
    private var params: XReadableMap? = null

    fun url() = url
    fun method() = method
    fun header() = header
    fun body() = body
    fun params() = params

    override fun getKeys() = listOf("url", "method", "header", "body", "params")

    companion object {
        /**
         * Null without a method. An empty url is left for the method to answer.
         */
        @JvmStatic
        fun fromParams(source: XReadableMap): BridgeParams? {
            val method = source.optString("method")
            if (method.isEmpty()) return null
            return BridgeParams().also {
                it.url = source.optString("url")
                it.method = method
                it.header = source.optMap("header", null)
                it.body = if (source.hasKey("body")) source["body"] else null
                it.params = source.optMap("params", null)
            }
        }
    }
}
