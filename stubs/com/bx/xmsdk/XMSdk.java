// Stand-in for the Xiaoman scene SDK (XMSdk; a content and ad service, not served): start-up and the statistics of its materials.
package com.bx.xmsdk;

import android.content.Context;
import android.text.TextUtils;

public final class XMSdk {

    private static volatile boolean started;

    private XMSdk() {
    }

    /** Starts with the app's key and secret; without them it stays stopped. */
    public static void init(Context context, String appKey, String appSecret) {
        started = context != null && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret);
    }

    public static void setDebug(boolean debug) {
    }

    public static boolean isStarted() {
        return started;
    }

    /** Counts a tap on a placement's material. */
    public static void click(String userId, String placeId, String placeMaterialId, String materialId) {
    }

    /** Counts a placement's material shown. */
    public static void exposure(String userId, String placeId, String placeMaterialId, String materialId) {
    }
}
