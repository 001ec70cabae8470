// Stand-in for the Kuaishou ad and content SDK (an ad and content service, not served): starts with an app id, and hands
// out the SDK's loader of content pages and ads.
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public final class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static volatile String appId;

    private KsAdSDK() {
    }

    /** Starts the SDK for its ads; an empty app id leaves it unstarted. Tells whether it runs. */
    public static boolean init(Context context, String id) {
        if (context != null && !TextUtils.isEmpty(id)) {
            appId = id;
        }
        return appId != null;
    }

    static boolean isStarted() {
        return appId != null;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
