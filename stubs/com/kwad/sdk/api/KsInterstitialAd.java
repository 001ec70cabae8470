// Stand-in for the Kuaishou ad SDK (an ad service, not served): an interstitial; shown in a popup over the activity, a tap
// on it is a click, and it stays until closed.
package com.kwad.sdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import standin.StandInViews;

public final class KsInterstitialAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdClosed();

        void onAdShow();

        void onPageDismiss();

        void onSkippedAd();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }

    private AdInteractionListener listener;
    private boolean shown;

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || activity == null || activity.isFinishing()) {
            return;
        }
        shown = true;
        View view = StandInViews.label(activity, Color.rgb(0, 121, 107));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        StandInViews.popup(activity, view, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClosed();
                listener.onPageDismiss();
            }
        });
    }
}
