/*
 * Wraps the base RequestBuilder so content requests are set up through chained set-style calls.
 * Each call forwards to the matching builder method and returns this. The class adds a header map
 * of its own and hands the whole builder to a ContentRequest on build. Each call is timed, and the
 * elapsed milliseconds are printed only when they exceed a fixed threshold; the result is the same
 * either way.
 */
package com.telmeno.core.contentsdk.base;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.RequestBuilder;
import com.telmeno.core.contentsdk.base.network.ContentRequest;

public final class ContentRequestBuilder {
    public final RequestBuilder builder;
    /**
     * Null until the first addHeader call, so readers must allow for no headers at all.
     */
    public Map<String, String> headers;

    private ContentRequestBuilder(Context context) {
        this.builder=BaseNetRequest.requestBuilder(context);
    }

    public static ContentRequestBuilder create(Context context) {
        long start=System.currentTimeMillis();
        ContentRequestBuilder requestBuilder=new ContentRequestBuilder(context);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770754L){
        System.out.println(elapsed+"ms)");
        }
        return requestBuilder;
    }

    public ContentRequestBuilder setSuccessCode(int code){
        long start=System.currentTimeMillis();
        this.builder.SuccessCode(code);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770754L){
        System.out.println(elapsed+"ms)");
        }
        return this;
    }

    public ContentRequestBuilder setUrl(String url) {
        long start=System.currentTimeMillis();
        this.builder.Url(url);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770754L){
        System.out.println(elapsed+"ms)");
        }
        return this;
    }

    /**
     * Order matters here: the wrapped Json call switches the method to POST, so a setMethod meant
     * to override it must come after setJson. For example, setMethod(GET) followed by
     * setJson(body) sends a POST.
     */
    public ContentRequestBuilder setJson(JSONObject requestJson){
        long start=System.currentTimeMillis();
        this.builder.Json(requestJson);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770754L){
        System.out.println(elapsed+"ms)");
        }
        return this;
    }

    /**
     * Unlike setJson, this leaves the method as it was, so an array body alone does not switch the
     * request to POST.
     */
    public ContentRequestBuilder setJsonArray(JSONArray requestJson){
        long start=System.currentTimeMillis();
        this.builder.JsonArray(requestJson);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770754L){
        System.out.println(elapsed+"ms)");
        }
        return this;
    }

    public ContentRequestBuilder setSuccessListener(Response.Listener<JSONObject> listener){
        long start=System.currentTimeMillis();
        this.builder.Success(listener);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770754L){
        System.out.println(elapsed+"ms)");
        }
        return this;
    }

    public ContentRequestBuilder setFailListener(Response.ErrorListener listener){
        long start=System.currentTimeMillis();
        this.builder.Fail(listener);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770754L){
        System.out.println(elapsed+"ms)");
        }
        return this;
    }

    /**
     * Passed through unchanged; a null policy is simply stored.
     */
    public ContentRequestBuilder setRetryPolicy(RetryPolicy policy){
        long start=System.currentTimeMillis();
        this.builder.retryPolicy(policy);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770754L){
        System.out.println(elapsed+"ms)");
        }
        return this;
    }

    public ContentRequestBuilder setMethod(int method) {
        long start=System.currentTimeMillis();
        this.builder.Method(method);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770754L){
        System.out.println(elapsed+"ms)");
        }
        return this;
    }

    /**
     * The map is made on first use. A repeated key replaces the earlier value, since the map is a
     * HashMap.
     */
    public ContentRequestBuilder addHeader(String key,String value){
        long start=System.currentTimeMillis();
        if(headers==null){
        headers=new HashMap<>();
        }
        headers.put(key,value);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770754L){
        System.out.println(elapsed+"ms)");
        }
        return this;
    }

    /**
     * T is fixed only by the caller's target type; nothing here ties it to the response the
     * listeners receive.
     */
    public <T> ContentRequest<T> build(){
        long start=System.currentTimeMillis();
        ContentRequest<T> request=new ContentRequest<>(this);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770754L){
        System.out.println(elapsed+"ms)");
        }
        return request;
    }
}
