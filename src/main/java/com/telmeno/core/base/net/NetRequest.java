package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A request of the ad core whose answer is taken as text, sent through the shared request queue.
 */
public class NetRequest {

    private final RequestQueue queue;
    private final StringRequest request;

    private NetRequest(Builder builder) {
        queue = builder.queue;
        Response.Listener<String> success = builder.success != null ? builder.success : response -> {
        };
        Response.ErrorListener fail = builder.fail != null ? builder.fail : error -> {
        };
        final byte[] body = builder.json == null ? null : builder.json.toString().getBytes(StandardCharsets.UTF_8);
        request = new StringRequest(builder.method, builder.url, success, fail) {
            @Override
            public byte[] getBody() {
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
    }

    public static Builder requestBuilder(Context context) {
        return new Builder(RequestQueues.getRequestQueue(context));
    }

    public void request() {
        queue.add(request);
    }

    public static class Builder {
        private final RequestQueue queue;
        private String url;
        private JSONObject json;
        private int method = Request.Method.GET;
        private Response.Listener<String> success;
        private Response.ErrorListener fail;

        Builder(RequestQueue queue) {
            this.queue = queue;
        }

        public Builder Url(String url) {
            this.url = url;
            return this;
        }

        /** The body; a request with one is sent as a POST unless a method is set after. */
        public Builder Json(JSONObject json) {
            this.json = json;
            this.method = Request.Method.POST;
            return this;
        }

        public Builder Method(int method) {
            this.method = method;
            return this;
        }

        public Builder Success(Response.Listener<String> success) {
            this.success = success;
            return this;
        }

        public Builder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
