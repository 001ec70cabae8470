/*
 * Builds and sends a Volley request that carries a JSON object and expects a JSON array back: the
 * Builder gathers URL, method, body and listeners, build() fixes them into one JsonArrayRequest,
 * and request() hands it to the queue, which calls the listeners.
 */
package app.cyvofen.ext

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * A request of the risk SDK with a JSON object for its body and a JSON array for its answer, sent
 * through the given queue.
 */
internal class VolleyRequest private constructor(
    private val queue: RequestQueue,
    private val request: Request<JSONArray>
) {

    fun request() {
        queue.add(request)
    }

    class Builder(context: Context, private val queue: RequestQueue) {
        private var url: String? = null
        private var json: JSONObject? = null
        /**
         * Defaults are GET and listeners that do nothing, so callers set only what they need.
         */
        private var method = Request.Method.GET
        private var success: Response.Listener<JSONArray?> = Response.Listener { }
        private var fail: Response.ErrorListener = Response.ErrorListener { }

        fun Url(url: String) = apply { this.url = url }

        fun Json(json: JSONObject) = apply { this.json = json }

        fun Method(method: Int) = apply { this.method = method }

        fun Success(success: Response.Listener<JSONArray?>) = apply { this.success = success }

        fun Fail(fail: Response.ErrorListener) = apply { this.fail = fail }

        fun build(): VolleyRequest {
            // The body is serialized once, here, so later changes to the JSONObject are not sent;
            // without Json() it stays null and no body goes out.
            val body = json?.toString()?.toByteArray(Charsets.UTF_8)
            return VolleyRequest(queue, object : JsonArrayRequest(method, url, null, success, fail) {
                override fun getBody(): ByteArray? = body
            })
        }
    }
}
