package com.telmeno.core.base.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public head that every backend call carries: which device asks, and from which build.
 */
public final class NetHeaderUtils {

    private NetHeaderUtils() {
    }

    /**
     * A fresh object on each call, so callers may add their own fields to it. A device without an
     * Android ID sends no deviceId.
     */
    public static JSONObject getPheadJson(Context context) {
        JSONObject phead = new JSONObject();
        try {
            phead.put("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            phead.put("platform", "android");
            phead.put("pkgName", context.getPackageName());
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            phead.put("versionName", info.versionName);
            phead.put("versionCode", info.versionCode);
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return phead;
    }
}
