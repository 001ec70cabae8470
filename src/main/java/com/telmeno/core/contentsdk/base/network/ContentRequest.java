/*
 * Wraps a ContentJsonRequest that does the network work and registers itself as that request's
 * response and error listener, so every result passes through here. Callers configure it fluently
 * with success(), fail() and setParser(), then send it with requestOkHttp() or with
 * requestAfterLogin(), which first makes sure a user id exists. A response goes raw to the
 * base-class default listener and, if a parser is set, parsed to the success listener, each posted
 * to the UI thread. An error is wrapped, passed to the default handler and then the fail listener
 * on the UI thread, and reported as a tracking event.
 */
package com.telmeno.core.contentsdk.base.network;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.contentsdk.base.ContentErrors;
import com.telmeno.core.contentsdk.base.ContentJsonRequest;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ContentRequestBuilder;
import com.telmeno.core.contentsdk.base.ResponseMapper;
import com.torreren.app.CryptoUtil;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;
import unnamed.ThreadRunner2;

public final class ContentRequest<T> extends BaseNetRequest implements Response.Listener<JSONObject>, Response.ErrorListener{

    /**
     * Cancelling is delegated to the wrapped core request's release(); the listeners stored here
     * are not cleared.
     */
    public final void cancel() {
        long start = System.currentTimeMillis();
        requestCore.release();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770742L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Performs the actual request; the constructor registers this object as its listener, so its
     * results arrive in onResponse and onErrorResponse below.
     */
    private final ContentJsonRequest requestCore;

    /**
     * Caller callbacks, null until success() or fail() is called; both are null-checked before
     * use, so leaving either unset is allowed.
     */
    private Response.Listener<T> successListener;
    private Response.ErrorListener errorListener;

    /**
     * Turns the raw JSON into T; without it the success listener is never called, even if one was
     * set.
     */
    private ResponseMapper<T, JSONObject> parser;
    private final Response.Listener<JSONObject> responseListener;
    private final Response.ErrorListener errorHandler;
    /**
     * Cached by transformHearer so a later failure report can include it; stays null if that
     * method never ran.
     */
    private String header;
    /**
     * Both the base class (from its inner builder field) and the core request are built from the
     * one ContentRequestBuilder.
     */
    public ContentRequest(ContentRequestBuilder builder) {
        super(builder.builder);
        this.requestCore = new ContentJsonRequest(builder);
        this.responseListener = defaultResponseListener;
        this.errorHandler = defaultErrorHandler;

        this.requestCore.setResponseListener(this);
        this.requestCore.setErrorListener(this);
    }

    /**
     * Returns ContentRequest<?>, so in a chain call success() before fail(); after fail() a typed
     * success listener can no longer be passed.
     */
    public ContentRequest<?> fail(Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        this.errorListener = errorListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770742L) {
            System.out.println(elapsed + "");
        }
        return this;
    }

    public ContentRequest<T> success(Response.Listener<T> successListener) {
        long start = System.currentTimeMillis();
        this.successListener = successListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770742L) {
            System.out.println(elapsed + "");
        }
        return this;
    }

    /**
     * Must be set for success listeners to fire; it runs on the thread that delivers the response,
     * not on the UI thread.
     */
    public ContentRequest<T> setParser(ResponseMapper<T, JSONObject> parser) {
        long start = System.currentTimeMillis();
        this.parser = parser;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770742L) {
            System.out.println(elapsed + "");
        }
        return this;
    }

    @Override
    public JSONObject transformJson() {
        long start = System.currentTimeMillis();
        JSONObject result =  requestCore.transformJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770742L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Besides returning the core request's header, keeps it in the header field for the failure
     * report in onErrorResponse.
     */
    @Override
    public String transformHearer(boolean forSign) throws JSONException {
        long start = System.currentTimeMillis();
        header = requestCore.transformHearer(forSign);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770742L) {
            System.out.println(elapsed + "");
        }
        return header;
    }

    /**
     * 等待登录结束后再发送请求
     */
    public final void requestAfterLogin() {
        long start = System.currentTimeMillis();
        IUserService userService;
        // If the user service cannot be obtained, the failure is only logged and the method
        // returns: nothing is sent and no error listener is called.
        try {
            userService = ServiceLocator.getService(IUserService.class);
        } catch (Exception e) {
            ContentLogger.developD(CryptoUtil.decrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666250770742L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        WxUserLoginResult user = userService.getWxUserInfo();
        // A null user or an empty user id counts as not logged in; the request is then sent from
        // the login success callback, and a login failure goes through onErrorResponse so the fail
        // listener and report still run.
        if (TextUtils.isEmpty(user == null ? null : user.getUserId())) {
            userService.loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                @Override
                public void onResponse(WxUserLoginResult response) {
                    long start = System.currentTimeMillis();
                    requestOkHttp();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666250770733L) {
                        System.out.println(elapsed + "");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long start = System.currentTimeMillis();
                    ContentRequest.this.onErrorResponse(error);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666250770748L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        } else {
            requestOkHttp();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770742L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends without any login check; the outcome comes back through onResponse or onErrorResponse.
     */
    public final void requestOkHttp() {
        long start = System.currentTimeMillis();
        requestCore.execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770742L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The default listener gets the raw JSON first, posted to the UI thread; the parser then runs
     * right here on the delivering thread and only its result is posted. An exception thrown by
     * the parser is not caught in this method.
     */
    @Override
    public void onResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        if (responseListener != null) {
            ThreadRunner2.runInUi(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    responseListener.onResponse(response);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666250770734L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }
        if (parser != null) {
            // The parser runs even when no success listener is set; the result is final so the
            // posted Runnable can capture it.
            final T parsed = parser.onResponse(response);
            if (successListener != null) {
                ThreadRunner2.runInUi(new Runnable() {
                    @Override
                    public void run() {
                        long start = System.currentTimeMillis();
                        successListener.onResponse(parsed);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1666250770750L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770742L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Serves failures from the core request and from login. Listeners are posted to the UI thread,
     * default handler before fail listener, while the tracking report is sent at once without
     * waiting for them.
     */
    @Override
    public void onErrorResponse(final VolleyError e) {
        long start = System.currentTimeMillis();
        // Wrapped once so both listeners and the report see the same error object.
        final VolleyError error = ContentErrors.wrapVolleyError(e);
        ThreadRunner2.runInUi(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                if (errorHandler != null) {
                    errorHandler.onErrorResponse(error);
                }
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666250770754L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // 上报请求失败信息
        EventTracker.RequestBuilder2 builder = EventTracker.newRequest(CryptoUtil.decrypt(""));
        // The body value is the JSON object if set, else the JSON array, else an empty string; a
        // request built with only a JSON array reports that array's text. The header is whatever
        // transformHearer cached, possibly null.
        builder.put(CryptoUtil.decrypt(""), (this.json == null ? (this.jsonArray == null ? "" : this.jsonArray.toString()) : this.json.toString()))
                .put(CryptoUtil.decrypt(""), requestTag).put(CryptoUtil.decrypt(""), error.getMessage()).put(CryptoUtil.decrypt(""), header).request();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770742L) {
            System.out.println(elapsed + "");
        }
    }

}
