package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.net.URI;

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
                    queue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(RequestQueues::toPlatformHost));
                }
            }
        }
        return queue;
    }

    /**
     * A request's URL on the platform's host that the setting "adplatform.server.host" names (such as
     * http://localhost:8090/), with its path and query kept; the URL itself when the setting is not given.
     */
    static String toPlatformHost(String url) {
        String host = System.getProperty("adplatform.server.host");
        if (host == null || host.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return host.replaceAll("/+$", "") + uri.getRawPath() + query;
    }
}
