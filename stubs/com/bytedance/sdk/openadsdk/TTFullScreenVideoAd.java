// Stand-in for the Pangle (CSJ) ad SDK (ad service): a loaded full-screen video; showing it plays through.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    TTFullScreenVideoAd(AdSlot adSlot) {
        mediaExtraInfo.put("request_id", UUID.randomUUID().toString());
        mediaExtraInfo.put("code_id", adSlot.getCodeId());
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        showFullScreenVideoAd(activity, null, null);
    }

    /** Plays once: shown, video complete, closed. */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        // Nothing plays: show, complete and close fire together on the next main-thread turn, and
        // skip or bar-click never come; in the SDK they follow the user's viewing.
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            l.onAdShow();
            l.onVideoComplete();
            l.onAdClose();
        });
    }
}
