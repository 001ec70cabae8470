// Stand-in for the Shumei SmAntiFraud SDK (device fingerprint service): gives this install a lasting device id.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Set;
import java.util.UUID;

public final class SmAntiFraud {

    public interface IServerSmidCallback {
        void onSuccess(String deviceId);

        void onError(int code);
    }

    public static class SmOption {
        private String appId;

        /**
         * Organization, public key and the not-collect set are ignored here, whereas the real SDK
         * uses them in its requests to the fingerprint server.
         */
        public void setOrganization(String organization) {
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
        }

        public void setNotCollect(Set<String> notCollect) {
        }
    }

    static final int ERROR_NO_APP_ID = 1;

    private static volatile String deviceId = "";
    private static volatile IServerSmidCallback callback;

    private SmAntiFraud() {
    }

    /** Starts collecting; the registered callback then hears the device id, or an error for a missing app id. */
    public static void create(Context context, SmOption option) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            IServerSmidCallback listener = callback;
            if (option == null || TextUtils.isEmpty(option.appId)) {
                if (listener != null) {
                    listener.onError(ERROR_NO_APP_ID);
                }
                return;
            }
            SharedPreferences prefs = app.getSharedPreferences("smantifraud", Context.MODE_PRIVATE);
            String id = prefs.getString("device_id", null);
            if (id == null) {
                // The id is minted locally and kept in preferences, whereas the real SDK gets it
                // from the fingerprint server.
                id = "SM" + UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", id).apply();
            }
            deviceId = id;
            if (listener != null) {
                listener.onSuccess(id);
            }
        });
    }

    public static void registerServerIdCallback(IServerSmidCallback serverSmidCallback) {
        callback = serverSmidCallback;
    }

    /** The device id, or "" before it is known. */
    public static String getDeviceId() {
        return deviceId;
    }
}
