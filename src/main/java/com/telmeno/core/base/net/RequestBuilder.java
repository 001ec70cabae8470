package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds a JSON request of the ad core: its URL, body, method and the listeners of its answer.
 */
public class RequestBuilder {

    final RequestQueue queue;
    Context context;
    String url;
    JSONObject json;
    JSONArray jsonArray;
    int successCode;
    RetryPolicy retryPolicy;
    int method = Request.Method.GET;
    Response.Listener<JSONObject> success;
    Response.ErrorListener fail;

    RequestBuilder(RequestQueue queue) {
        this.queue = queue;
    }

    public static RequestBuilder requestBuilder(RequestQueue queue) {
        return new RequestBuilder(queue);
    }

    public RequestBuilder Url(String url) {
        this.url = url;
        return this;
    }

    /** The body; a request with one is sent as a POST unless a method is set after. */
    public RequestBuilder Json(JSONObject json) {
        this.json = json;
        this.method = Request.Method.POST;
        return this;
    }

    public RequestBuilder JsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        return this;
    }

    /** The code a service's answer carries when the call succeeded. */
    public RequestBuilder SuccessCode(int successCode) {
        this.successCode = successCode;
        return this;
    }

    public RequestBuilder retryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public RequestBuilder Method(int method) {
        this.method = method;
        return this;
    }

    public RequestBuilder Success(Response.Listener<JSONObject> success) {
        this.success = success;
        return this;
    }

    public RequestBuilder Fail(Response.ErrorListener fail) {
        this.fail = fail;
        return this;
    }

    public BaseNetRequest build() {
        return new BaseNetRequest(this);
    }
}
