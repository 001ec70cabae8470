/*
 * Carries out bridge network requests with a lazily created OkHttp client and wraps the result as
 * a StringResponse. The request method picks how params are sent: as a JSON or form body for PUT,
 * POST and DELETE, or as query string params for GET and DOWNLOAD. The call runs synchronously,
 * and any exception is caught and kept beside the response. Every StringResponse accessor then
 * reads from that response-or-exception pair.
 */
package com.bytedance.ies.xbridge.mars.runtime.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import com.bytedance.ies.xbridge.base.runtime.network.NetworkRequestBuilder
import com.bytedance.ies.xbridge.base.runtime.network.RequestMethod
import com.bytedance.ies.xbridge.base.runtime.network.StreamResponse
import com.bytedance.ies.xbridge.base.runtime.network.StringResponse
import unnamed.MapJsonConverter

import java.net.SocketTimeoutException
import java.net.URLEncoder

import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class OkHttpNetworkDepend: IHostNetworkDepend {

    /**
     * Built on first use and then shared by every request made through this instance.
     */
    private val okHttpClient by lazy {
        OkHttpClient()
    }

    override fun getAPIParams(): Map<String, Any> {
        return emptyMap()
    }

    override fun requestForString(method: RequestMethod, request: NetworkRequestBuilder): StringResponse {

        val requestBuilder = Request.Builder().url(request.getUrl())
        request.getContentType()?.let {
            requestBuilder.addHeader("Content-Type", it)
        }

        request.getHeaders()?.forEach {
            requestBuilder.addHeader(it.key, it.value)
        }
        when(method) {
            RequestMethod.PUT,
            RequestMethod.POST, RequestMethod.DELETE  -> {
                // Only the exact string "application/json" selects the JSON body; any other or
                // missing content type sends the params as form fields, with each value turned
                // into text by toString().
                val body: RequestBody = if (request.getContentType() == "application/json") {
                    val mediaType: MediaType? =
                        "application/json".toMediaTypeOrNull()
                    RequestBody.create(mediaType, MapJsonConverter.toJsonObject(request.getParams() ?: emptyMap()).toString())
                } else {
                    FormBody.Builder().apply {
                        request.getParams()?.forEach {
                            add(it.key, it.value.toString())
                        }
                    }.build()
                }
                // By this point only PUT, POST and DELETE can reach here, so the else case handles
                // POST.
                when (method) {
                    RequestMethod.PUT -> requestBuilder.put(body)
                    RequestMethod.DELETE -> requestBuilder.delete(body)
                    else -> requestBuilder.post(body)
                }
            }
            RequestMethod.GET, RequestMethod.DOWNLOAD -> {
                // Params are joined as key=value pairs with "&", e.g. {a=1, b=x} gives
                // "url?a=1&b=x"; with no params the URL stays as given.
                val getParam = request.getParams()?.let {
                    it.entries.map { it.key to it.value.toString() }
                        .joinToString(separator = "&") { (key, value) ->
                            "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
                        }
                } ?: ""
                val url = if (getParam.isEmpty()) request.getUrl() else "${request.getUrl()}${if (request.getUrl().contains("?")) "&" else "?"}${getParam}"
                requestBuilder.get()
                      .url(url)
            }
        }

        // execute() blocks the calling thread. The pair holds either the response with a null
        // error, or a null response with the exception that was caught.
        val callback = try {
            okHttpClient.newCall(requestBuilder.build()).execute() to null
        } catch (e: Exception) {
            null to e
        }
        // 0 means no exception was thrown; otherwise -1002 marks a socket timeout and -1001 marks
        // any other failure.
        val status = when (callback.second) {
            null -> {
                0
            }
            is SocketTimeoutException -> {
                -1002 // timeout
            }
            else -> {
                -1001 // normal failed
            }
        }
        val response = callback.first
        return object : StringResponse() {
            override fun throwable(): Throwable? {
                return callback.second
            }

            override fun responseBody(): String? {
                // OkHttp lets a response body be read only once, so this should be called a single
                // time per response.
                return response?.body?.string()
            }

            override fun statusCode(): Int? {
                // On success this is the HTTP code, such as 200 or 404. When no response exists,
                // it is the -1002 or -1001 failure status.
                return response?.code ?: status
            }

            override fun message(): String {
                return if (status == 0 || response == null) {
                    ""
                } else {
                    response.message
                }
            }

            override fun responseHeaders(): LinkedHashMap<String, String> {
                val map = LinkedHashMap<String, String>()
                // Each header name maps to a single value from Headers.get, so a header sent
                // several times keeps only one of its values.
                response?.headers?.run {
                    names().forEach {
                        map[it] = this.get(it) ?: ""
                    }
                }
                return map
            }

        }
    }

    override fun requestForStream(method: RequestMethod, request: NetworkRequestBuilder): StreamResponse {
        TODO("Not yet implemented")
    }
}
