// Stand-in for the GDT (Tencent) ad SDK (ad service): starts with an app id; its ads load only once it has.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

public final class GDTAdSdk {

    private static volatile String appId;
    private static final GDTAdManager manager = new GDTAdManager();

    private GDTAdSdk() {
    }

    /** Starts the SDK; an empty app id leaves it unstarted. */
    public static void init(Context context, String id) {
        if (context != null && !TextUtils.isEmpty(id)) {
            appId = id;
        }
    }

    public static boolean isInitSuccess() {
        return appId != null;
    }

    public static GDTAdManager getGDTAdManger() {
        return manager;
    }
}
