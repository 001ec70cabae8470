/*
 * Loads and shows a Baidu rewarded video for one step of the ad core. loadAfterInit builds the
 * RewardVideoAd with a listener that maps each SDK event onto the ad core's listener, sets the
 * download confirm policy and the reward callback's user id and extra data, and starts the load.
 * The step counts as loaded only when the video has downloaded, and that is where its bidding
 * price is set. doShow plays the ad; a show reports a bidding win at the ad's own level, and
 * biddingECPMLoss reports a loss. A failed load or a failed video download records the failure and
 * moves on to the next step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

public class BaiduRewardVideoAdWorker extends BaseBaiduAdWorker {
    /**
     * Null until loadAfterInit runs; each load builds a new one, and bidding reports are sent only
     * when it exists.
     */
    private RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoAdWorker(Context ctx, AdSource adConfig, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams params, String cyvoFenId) {

        super(ctx, adConfig, positionItem, adListener, params, cyvoFenId);
    }


    /**
     * The base loss handling runs first; the SDK then hears getBiddingFailReason's text, but only
     * once an ad has been built.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        long timestamp = System.currentTimeMillis();
        super.biddingECPMLoss(winner);
        if (rewardVideoAd != null) {
            String winFailureReason = getBiddingFailReason();

            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + winFailureReason);

            rewardVideoAd.biddingFail(winFailureReason);
        }
        long callMethodTime = System.currentTimeMillis() - timestamp;

        if (callMethodTime > 1666250775316L) {
            System.out.println(callMethodTime+"");
        }
    }


    /**
     * Requires loadAfterInit to have run: while rewardVideoAd is still null, this call throws
     * NullPointerException.
     */
    @Override
    protected void doShow(Activity activity) {
        long timestamp = System.currentTimeMillis();
        rewardVideoAd.show();
        long callMethodTime = System.currentTimeMillis() - timestamp;

        if (callMethodTime > 1666250775316L) {
            System.out.println(callMethodTime+"");
        }
    }


    /**
     * Defers to the base: true only in bidding mode, which gates the price set in
     * onVideoDownloadSuccess.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long timestamp = System.currentTimeMillis();
        boolean result = super.isSupportCalculateECPM();
        long callMethodTime = System.currentTimeMillis() - timestamp;

        if (callMethodTime > 1666250775316L) {
            System.out.println(callMethodTime+"");
        }
        return result;

    }

    /**
     * Always reported as a video step.
     */
    @Override
    protected boolean isVideo() {
        long timestamp = System.currentTimeMillis();
        long callMethodTime = System.currentTimeMillis() - timestamp;

        if (callMethodTime > 1666250775316L) {
            System.out.println(callMethodTime+"");
        }
        return true;
    }


    @Override
    protected void loadAfterInit() {
        long timestamp = System.currentTimeMillis();
        // Events that reach the ad core's listener check it for null first; load failures go to
        // the step's own failure handling instead.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {

            // The video played to its end, reported as onVideoFinish.
            @Override
            public void playCompletion() {
                long timestamp = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long callMethodTime = System.currentTimeMillis() - timestamp;

                if (callMethodTime > 1666250775316L) {
                    System.out.println(callMethodTime+"");
                }
            }


            // A click is forwarded as onAdClicked.
            @Override
            public void onAdClick() {
                long timestamp = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long callMethodTime = System.currentTimeMillis() - timestamp;

                if (callMethodTime > 1666250775316L) {
                    System.out.println(callMethodTime+"");
                }
            }

            // The close is forwarded whatever share of the video, playScale, was played.
            @Override
            public void onAdClose(float playScale) {
                long timestamp = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long callMethodTime = System.currentTimeMillis() - timestamp;

                if (callMethodTime > 1666250775316L) {
                    System.out.println(callMethodTime+"");
                }
            }

            // The SDK's message is recorded as the failure reason before the next step is tried.
            @Override
            public void onAdFailed(String errorMsg) {
                long timestamp = System.currentTimeMillis();
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + errorMsg);
                loadFailStat(errorMsg);

                loadNext();
                long callMethodTime = System.currentTimeMillis() - timestamp;

                if (callMethodTime > 1666250775316L) {
                    System.out.println(callMethodTime+"");
                }
            }


            // Only logged: onAdLoaded reaches the ad core's listener from onVideoDownloadSuccess,
            // so the step is announced only once its video has downloaded.
            @Override
            public void onAdLoaded() {
                long timestamp = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long callMethodTime = System.currentTimeMillis() - timestamp;

                if (callMethodTime > 1666250775316L) {
                    System.out.println(callMethodTime+"");
                }
            }

            // Each show reports a bidding win at the ad's own eCPM level whenever the ad object
            // exists; this path does not check bidding mode.
            @Override
            public void onAdShow() {
                long timestamp = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (rewardVideoAd != null) {
                    Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long callMethodTime = System.currentTimeMillis() - timestamp;

                if (callMethodTime > 1666250775316L) {
                    System.out.println(callMethodTime+"");
                }
            }

            // A skip is forwarded as onSkippedVideo, whatever share was played.
            @Override
            public void onAdSkip(float playScale) {
                long timestamp = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long callMethodTime = System.currentTimeMillis() - timestamp;

                if (callMethodTime > 1666250775316L) {
                    System.out.println(callMethodTime+"");
                }
            }

            // onRewardFinish is called for either verify result; onStimulateSuccess follows only
            // when the SDK verified the reward.
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long timestamp = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt("") + rewardVerify);
                if (adListener != null) {
                    adListener.onRewardFinish();
                    if (rewardVerify) {
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        adListener.onStimulateSuccess();
                    }
                }
                long callMethodTime = System.currentTimeMillis() - timestamp;

                if (callMethodTime > 1666250775316L) {
                    System.out.println(callMethodTime+"");
                }
            }

            // Without the video the ad cannot play, so a failed download fails the step and the
            // next one is tried.
            @Override
            public void onVideoDownloadFailed() {
                long timestamp = System.currentTimeMillis();
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt(""));
                loadFailStat(CryptoUtil.decrypt(""));
                loadNext();
                long callMethodTime = System.currentTimeMillis() - timestamp;

                if (callMethodTime > 1666250775316L) {
                    System.out.println(callMethodTime+"");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long timestamp = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // In bidding mode the price is set before onAdLoaded, so the ad core has it when
                // the step is announced; a level of "800" gives 8.0.
                if (isSupportCalculateECPM()) {//竞价逻辑
                    double ecpm = convertEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long callMethodTime = System.currentTimeMillis() - timestamp;

                if (callMethodTime > 1666250775316L) {
                    System.out.println(callMethodTime+"");
                }
            }
        },false);
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id and extra data come from the base class and are handed to the SDK for the
        // reward callback.
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData());
        // Results arrive only through the listener built above.
        rewardVideoAd.load();
        long callMethodTime = System.currentTimeMillis() - timestamp;

        if (callMethodTime > 1666250775316L) {
            System.out.println(callMethodTime+"");
        }
    }
}
