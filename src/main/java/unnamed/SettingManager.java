/*
 * Fetches remote settings on demand and pushes newer ones to registered listeners. The singleton
 * loads SettingStore on construction. checkUpdate throttles requests and compares the response's
 * update time with the stored one; only when it is newer does it update the store and then call
 * every listener. addListener registers a listener at most once and immediately hands it the
 * stored config content.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.List;

public class SettingManager {
    private List<ConfigUpdateListener> listeners = new ArrayList<>();
    private static volatile SettingManager instance;
    /**
     * Set before the request and cleared in both callbacks, so overlapping calls return early.
     */
    private boolean requesting = false;
    /**
     * -1 means no request yet; the > 0 check lets the first call through.
     */
    private long lastRequestTime = -1;
    /**
     * Set by any non-null response, even one whose config later proves missing or stale.
     */
    private boolean hasResponded = false;
    private SettingCallback callback;

    private SettingManager() {
        SettingStore.getInstance().load();
    }

    public static SettingManager getInstance() {
        if (instance == null) {
            synchronized (SettingManager.class) {
                if (instance == null) {
                    instance = new SettingManager();
                }
            }
        }
        return instance;
    }

    public SettingCallback getCallback() {
        return callback;
    }

    public void checkUpdate() {
        if (requesting) {
            return;
        }
        // wait 20 minutes after a successful response, one second otherwise
        int refreshDuration = hasResponded ? 20 * 60 * 1000 : 1000;
        // Example: after a response, with the last request 10 minutes ago, 600000 < 1200000, so it
        // returns without requesting.
        if (lastRequestTime > 0 && System.currentTimeMillis() - lastRequestTime < refreshDuration) {
            return;
        }

        requesting = true;

        // Stamped at send time, so the window counts from the request and also applies after an
        // error.
        lastRequestTime = System.currentTimeMillis();
        SettingApi.requestSetting(new AccessTokenCallback<SettingResponse>() {
            @Override
            public void onSuccess(SettingResponse n) {
                requesting = false;
                if (n == null) {
                    LG.d("SettingPresenter", "setting req error1");
                    return;
                }
                hasResponded = true;
                ConfigUpdateTime updateTime = n.getConfig();
                if (updateTime == null) {
                    LG.d("SettingPresenter", "setting req error2");
                    return;
                }

                // Equal or older update times leave the store and the listeners untouched.
                if (updateTime.getUpdateTime() <= SettingStore.getInstance().getUpdateTime()) {
                    LG.d("SettingPresenter", "setting unchanged no need to update");
                    return;
                }

                LG.d("SettingPresenter", "setting change then update");
                SettingStore.getInstance().update(true, updateTime.getContent(), updateTime);
                // Listeners run after the store update, so the store already holds the new config.
                for (ConfigUpdateListener configUpdateListener : listeners) {
                    configUpdateListener.onConfigUpdate(updateTime.getContent());
                }

            }

            @Override
            public void onError(int i, String s, @Nullable SettingResponse n) {
                LG.d("SettingPresenter", "setting error: " + i + ", " + s);
                // hasResponded stays as it was, so before any response the next attempt may follow
                // one second later.
                requesting = false;
            }
        });
    }

    public void addListener(ConfigUpdateListener configUpdateListener) {
        if (!listeners.contains(configUpdateListener)) {
            listeners.add(configUpdateListener);
        }
        // Replays the stored config even when the listener was already registered.
        if (SettingStore.getInstance().getConfig() != null) {
            configUpdateListener.onConfigUpdate(SettingStore.getInstance().getConfig().getContent());
        }
    }

    public void setCallback(SettingCallback callback) {
        this.callback = callback;
    }
}
