// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): start-up and the widget factory. It starts with any
// settings file once it has a context, and tells its init listener on the main thread.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DPSdk {

    private static volatile boolean initSuccess;
    private static Context appContext;
    private static final IDPWidgetFactory FACTORY = new StandInWidgetFactory();

    private DPSdk() {
    }

    public static void init(Context context, String settingsFileName, DPSdkConfig sdkConfig) {
        boolean success = context != null;
        if (success) {
            appContext = context.getApplicationContext();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            initSuccess = success;
            if (sdkConfig != null && sdkConfig.initListener != null) {
                sdkConfig.initListener.onInitComplete(success, success ? "success" : "no context");
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    static Context context() {
        return appContext;
    }
}
