/*
 * Sends JSON requests over one shared OkHttp client and reports results through Volley-style
 * listeners. request builds a signed header from the device header JSON. It wraps params under a
 * single key and sends them AES-encrypted as a POST body, or sends a bodiless request when params
 * is null. The enqueued callback decrypts the reply, checks its code field and posts either the
 * data object or an error to the UI thread. When logging is on, printSuccess or printError logs
 * the exchange first. newOkHttpClient lazily creates the client that every request uses.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.telmeno.core.base.net.NetHeaderUtils;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.encode.EncodeUtils;
import com.torreren.app.CryptoUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpApi {

    /**
     * Used as the log tag for every logv call in this class.
     */
    protected static final String TAG = CryptoUtil.decrypt("");

    /**
     * Created on the first call to newOkHttpClient and reused for all later requests.
     */
    private static OkHttpClient httpClient;

    public static OkHttpClient newOkHttpClient() {
        long currentTime = System.currentTimeMillis();
        // Builds the client only on the first call; later calls get the same instance with its
        // 30-second connect timeout, event listener factory and retry on connection failure.
        if (httpClient == null) {
            // 构建 OkHttpClient 实例
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .eventListenerFactory(HttpEventListenerFactory.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient okHttpClient = httpClient;
        long lag = System.currentTimeMillis() - currentTime;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold.
        if (lag > 1666250777054L) {
            System.out.println(lag + "");
        }
        return okHttpClient;
    }

    /**
     * Does nothing unless Logger reports logging enabled; otherwise logs the call's method, URL,
     * params (empty text when null), header JSON and exception message between fixed framing
     * lines. It is called from the UI-thread lambdas in request.
     */
    private static void printError(@NonNull Call call, String headJson, JSONObject params, Exception exception) {
        long currentTime = System.currentTimeMillis();
        if (Logger.isLogEnable()) {
            String tag = TAG;
            Logger.logv(tag, CryptoUtil.decrypt(""));
            Logger.logv(tag, CryptoUtil.decrypt(""));

            Request entity = call.request();
            Logger.logv(tag, CryptoUtil.decrypt("") + entity.method());
            Logger.logv(tag, CryptoUtil.decrypt("") + entity.url());
            Logger.logv(tag, CryptoUtil.decrypt("") + (params == null ? "" : params.toString()));
            Logger.logv(tag, CryptoUtil.decrypt("") + headJson);
            Logger.logv(tag, CryptoUtil.decrypt("") + exception.getMessage());

            Logger.logv(tag, CryptoUtil.decrypt(""));
        }
        long lag = System.currentTimeMillis() - currentTime;
        if (lag > 1666250777054L) {
            System.out.println(lag + "");
        }
    }

    /**
     * Same layout as printError but logs the whole reply JSON; request also uses it for replies
     * with a non-zero code, since those still parsed.
     */
    private static void printSuccess(@NonNull Call call, String headJson, JSONObject params, JSONObject jsonObject) {
        long currentTime = System.currentTimeMillis();
        if (Logger.isLogEnable()) {
            String tag = TAG;
            Logger.logv(tag, CryptoUtil.decrypt(""));
            Logger.logv(tag, CryptoUtil.decrypt(""));

            Request entity = call.request();
            Logger.logv(tag, CryptoUtil.decrypt("") + entity.method());
            Logger.logv(tag, CryptoUtil.decrypt("") + entity.url());
            Logger.logv(tag, CryptoUtil.decrypt("") + (params == null ? "" : params.toString()));
            Logger.logv(tag, CryptoUtil.decrypt("") + headJson);
            Logger.logv(tag, CryptoUtil.decrypt("") + jsonObject);

            Logger.logv(tag, CryptoUtil.decrypt(""));
        }
        long lag = System.currentTimeMillis() - currentTime;
        if (lag > 1666250777054L) {
            System.out.println(lag + "");
        }
    }

    /**
     * Returns as soon as the call is enqueued; the listeners run later on the UI thread, and
     * either may be null to ignore that outcome.
     */
    public static void request(Context context, final String url, final JSONObject params,
            final com.android.volley.Response.Listener<JSONObject> successListener,
            final com.android.volley.Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        final JSONObject object = NetHeaderUtils.getPheadJson(context);
        try {
            // The timestamp is put before the sign is generated, so the signature covers the
            // header including that timestamp.
            object.put(CryptoUtil.decrypt(""), System.currentTimeMillis());
            String sign = EncodeUtils.generateSign(object);
            object.put(CryptoUtil.decrypt(""), sign);
        } catch (JSONException e) {
        }

        // A JSONException while adding the timestamp or sign is swallowed, so the header is then
        // sent without those fields.
        final String headJson = object.toString();
        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value carry non-ASCII characters from the header JSON,
        // which OkHttp's plain add would reject.
        builder.addUnsafeNonAscii(CryptoUtil.decrypt(""), headJson);
        final Headers headers = builder.build();

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(headers);

        // With params, the request becomes a POST whose body is the encrypted wrapper; without
        // params no body is set, and OkHttp's builder defaults to GET.
        if (params != null) {
            JSONObject wrapperObj = new JSONObject();
            try {
                // If this put fails, the exception is printed and the empty wrapper is still
                // encrypted and sent.
                wrapperObj.put(CryptoUtil.decrypt(""), params);

            } catch (Exception e) {
                e.printStackTrace();
            }
            requestBuilder.post(RequestBody.create(MediaType.parse(CryptoUtil.decrypt("")),
                    EncodeUtils.encryptAesBody(wrapperObj.toString())));
        }
        Request request = requestBuilder.build();

        // enqueue runs the call on OkHttp's dispatcher threads, so the callbacks below run off the
        // main thread and hop to it through ThreadUtil.runInUIThread.
        Call call = HttpApi.newOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                long t4 = System.currentTimeMillis();
                // I/O failures such as connection errors or timeouts become a VolleyError carrying
                // only the message; nothing is reported when errorListener is null.
                if (errorListener != null) {
                    ThreadUtil.runInUIThread(() -> {
                        long t2 = System.currentTimeMillis();
                        printError(call, headJson, params, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        long lag = System.currentTimeMillis() - t2;
                        if (lag > 1666250777053L) {
                            System.out.println(lag + "");
                        }
                    });
                }
                long lag = System.currentTimeMillis() - t4;
                if (lag > 1666250777053L) {
                    System.out.println(lag + "");
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long s = System.currentTimeMillis();
                // Declared final so the UI-thread lambdas below can capture it.
                final JSONObject json;
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // The body is read fully as text and decrypted before parsing; an
                        // exception from reading, decrypting or parsing goes to the catch below
                        // and is reported as a ParseError.
                        String content = responseBody.string();
                        content = EncodeUtils.decryptAesBody(content);
                        json = new JSONObject(content);
                        // optInt returns 0 when the code field is missing, so a reply without a
                        // code is handled as success.
                        int code = json.optInt(CryptoUtil.decrypt(""));
                        if (code == 0) {
                            if (successListener != null) {
                                ThreadUtil.runInUIThread(() -> {
                                    long time = System.currentTimeMillis();
                                    printSuccess(call, headJson, params, json);
                                    // The listener gets only the nested object under this key,
                                    // which is null when the key is absent or not an object.
                                    successListener.onResponse(json.optJSONObject(CryptoUtil.decrypt("")));
                                    long lagLocal = System.currentTimeMillis() - time;
                                    if (lagLocal > 1666250777053L) {
                                        System.out.println(lagLocal + "");
                                    }
                                });
                            }
                        } else {
                            // A non-zero code becomes a server error carrying that code and the
                            // server's message text, empty when the field is missing.
                            String message = json.optString(CryptoUtil.decrypt(""));
                            final StarbabaServerError error = new StarbabaServerError();
                            error.setErrorCode(code);
                            error.setMessage(message);
                            if (errorListener != null) {
                                ThreadUtil.runInUIThread(() -> {
                                    long time = System.currentTimeMillis();
                                    printSuccess(call, headJson, params, json);
                                    errorListener.onErrorResponse(error);
                                    long lagLocal = System.currentTimeMillis() - time;
                                    if (lagLocal > 1666250777053L) {
                                        System.out.println(lagLocal + "");
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError wrapping a
                        // NullPointerException, with the stack trace copied so logs point to this
                        // callback.
                        final NullPointerException npe = new NullPointerException(CryptoUtil.decrypt(""));
                        final VolleyError volleyError = new ParseError(npe);
                        volleyError.setStackTrace(npe.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtil.runInUIThread(() -> {
                                long time = System.currentTimeMillis();
                                printError(call, headJson, params, npe);
                                errorListener.onErrorResponse(volleyError);
                                long lagLocal = System.currentTimeMillis() - time;
                                if (lagLocal > 1666250777053L) {
                                    System.out.println(lagLocal + "");
                                }
                            });
                        }
                    }

                } catch (final Exception e) {
                    // The stack trace is printed only when logging is enabled; the error passed on
                    // still wraps the original exception.
                    if (Logger.isLogEnable()) {
                        e.printStackTrace();
                    }
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtil.runInUIThread(() -> {
                            long time = System.currentTimeMillis();
                            printError(call, headJson, params, e);
                            errorListener.onErrorResponse(error);
                            long lagLocal = System.currentTimeMillis() - time;
                            if (lagLocal > 1666250777053L) {
                                System.out.println(lagLocal + "");
                            }
                        });
                    }
                }
                // Covers only the work done in this callback thread, not the UI-thread tasks
                // posted from it.
                long lagLocal = System.currentTimeMillis() - s;
                if (lagLocal > 1666250777053L) {
                    System.out.println(lagLocal + "");
                }
            }
        });
        // Measures only building and enqueuing the request, not the network round trip.
        long lag = System.currentTimeMillis() - t;
        if (lag > 1666250777054L) {
            System.out.println(lag + "");
        }
    }


}
