/*
 * OkHttp interceptor that makes each outgoing request carry a non-empty bd_did query parameter
 * holding the AppLog device id, waiting for that id if it is not yet known. When the class is
 * initialized, the companion registers itself as an AppLog data observer. When an id callback
 * fires and a did exists, checkt unregisters the observer and signals every thread waiting on the
 * shared condition. intercept adds the did at once when one is available. Otherwise it takes the
 * lock and awaits that signal, so a request can block its calling thread until the device id
 * arrives.
 */
package com.bytedance.pangrowthsdk.luckycat.repackage

import android.net.Uri
import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.util.concurrent.locks.ReentrantLock

class DidInterceptor : Interceptor {
    companion object : IDataObserver {
        init {
            AppLog.addDataObserver(this)
        }

        /**
         * l and dc are shared by every interceptor instance, and dc may only be awaited or
         * signalled while l is held.
         */
        val l = ReentrantLock()
        val dc = l.newCondition()

        private fun handleDeviceIdGet() {
            checkt()
        }

        private fun checkt() {
            // Returning early leaves the observer registered, so later id callbacks run this check
            // again.
            if (AppLog.getDid().isNullOrEmpty()) return



            AppLog.removeDataObserver(this)

            l.run {
                lock()

                try {
                    dc.signalAll()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                unlock()
            }

        }

        override fun onRemoteConfigGet(success: Boolean, config: JSONObject?) {

        }

        override fun onIdLoaded(deviceId: String?, installId: String?, ssid: String?) {
            handleDeviceIdGet()
        }

        override fun onAbVidsChange(vids: String?, extVids: String?) {

        }

        override fun onRemoteAbConfigGet(success: Boolean, config: JSONObject?) {

        }

        override fun onRemoteIdGet(success: Boolean, deviceId: String?, installId: String?, ssid: String?, bdDid: String?, userUniqueId: String?, ssIds: String?) {
            handleDeviceIdGet()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()


        // Calling checkt whenever a did already exists also wakes waiting threads from the request
        // path, not only from observer callbacks.
        val aid = AppLog.getDid()
        if (!aid.isNullOrBlank()) {
            checkt()
        }


        // A URL that already has a non-empty bd_did goes through unchanged.
        if (!hasBdDid(chain.request())) {
            val did = AppLog.getDid()?.run {
                this.ifEmpty { null }
            }

            did?.also {
                request = appendBdDid(request, it, AppLog.getDid())
            } ?: run {
                var gotDid: String? = null

                // Reading the did again after taking the lock picks up an id that arrived since
                // the first check, without waiting. The lock stays held after this block until the
                // unlock that follows the wait.
                val didGet = l.run {
                    lock()

                    gotDid = AppLog.getDid()?.run {
                        if (this.isNotEmpty()) {
                            this
                        } else null
                    }

                    gotDid?.let {
                        request = appendBdDid(request, it, AppLog.getDid())
                    }

                    gotDid
                }

                didGet ?: run {
                    try {
                        // block until the data observer signals that a did is available
                        while (AppLog.getDid().isNullOrEmpty()) {
                            // await releases l while waiting and takes it back before returning,
                            // and the loop checks again after each wakeup. If the wait throws, for
                            // example on interrupt, the exception is printed and the request
                            // proceeds without bd_did.
                            dc.await()
                        }
                        gotDid = AppLog.getDid()
                        request = appendBdDid(request, gotDid!!, AppLog.getDid())
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                l.unlock()
            }
        }

        return chain.proceed(request)
    }


    /**
     * A missing bd_did and an empty one both count as absent.
     */
    private fun hasBdDid(request: Request): Boolean {
        val uri = Uri.parse(request.url.toString())
        val bdDid = uri.getQueryParameter("bd_did")
        bdDid?.let {
            return it.isNotEmpty()
        }

        return false
    }

    /**
     * Rebuilds the URL with bd_did first, followed by the other query parameters. They are
     * collected in a HashMap, so their order can change, and a repeated key keeps only its first
     * value. For example, ?a=1&bd_did=&b=2 becomes ?bd_did=X followed by a=1 and b=2 in hash
     * order.
     */
    private fun appendBdDid(request: Request, bdDid: String, did: String): Request {
        var finalRequest = request
        val uri = Uri.parse(request.url.toString())
        val originBdDid = uri.getQueryParameter("bd_did")
        originBdDid?.let {
            if (it.isNotEmpty()) return finalRequest
        }

        val params = HashMap<String, String?>()
        uri.queryParameterNames.forEach { paramKey ->
            if (paramKey != "bd_did") {
                params[paramKey] = uri.getQueryParameter(paramKey)
            }
        }

        val builder = Uri.Builder()
                .scheme(uri.scheme)
                .encodedAuthority(uri.encodedAuthority)
                .path(uri.path)
                .fragment(uri.fragment)
        builder.appendQueryParameter("bd_did", bdDid)
        params.forEach { (k, v) ->
            builder.appendQueryParameter(k, v)
        }

        val resultUri = builder.build()
        finalRequest = finalRequest.newBuilder().url(resultUri.toString()).build()

        return finalRequest
    }
}
