// Stand-in for the Baidu Mobads ad SDK (an ad service, not served): starts with an app id; holds the placement ids this app
// owns on the network by ad format, and answers the SDK's loads on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class BaiduAdSdk {

    static final int REWARD_VIDEO = 1;
    static final int SPLASH = 2;
    static final int EXPRESS_INTERSTITIAL = 3;
    static final int EXPRESS_FEED = 4;
    static final int NATIVE = 5;
    static final int NATIVE_VIDEO = 6;

    static final int NOT_STARTED = 1002;
    static final int NO_AD = 1003;

    /** The price of the stand-in's ads, in cents, as its ads tell it. */
    static final String ECPM_LEVEL = "1500";

    private static final Map<String, Integer> FORMATS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile String appsid;

    static {
        FORMATS.put("9000001", REWARD_VIDEO);
        FORMATS.put("9000002", SPLASH);
        FORMATS.put("9000003", EXPRESS_INTERSTITIAL);
        FORMATS.put("9000004", EXPRESS_FEED);
        FORMATS.put("9000005", NATIVE);
        FORMATS.put("9000006", NATIVE_VIDEO);
    }

    private BaiduAdSdk() {
    }

    /** Starts the SDK for its ads; an empty app id leaves it unstarted. Tells whether it runs. */
    public static boolean init(Context context, String appId) {
        if (context != null && !TextUtils.isEmpty(appId)) {
            appsid = appId;
        }
        return appsid != null;
    }

    /** The error code a load of that placement gets, or 0 when it gets an ad of one of those formats. */
    static int check(String placementId, int... formats) {
        if (appsid == null) {
            return NOT_STARTED;
        }
        Integer registered = placementId == null ? null : FORMATS.get(placementId);
        for (int format : formats) {
            if (registered != null && registered == format) {
                return 0;
            }
        }
        return NO_AD;
    }

    static boolean isVideo(String placementId) {
        Integer registered = FORMATS.get(placementId);
        return registered != null && registered == NATIVE_VIDEO;
    }

    static String message(int code) {
        return code == NOT_STARTED ? "sdk not started" : "no ad for this placement";
    }

    /** Runs the SDK's answer on the main thread, as the SDK answers. */
    static void post(Runnable answer) {
        MAIN.post(answer);
    }

    static void postDelayed(Runnable answer, long delayMillis) {
        MAIN.postDelayed(answer, delayMillis);
    }
}
