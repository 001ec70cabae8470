package com.telmeno.core.base.net;

/**
 * The answer to a request of the ad core: its parsed result, or why it failed.
 */
public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFail(String error);
}
