// Stand-in for the Pangle (CSJ) ad SDK (ad service): starts with an app id and serves ads from AdInventory.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static volatile TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null || adConfig == null || TextUtils.isEmpty(adConfig.getAppId())) {
                if (callback != null) {
                    callback.fail(4000, "app id missing");
                }
                return;
            }
            config = adConfig;
            if (callback != null) {
                callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
