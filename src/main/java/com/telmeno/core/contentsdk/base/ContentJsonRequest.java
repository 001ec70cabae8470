/*
 * Sends a BaseNetRequest as an asynchronous OkHttp POST and reports the outcome through
 * Volley-style listeners. execute builds the request from the inherited url, the JSON body and one
 * header, then enqueues it on the shared client. That header carries the base header JSON merged
 * with the builder's extra headers. The OkHttp callbacks go through notifyResponse or notifyError
 * into parseResponse and deliverError. Listeners must be set before a result arrives, and release
 * cancels the call and drops both listeners.
 */
package com.telmeno.core.contentsdk.base;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.utils.MediaFileUtils;
import com.torreren.app.CryptoUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentJsonRequest extends BaseNetRequest {

    private ContentRequestBuilder params;
    private Call call;

    /**
     * Hands the builder's inner builder to the base class and keeps the outer builder for its
     * extra header map.
     */
    public ContentJsonRequest(ContentRequestBuilder builder) {
        super(builder.builder);
        params = builder;
    }

    public final void execute() {
        call = HttpClientHolder.getClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyError(ContentJsonRequest.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // A cancelled call is dropped here, so a released request does not parse or
                // deliver a late response.
                if (call.isCanceled()) {
                    return;
                }

                notifyResponse(ContentJsonRequest.this, response);
            }
        });
    }

    private Request buildRequest() {
        return new Request.Builder()
                .url(url)
                .post(buildRequestBody())
                .headers(buildHeaders())
                .build();
    }

    private RequestBody buildRequestBody() {
        return RequestBody.create(MediaType.parse(CryptoUtil.decrypt("")), transformJson().toString());
    }

    /**
     * A JSON error while building the header is logged and treated like an empty result. The
     * request is then still sent, but without the custom header.
     */
    private Headers buildHeaders() {
        String str = null;
        try {
            str = transformHearer(false);
        } catch (JSONException e) {
            ContentLogger.e(CryptoUtil.decrypt(""), e);
        }
        if (str != null && !str.isEmpty()) {
            return new Headers.Builder().add(CryptoUtil.decrypt(""), str).build();
        } else {
            return Headers.of();
        }
    }

    @Override
    public String transformHearer(boolean isEncrypt) throws JSONException {
        String json = super.transformHearer(isEncrypt);
        Map<String, String> headers = params.headers;
        // Extra headers are merged only when the base header JSON is non-empty and the map is
        // non-null, and keys already in the base JSON win. For example, base {"a":1} with map
        // a="2", b="3" gives {"a":1,"b":"3"}.
        if (!TextUtils.isEmpty(json) && headers != null) {
            JSONObject jsonObject = new JSONObject(json);
            for (String key : headers.keySet()) {
                if (!jsonObject.has(key)) {
                    jsonObject.put(key, headers.get(key));
                }
            }
            return jsonObject.toString();
        } else {
            return json;
        }
    }

    @Override
    public JSONObject transformJson() {
        return super.transformJson();
    }

    private void parseResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            deliverError(new NullPointerException(CryptoUtil.decrypt("")));
        } else {
            // The whole body is read as bytes and turned into text by
            // MediaFileUtils.getUnZipString before JSON parsing.
            String json = MediaFileUtils.getUnZipString(body.bytes());
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt(CryptoUtil.decrypt(""));
                // A missing status code reads as 0 via optInt. Only a code equal to the inherited
                // successCode passes the data object to the response listener, and that object may
                // be null. Any other code becomes a StarbabaServerError carrying that code and the
                // server message.
                if (code == successCode) {
                    JSONObject data = jsonObject.optJSONObject(CryptoUtil.decrypt(""));
                    com.android.volley.Response.Listener<JSONObject> listener = responseListener;
                    if (listener != null) {
                        listener.onResponse(data);
                    }
                } else {
                    String message = jsonObject.optString(CryptoUtil.decrypt(""));
                    StarbabaServerError error = new StarbabaServerError();
                    error.setErrorCode(code);
                    error.setMessage(message);
                    deliverError(error);
                }
            } catch (JSONException e) {
                deliverError(e);
            }
        }
    }

    /**
     * Exceptions are converted by ContentErrors.toServerError, and a null result means nothing is
     * reported.
     */
    private void deliverError(Exception exception) {
        if (errorListener == null) {
            return;
        }
        VolleyError error = ContentErrors.toServerError(exception);
        if (error != null) {
            errorListener.onErrorResponse(error);
        }
    }

    public static void notifyResponse(final ContentJsonRequest request, Response response) throws IOException {
        request.parseResponse(response);
    }

    public static void notifyError(final ContentJsonRequest request, Exception e) {
        request.deliverError(e);
    }


    public void setResponseListener(com.android.volley.Response.Listener<JSONObject> responseListener) {
        this.responseListener = responseListener;
    }

    public void setErrorListener(com.android.volley.Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Cancels an in-flight call and clears both listeners, so a callback still running finds no
     * listener to notify.
     */
    public final void release() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        errorListener = null;
        responseListener = null;
    }
}
