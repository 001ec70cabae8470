// Stand-in for the Pangle (CSJ) ad SDK (ad service): a loaded interstitial, shown in a dialog until closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.StandInViews;

public class TTInteractionAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private AdInteractionListener listener;
    private boolean shown;

    TTInteractionAd(AdSlot adSlot) {
        mediaExtraInfo.put("request_id", UUID.randomUUID().toString());
        mediaExtraInfo.put("code_id", adSlot.getCodeId());
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    /**
     * The listener is ignored; the SDK reports through it the progress of an app the ad downloads.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        View adView = StandInViews.panel(activity, Color.rgb(0, 121, 107));
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        StandInViews.popup(activity, adView, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdDismiss();
            }
        });
    }
}
