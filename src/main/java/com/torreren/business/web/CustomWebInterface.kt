/*
 * Declares an alipayAuth method that web pages can call through dsbridge, which supplies a
 * CompletionHandler for replies. @Keep shields the class from shrinking.
 */
package com.torreren.business.web

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

@Keep
class CustomWebInterface {
    @Throws(JSONException::class)
    @JavascriptInterface
    fun alipayAuth(jsonObject: JSONObject?, handler: CompletionHandler) {
    }
}
