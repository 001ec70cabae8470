// Stand-in for the GDT (Tencent) ad SDK (ad service): the placement ids this app owns on the network, by ad format.
package com.qq.e.comm.managers;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public final class AdInventory {

    public static final int REWARD_VIDEO = 1;
    public static final int INTERSTITIAL = 2;
    public static final int FULL_SCREEN = 3;
    public static final int SPLASH = 4;
    public static final int BANNER = 5;
    public static final int NATIVE_EXPRESS = 6;
    public static final int NATIVE_UNIFIED = 7;

    static final int NOT_STARTED = 2001;
    static final int NO_AD = 5004;

    private static final Map<String, Integer> FORMATS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static {
        FORMATS.put("8000000001", REWARD_VIDEO);
        FORMATS.put("8000000002", INTERSTITIAL);
        FORMATS.put("8000000003", FULL_SCREEN);
        FORMATS.put("8000000004", SPLASH);
        FORMATS.put("8000000005", BANNER);
        FORMATS.put("8000000006", NATIVE_EXPRESS);
        FORMATS.put("8000000007", NATIVE_UNIFIED);
    }

    private AdInventory() {
    }

    /** Why a load of that placement gets no ad: null when it gets one. */
    public static AdError check(String posId, int format) {
        if (!GDTAdSdk.isInitSuccess()) {
            return new AdError(NOT_STARTED, "sdk not started");
        }
        Integer registered = posId == null ? null : FORMATS.get(posId);
        return registered != null && registered == format ? null : new AdError(NO_AD, "no ad for this placement");
    }

    /** Runs the SDK's answer on the main thread, as the SDK answers. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    public static void postDelayed(Runnable answer, long delayMillis) {
        MAIN.postDelayed(answer, delayMillis);
    }
}
