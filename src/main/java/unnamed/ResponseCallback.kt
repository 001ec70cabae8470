package unnamed

import org.json.JSONObject

/**
 * The outcome of one request RequestHelper sends.
 */
interface ResponseCallback {
    fun onSuccess(body: JSONObject, responseHeader: LinkedHashMap<String, String>, code: Int?)

    fun onFailure(code: Int?, throwable: Throwable)
}
