package com.telmeno.core.adcore.core;

import android.app.Application;

/**
 * The ad core's settings and its hold on the application, as its init hands them over.
 */
public final class AdConfigHolder {

    private static Application application;

    private static boolean debug;

    private AdConfigHolder() {
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return debug;
    }
}
