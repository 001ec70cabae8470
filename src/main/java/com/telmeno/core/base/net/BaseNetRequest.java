package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telmeno.core.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON request of the ad core, sent through the shared request queue. A subclass that talks to one service names
 * its host ({@link #getHost}) and service path ({@link #getFunName}); {@link #getUrl} joins them with a call's path.
 */
public class BaseNetRequest {

    protected Context context;
    protected String url;
    protected int successCode;
    protected JSONObject json;
    protected JSONArray jsonArray;
    /** Tags the request in the queue, so that {@link #destroy} can cancel it: its URL. */
    protected String requestTag;
    protected Response.Listener<JSONObject> responseListener;
    protected Response.ErrorListener errorListener;
    /** The listeners the request was built with. */
    protected final Response.Listener<JSONObject> defaultResponseListener;
    protected final Response.ErrorListener defaultErrorHandler;

    private RequestQueue queue;
    private final int method;
    private final RetryPolicy retryPolicy;

    /** A request maker for one service, whose calls are built with {@link #requestBuilder}. */
    protected BaseNetRequest(Context context) {
        this.context = context;
        this.method = Request.Method.GET;
        this.retryPolicy = null;
        this.defaultResponseListener = null;
        this.defaultErrorHandler = null;
    }

    protected BaseNetRequest(RequestBuilder builder) {
        context = builder.context;
        queue = builder.queue;
        url = builder.url;
        json = builder.json;
        jsonArray = builder.jsonArray;
        method = builder.method;
        successCode = builder.successCode;
        retryPolicy = builder.retryPolicy;
        requestTag = builder.url;
        defaultResponseListener = builder.success;
        defaultErrorHandler = builder.fail;
        responseListener = builder.success;
        errorListener = builder.fail;
    }

    /** A builder of a call; the shared queue is taken when the call is sent. */
    public static RequestBuilder requestBuilder(Context context) {
        RequestBuilder builder = new RequestBuilder(null);
        builder.context = context;
        return builder;
    }

    public void request() {
        Response.Listener<JSONObject> success = responseListener != null ? responseListener : response -> {
        };
        Response.ErrorListener fail = errorListener != null ? errorListener : error -> {
        };
        JsonObjectRequest request = new JsonObjectRequest(method, url, json, success, fail);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        request.setTag(requestTag);
        queue().add(request);
    }

    /** Cancels this request's calls still in the queue. */
    public void destroy() {
        if (requestTag != null && queue != null) {
            queue.cancelAll(requestTag);
        }
    }

    /** The body sent: the request's JSON, an empty object when it has none. */
    public JSONObject transformJson() {
        return json != null ? json : new JSONObject();
    }

    /**
     * The request head sent with a call, as JSON text: which device asks, and from which build
     * ({@link NetHeaderUtils#getPheadJson}). The platform takes it as it is, whether it is asked for signing or not.
     */
    public String transformHearer(boolean forSign) throws JSONException {
        return context == null ? null : NetHeaderUtils.getPheadJson(context).toString();
    }

    /** The service path of this request's calls. */
    public String getFunName() {
        return "";
    }

    public String getHost() {
        return NetUtils.getBaseHost();
    }

    /** host + service + path. */
    public String getUrl(String path) {
        return NetUtils.getUrl(getHost(), getFunName(), path);
    }

    /** The URL of a path with the call's time and the sign of both, as the platform checks a call. */
    public String buildSign(String path) {
        String url = getUrl(path);
        long timestamp = System.currentTimeMillis();
        JSONObject signed = new JSONObject();
        try {
            signed.put("path", path).put("timestamp", timestamp);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return url + (url.contains("?") ? "&" : "?") + "timestamp=" + timestamp + "&signature=" + EncodeUtils.generateSign(signed);
    }

    private RequestQueue queue() {
        if (queue == null) {
            queue = RequestQueues.getRequestQueue(context);
        }
        return queue;
    }
}
