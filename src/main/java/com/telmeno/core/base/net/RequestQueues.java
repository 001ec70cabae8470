package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one request queue the ad core's requests go through.
 */
public final class RequestQueues {

    private static volatile RequestQueue queue;

    private RequestQueues() {
    }

    public static RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            synchronized (RequestQueues.class) {
                if (queue == null) {
                    queue = Volley.newRequestQueue(context.getApplicationContext());
                }
            }
        }
        return queue;
    }
}
