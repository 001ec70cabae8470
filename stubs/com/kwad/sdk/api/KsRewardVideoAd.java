// Stand-in for the Kuaishou ad SDK (an ad service, not served): a reward video; shown once, it plays through, is verified
// and its page closes.
package com.kwad.sdk.api;

import android.app.Activity;

public final class KsRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onExtraRewardVerify(int extraRewardType);

        void onPageDismiss();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onRewardVerify();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);
    }

    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd() {
    }

    /** Whether the ad may still be shown. */
    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        KsLoadManager.post(() -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                listener.onPageDismiss();
            }
        });
    }
}
