package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A JSON request of the ad core, sent through the shared request queue.
 */
public class BaseNetRequest {

    private final RequestQueue queue;
    private final JsonObjectRequest request;

    BaseNetRequest(RequestBuilder builder) {
        queue = builder.queue;
        Response.Listener<JSONObject> success = builder.success != null ? builder.success : response -> {
        };
        Response.ErrorListener fail = builder.fail != null ? builder.fail : error -> {
        };
        request = new JsonObjectRequest(builder.method, builder.url, builder.json, success, fail);
    }

    public static RequestBuilder requestBuilder(Context context) {
        return new RequestBuilder(RequestQueues.getRequestQueue(context));
    }

    public void request() {
        queue.add(request);
    }
}
