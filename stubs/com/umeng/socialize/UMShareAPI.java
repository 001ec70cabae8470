// Stand-in for Umeng Share (a sign-in service, not served by Maven Central): a platform counts as
// installed when its app is; a sign-in asks that app for the user's profile, and the answer it hands
// back to the activity (forwarded to onActivityResult) decides the callback: a profile completes,
// a cancel cancels, anything else fails.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public final class UMShareAPI {

    /** The request code of the sign-in request to the platform's app. */
    public static final int REQUEST_CODE_AUTH = 10103;

    /** The action of that request. */
    public static final String ACTION_AUTH = "com.umeng.socialize.AUTH";

    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMAuthListener pendingListener;

    private SHARE_MEDIA pendingMedia;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        if (activity == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(media.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        if (activity == null) {
            listener.onError(media, ACTION_GET_PROFILE, new IllegalStateException("no activity"));
            return;
        }
        pendingListener = listener;
        pendingMedia = media;
        listener.onStart(media);
        activity.startActivityForResult(new Intent(ACTION_AUTH).setPackage(media.getPackageName()), REQUEST_CODE_AUTH);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_AUTH || pendingListener == null) {
            return;
        }
        UMAuthListener listener = pendingListener;
        SHARE_MEDIA media = pendingMedia;
        pendingListener = null;
        pendingMedia = null;
        Bundle extras = data == null ? null : data.getExtras();
        if (resultCode == Activity.RESULT_OK && extras != null && !extras.isEmpty()) {
            Map<String, String> profile = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                profile.put(key, value == null ? null : String.valueOf(value));
            }
            listener.onComplete(media, ACTION_GET_PROFILE, profile);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel(media, ACTION_GET_PROFILE);
        } else {
            listener.onError(media, ACTION_GET_PROFILE, new IllegalStateException("sign-in failed: " + resultCode));
        }
    }
}
