package com.telmeno.core.base.net;

/**
 * Hands a request's answer to its callback, if it has one.
 */
public final class NetCallbackHelper {

    private NetCallbackHelper() {
    }

    public static <T> void success(RequestCallback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public static <T> void error(RequestCallback<T> callback, String error) {
        if (callback != null) {
            callback.onFail(error);
        }
    }
}
