/*
 * Carries a bridge HTTP request to the host network layer. handle checks the URL on the caller's
 * thread, then, on an executor, parses headers, builds the URL with query parameters and
 * dispatches on the method to RequestHelper. The executor and network depend are resolved per call
 * from the context's HostDepends, falling back to the global one. Replies are turned into a
 * BridgeResult.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IHostThreadPoolExecutorDepend
import com.bytedance.ies.xbridge.XReadableType
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Bridge method that runs an HTTP request on a background executor and always reports the outcome
 * through the callback; methods other than post, put, get and delete fail with code 0.
 */
class NetworkRequestMethod : BaseRequestMethod() {

    private val executorService: ExecutorService
        get() {
            // Looks up the context's HostDepends first and the global one second; the getter runs
            // anew on every access.
            val queue = provideContext(com.bytedance.ies.xbridge.base.runtime.depend.HostDepends::class.java)
            var executorDepend: IHostThreadPoolExecutorDepend? = queue?.threadPoolExecutorDepend()
            if (executorDepend == null) {
                executorDepend = com.bytedance.ies.xbridge.base.runtime.depend.HostDepends.global()?.threadPoolExecutorDepend()
            }
            var threadExecutor: ExecutorService? = null
            if (executorDepend != null) {
                threadExecutor = executorDepend.getNormalThreadExecutor()
            }
            // Fallback pool with no core threads, up to 128 threads idling 30 seconds, and a
            // SynchronousQueue that holds no tasks, so a 129th concurrent task is rejected by the
            // default policy.
            return threadExecutor
                    ?: ThreadPoolExecutor(0, 128, 30, TimeUnit.SECONDS, SynchronousQueue())
        }

    /**
     * May be null when neither provider supplies a network depend; the value is passed to
     * RequestHelper as is.
     */
    private val networkDependInstance: IHostNetworkDepend?
        get() {
            val dependProvider = provideContext(com.bytedance.ies.xbridge.base.runtime.depend.HostDepends::class.java)
            val networkDepend = dependProvider?.networkDepend()
            if (networkDepend != null) {
                return networkDepend
            }
            // Fall back to the globally registered depend provider
            return com.bytedance.ies.xbridge.base.runtime.depend.HostDepends.global()?.networkDepend()
        }

    override fun handle(params: BridgeParams, callback: Callback2, type: XBridgePlatformType) {
        val headers = params.header()
        val rawValue = params.body()
        // Only a body given as a map is used; any other body type is dropped, and post or put then
        // send an empty JSON object.
        val bodyDynamic = rawValue as? com.bytedance.ies.xbridge.XDynamic
        val requestBody = if (bodyDynamic != null && bodyDynamic.type == XReadableType.Map)
            bodyDynamic.asMap()
        else null
        val queryParams = params.params()
        // Checked before scheduling, so an empty URL fails synchronously on the calling thread.
        if (TextUtils.isEmpty(params.url())) {
            callback.onFailure(0, "url is empty")
        } else {
            executorService.execute {
                val headerMap = RequestHelper.parseHeaders(headers)
                // Only the lower-case key content-type is consulted here.
                val contentType = if (headerMap.containsKey("content-type")) headerMap["content-type"] else null
                val url = RequestHelper.buildUrl(params.url(), queryParams, type)
                val responseCallback = object : ResponseCallback {
                    override fun onSuccess(
                        body: JSONObject,
                        responseHeader: LinkedHashMap<String, String>,
                        code: Int?
                    ) {
                        val result = BridgeResult()
                        // A missing status code becomes -1 on success.
                        result.setHttpCode(code ?: -1)
                        result.setResponseHeader(responseHeader)
                        try {
                            // Request id header, read under its lower-case name; when absent,
                            // _Header_RequestID is an empty string.
                            val header = responseHeader["x-tt-logid"]
                            val jsonMap = LinkedHashMap<String, Any>()
                            // Copies only top-level keys; nested objects stay as JSONObject
                            // values.
                            val keys = body.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                val value = body.get(key)
                                jsonMap[key] = value
                            }
                            jsonMap["_Header_RequestID"] = header ?: ""
                            result.setResponse(jsonMap)
                        } catch (e: Throwable) {
                            // A parse error is logged and success is still reported, without the
                            // response map.
                            Log.e(TAG, "parse response body failed", e)
                        }
                        callback.onSuccess(result)
                    }

                    override fun onFailure(code: Int?, throwable: Throwable) {
                        val result = BridgeResult()
                        // A missing code becomes -408 in both the HTTP code and errCode; the
                        // callback gets code 0 and an empty message, with details in the result.
                        result.setHttpCode(code ?: -408)
                        val resultMap = LinkedHashMap<String, Any>()
                        resultMap["errCode"] = code ?: -408
                        resultMap["message"] = throwable.message ?: ""
                        resultMap["prompts"] = ""
                        result.setResponse(resultMap)
                        callback.onFailure(0, "", result)
                    }
                }

                // Locale.ROOT keeps the lower-casing locale-independent, so POST, Post and post
                // all match.
                when (params.method().lowercase(Locale.ROOT)) {
                    "post" -> {
                        val jsonBody = if (requestBody != null)
                            com.bytedance.ies.xbridge.utils.XReadableMapUtils.xReadableMapToJSONObject(requestBody)
                        else JSONObject()
                        // Example: a header content-type: application/json is kept; with none, the
                        // form type is used and written back as Content-Type.
                        val postContentType = contentType ?: FORM_CONTENT_TYPE
                        headerMap["Content-Type"] = postContentType
                        RequestHelper.post(url, headerMap, postContentType, jsonBody, responseCallback, networkDependInstance)
                    }
                    "put" -> {
                        RequestHelper.put(
                            url,
                            headerMap,
                            contentType ?: FORM_CONTENT_TYPE,
                            if (requestBody != null)
                                com.bytedance.ies.xbridge.utils.XReadableMapUtils.xReadableMapToJSONObject(requestBody)
                            else JSONObject(),
                            responseCallback,
                            networkDependInstance
                        )
                    }
                    "get" -> {
                        RequestHelper.get(url, headerMap, responseCallback, networkDependInstance)
                    }
                    "delete" -> {
                        RequestHelper.delete(url, headerMap, responseCallback, networkDependInstance)
                    }
                    else -> callback.onFailure(0, "unsupported method: ${params.method()}")
                }
            }
        }
    }

    companion object {
        var TAG = NetworkRequestMethod::class.java.simpleName
        /**
         * Default content type for post and put when the request headers give none.
         */
        const val FORM_CONTENT_TYPE = "application/x-www-form-urlencoded"
    }
}
