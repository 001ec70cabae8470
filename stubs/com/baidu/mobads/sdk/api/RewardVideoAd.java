// Stand-in for the Baidu Mobads ad SDK (an ad service, not served): a reward video; loaded, it gets its video; shown once,
// it plays through, verifies the reward and closes.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd {

    public interface RewardVideoAdListener {
        void playCompletion();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String msg);

        void onAdLoaded();

        void onAdShow();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }

    private final String placementId;
    private final RewardVideoAdListener listener;
    private boolean loaded;
    private boolean shown;

    /** {@code surfaceView}: how the video is drawn; the stand-in draws none. */
    public RewardVideoAd(Context context, String placementId, RewardVideoAdListener listener, boolean surfaceView) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** How an app download a tap starts is confirmed. */
    public void setDownloadAppConfirmPolicy(int policy) {
    }

    /** The user and the data the server-side reward callback carries; the stand-in calls no server. */
    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void load() {
        BaiduAdSdk.post(() -> {
            int error = BaiduAdSdk.check(placementId, BaiduAdSdk.REWARD_VIDEO);
            if (error != 0) {
                listener.onAdFailed(error + " " + BaiduAdSdk.message(error));
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        BaiduAdSdk.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }

    public String getECPMLevel() {
        return BaiduAdSdk.ECPM_LEVEL;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason) {
    }
}
