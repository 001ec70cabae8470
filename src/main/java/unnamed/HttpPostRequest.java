/*
 * Sends an HTTP POST built from the inherited url, tag and headers, plus either the JSON object or
 * the string map of extras, through the client and handler shared by HttpClient.getInstance().
 * postAsync builds the request, posts onStart to the handler, records a start time keyed by the
 * request's string form, then enqueues the call with a PostCallback. PostCallback reports each
 * result to StatReporter. It re-enqueues failed calls until the retry limit and turns successful
 * bodies into an AdRequest. That AdRequest is handed to onSuccess on the handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.bytedance.sdk.dp.proguard.bv.u13b5;
import com.bytedance.sdk.dp.proguard.bv.u15f5;
import com.bytedance.sdk.dp.proguard.bv.u1883;
import com.bytedance.sdk.dp.proguard.bv.u1c0b;
import com.bytedance.sdk.dp.proguard.bv.u1c13;
import com.bytedance.sdk.dp.proguard.bv.u2cdc;
import com.bytedance.sdk.dp.proguard.bv.u375c;
import com.bytedance.sdk.dp.proguard.bv.u3b26;
import com.bytedance.sdk.dp.proguard.bv.u3dc9;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;

import java.io.IOException;
import java.net.SocketException;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpPostRequest extends AdSlot2<HttpPostRequest> {
    /**
     * Used only when the body is sent as JSON text rather than form fields.
     */
    private final u1c0b jsonMediaType = u1c0b.a("application/json;charset=utf-8");
    Handler handler;
    /**
     * Start times from SystemClock.elapsedRealtime, keyed by request.toString() so PostCallback
     * can find them again through call.a().toString(); each entry is removed when a result
     * arrives.
     */
    final ArrayMap<String, Long> requestTimes = new ArrayMap<>();
    u1c13 httpClient;
    private Context context;

    public HttpPostRequest() {
        // Client and handler come from one shared HttpClient instance, so every request uses the
        // same connection setup and delivery thread.
        this.httpClient = HttpClient.getInstance().client();
        this.context = InnerManager.getContext();
        this.handler = HttpClient.getInstance().handler();
    }

    /**
     * Returns null if anything throws, and buildRequest then sends the request without a body.
     */
    private u13b5 buildRequestBodyFromJson(JSONObject extras) {
        try {
            // JSON text is sent only when Content-Type is exactly "application/json"; a value with
            // a charset suffix falls through to form encoding.
            if (headers != null && headers.containsKey("Content-Type") && "application/json".equals(headers.get("Content-Type"))) {
                return u13b5.a(jsonMediaType, extras.toString());
            }
            u3b26.ub8a builder = new u3b26.ub8a();
            for (Iterator<String> it = extras.keys(); it.hasNext(); ) {
                String k = it.next();
                // Empty keys are dropped rather than sent as nameless fields.
                if (TextUtils.isEmpty(k)) {
                    continue;
                }
                // A value that is not a String is sent in its string form.
                Object o = extras.opt(k);
                // opt gives null only for an absent key, and that case becomes an empty field
                // value.
                String v = (o == null ? null : String.valueOf(o));
                v = (v == null ? "" : v);
                builder.a(k, v);
            }
            return builder.a();
        } catch (Throwable ignore) {
            return null;
        }
    }

    private u13b5 buildRequestBodyFromMap(Map<String, String> extras) {
        try {
            if (headers != null && headers.containsKey("Content-Type") && "application/json".equals(headers.get("Content-Type"))) {
                // Same Content-Type rule as the JSON variant; JSON.build turns the map into a JSON
                // object first.
                return u13b5.a(jsonMediaType, JSON.build(extras).toString());
            }
            u3b26.ub8a builder = new u3b26.ub8a();
            for (String k : extras.keySet()) {
                if (TextUtils.isEmpty(k)) {
                    continue;
                }
                String v = extras.get(k);
                // Null map values are sent as empty strings, e.g. {a=null} gives field a with
                // value "".
                v = (v == null ? "" : v);
                builder.a(k, v);
            }
            return builder.a();
        } catch (Throwable ignore) {
            return null;
        }
    }

    /**
     * Returns null for a null or empty map, so the caller adds no headers at all.
     */
    private u15f5 buildHeaders(Map<String, String> headers) {
        u15f5.ub8a builder = new u15f5.ub8a();
        if (headers == null || headers.isEmpty()) {
            return null;
        }
        for (String key : headers.keySet()) {
            builder.a(key, headers.get(key));
        }
        return builder.a();
    }

    /**
     * Results never come back as a return value; they arrive only through PostCallback, and
     * onStart is queued on the handler before the call is sent.
     */
    public void postAsync(final ResponseCallback2 callback) {
        u1883 request = buildRequest();
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(HttpPostRequest.this);
                }
            });
        }
        // Recorded before enqueuing so that even a fast response finds its start time.
        requestTimes.put(request.toString(), SystemClock.elapsedRealtime());
        httpClient.a(request).a(new PostCallback(HttpPostRequest.this, callback));
    }

    /**
     * The json object takes precedence: when it is non-null, the extras map is not used for the
     * body.
     */
    private u1883 buildRequest() {
        u1883.ub8a builder = new u1883.ub8a();
        builder.a(url);
        if (tag != null) {
            builder.a(tag);
        }
        if (headers != null && !headers.isEmpty()) {
            // The local variable shadows the field; this.headers is the source map.
            u15f5 headers = buildHeaders(this.headers);
            if (headers != null) {
                builder.a(headers);
            }
        }
        u13b5 body;
        if (json != null) {
            body = buildRequestBodyFromJson(json);
        } else {
            body = buildRequestBodyFromMap(extras);
        }
        // A null body, from a builder that threw, still yields a request, built without a body.
        if (body != null) {
            builder.a(body);
        }
        return builder.a();
    }

    /**
     * Handles both outcomes of one enqueued call and is reused for its retries, so retryCount
     * accumulates across attempts.
     */
    class PostCallback implements u2cdc {
        final HttpPostRequest postRequest;
        final ResponseCallback2 callback;

        PostCallback(HttpPostRequest postRequest, ResponseCallback2 callback) {
            this.postRequest = postRequest;
            this.callback = callback;
        }

        @Override
        public void a(u3dc9 call, IOException e) {
            // The start time is removed so the map does not keep entries for finished calls; -1 is
            // reported when none was recorded.
            String host = call.a().a().i();
            Long rs = requestTimes.remove(call.a().toString());
            StatReporter.report(host, rs == null ? -1 : rs, false, "POST");
            // Socket errors and exhausted retries are reported; anything else is retried
            if (e instanceof SocketException || retryCount >= maxRetryCount || maxRetryCount <= 0) {
                String errMsg = (e != null) ? "unknown:" + e.toString() : "unknown";
                callbackError(callback, -1, errMsg, e);
                return;
            }
            retryCount++;
            // The same request is re-enqueued with this same callback.
            httpClient.a(call.a()).a(this);
        }

        @Override
        public void a(u3dc9 call, u375c response) throws IOException {
            String host = call.a().a().i();
            Long rs = requestTimes.remove(call.a().toString());
            StatReporter.report(host, rs == null ? -1 : rs, true, "POST");
            try {
                // A cancelled call is reported as an error even though a response arrived.
                if (call.d()) {
                    callbackError(callback, -1, "cancel", new IOException("Canceled!"));
                    return;
                }
                // Unsuccessful responses go straight to callbackError with response.c() and
                // response.e().
                if (!response.d()) {
                    callbackError(callback, response.c(), response.e(), null);
                    return;
                }
                int type = response.c();
                String unitId = response.e();
                if (callback != null) {
                    Object data;
                    // The callback's declared type picks the parser: JSONObject, JSONArray, or
                    // plain text for any other type.
                    Class<?> tp = callback.getType();
                    if (tp == JSONObject.class) {
                        data = ResponseUtils.toJsonObject(response.h());
                    } else if (tp == JSONArray.class) {
                        data = ResponseUtils.toJsonArray(response.h());
                    } else {
                        data = ResponseUtils.toText(response.h());
                    }
                    Map<String, String> resExtras = ResponseUtils.toHeaderMap(response);
                    final AdRequest adRequest = AdRequest.of(postRequest, data).setType(type).setUnitId(unitId).setExtras(resExtras);
                    // onSuccess is delivered on the handler rather than on the network callback
                    // thread.
                    handler.post(new ResponseRunnable(PostCallback.this, adRequest));
                }
            } catch (Throwable e) {
                // A "known:" prefix separates failures while handling a response from transport
                // failures marked "unknown:".
                String errMsg = "known:" + e.toString();
                callbackError(callback, -1, errMsg, e);
            } finally {
                try {
                    // The body is closed on every path, including the early cancel and
                    // unsuccessful returns.
                    response.h().close();
                } catch (Throwable ignore) {
                }
            }
        }

        /**
         * Carries the built AdRequest onto the handler thread; a null callback makes it do
         * nothing.
         */
        class ResponseRunnable implements Runnable {
            final AdRequest request;
            final PostCallback postCallback;

            ResponseRunnable(PostCallback postCallback, AdRequest request) {
                this.postCallback = postCallback;
                this.request = request;
            }

            @Override
            public void run() {
                if (postCallback.callback != null) {
                    postCallback.callback.onSuccess(postCallback.postRequest, request);
                }
            }
        }
    }
}
