/*
 * Reads the device's Android ID from secure settings, and returns an empty string instead of null
 * when none is set.
 */
package com.telmeno.core.base.net;

import android.content.Context;
import android.provider.Settings;

/**
 * Device values the ad core's requests carry.
 */
public final class NetDeviceUtils {

    private NetDeviceUtils() {
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
