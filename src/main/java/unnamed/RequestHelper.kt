/*
 * Turns a page's request into one call on the host network depend and hands the outcome to a
 * ResponseCallback. parseHeaders and buildUrl prepare the headers and the url. post and put also
 * send a JSON body's fields as params, while get and delete send none. All four pass the depend's
 * StringResponse to answer. answer reports a missing response, a thrown error or a body that is
 * not a JSON object as a failure, and otherwise reports success with the parsed object.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import com.bytedance.ies.xbridge.base.runtime.network.NetworkRequestBuilder
import com.bytedance.ies.xbridge.base.runtime.network.StringResponse
import com.bytedance.ies.xbridge.base.runtime.network.UrlBuilder
import com.bytedance.ies.xbridge.XReadableMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends x.request's calls through the host's network depend and reads the answer as a JSON object.
 */
object RequestHelper {

    @JvmStatic
    fun parseHeaders(headers: XReadableMap?): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        // Null headers give an empty map. The values come from the hash map, and the key iterator
        // decides which keys are read.
        val values = headers?.toHashMap() ?: return map
        val keys = headers.keyIterator()
        while (keys.hasNextKey()) {
            val key = keys.nextKey()
            // A key with a null value is skipped. Other values become their toString text, so a
            // number 3 is sent as "3".
            values[key]?.let { map[key] = it.toString() }
        }
        return map
    }

    /**
     * Adds the query params to the url.
     */
    @JvmStatic
    fun buildUrl(url: String, params: XReadableMap?, type: XBridgePlatformType): String {
        val builder = UrlBuilder(url)
        // Null params leave the url unchanged. Null values are skipped, and every other value is
        // added as its text.
        params?.toHashMap()?.forEach { (key, value) -> value?.let { builder.addParam(key, it.toString()) } }
        return builder.build()
    }

    @JvmStatic
    fun post(url: String, headers: LinkedHashMap<String, String>, contentType: String, body: JSONObject,
             callback: ResponseCallback, depend: IHostNetworkDepend?) {
        answer(withBody(url, headers, contentType, body).postForString(depend), callback)
    }

    @JvmStatic
    fun put(url: String, headers: LinkedHashMap<String, String>, contentType: String, body: JSONObject,
            callback: ResponseCallback, depend: IHostNetworkDepend?) {
        answer(withBody(url, headers, contentType, body).putForString(depend), callback)
    }

    @JvmStatic
    fun get(url: String, headers: LinkedHashMap<String, String>, callback: ResponseCallback, depend: IHostNetworkDepend?) {
        answer(NetworkRequestBuilder(url).setHeaders(headers).getForString(depend), callback)
    }

    @JvmStatic
    fun delete(url: String, headers: LinkedHashMap<String, String>, callback: ResponseCallback, depend: IHostNetworkDepend?) {
        answer(NetworkRequestBuilder(url).setHeaders(headers).deleteForString(depend), callback)
    }

    /**
     * The host depend sends the body's fields as its params (form or JSON by the content type),
     * each value as it is: numbers and nested objects stay what they are in a JSON body.
     */
    private fun withBody(url: String, headers: LinkedHashMap<String, String>, contentType: String, body: JSONObject) =
        NetworkRequestBuilder(url).setHeaders(headers).setContentType(contentType)
            .setParams(body.keys().asSequence().associateWith { body.get(it) })

    private fun answer(response: StringResponse?, callback: ResponseCallback) {
        // A null response is read as the host having no network depend, and the failure carries no
        // status code.
        if (response == null) {
            callback.onFailure(null, IllegalStateException("no network depend in host"))
            return
        }
        // A throwable from the depend takes precedence over any body. Its status code is passed on
        // exactly as the response holds it.
        response.throwable()?.let {
            callback.onFailure(response.statusCode(), it)
            return
        }
        val body = try {
            // A missing body becomes "", which JSONObject rejects, so an empty answer is a
            // failure. A body that is a JSON array fails the same way.
            JSONObject(response.responseBody().orEmpty())
        } catch (e: JSONException) {
            callback.onFailure(response.statusCode(), e)
            return
        }
        // The status code and response headers are passed through unchanged with the parsed body.
        callback.onSuccess(body, response.responseHeaders(), response.statusCode())
    }
}
