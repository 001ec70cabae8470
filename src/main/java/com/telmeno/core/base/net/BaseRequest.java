package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * The base of the ad core's requests to one of its platform's functions.
 */
public abstract class BaseRequest {

    protected final Context context;

    /** The queue this request's calls go through. */
    protected final RequestQueue requestMode;

    protected BaseRequest(Context context) {
        this.context = context;
        this.requestMode = RequestQueues.getRequestQueue(context);
    }

    /** The platform function this request calls. */
    protected abstract String getFunName();
}
