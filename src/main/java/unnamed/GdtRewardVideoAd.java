/*
 * Adapts the ad SDK's full-screen UnifiedInterstitialAD to the RewardVideoLoader contract, so a
 * reward-video position can be served by it. loadAd builds the SDK ad with an anonymous listener,
 * applies the mute setting and starts a full-screen load. The SDK then calls back, and the
 * listener maps those callbacks onto the shared IAdListener events, or onto loadNext and
 * loadFailStat when loading fails. The interstitialAd field is shared by every method: showing,
 * bidding reports, destroy and the reflective advertiser lookup all act on the instance the last
 * loadAd created. Each method times its body and prints the elapsed milliseconds only above a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.torreren.app.CryptoUtil;

import org.json.JSONObject;

/**
 * Subclass hooks such as loadAd, doShow and the bidding reports are overridden here. Fields such
 * as activity, positionId, extraParam, mutedConfig, adListener and winPrice come from the
 * RewardVideoLoader base.
 */
public class GdtRewardVideoAd extends RewardVideoLoader {
    /**
     * Holds the SDK ad created by the latest loadAd. It stays null until loadAd gets past its
     * activity check, and the null-guarded methods skip their SDK call until then.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtRewardVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String tagPrefix) {
        super(context, adSource, positionConfigItem, adListener, params, tagPrefix);
    }

    /**
     * Turns the inherited mutedConfig into the SDK's video option. A value of 0 leaves the SDK
     * defaults untouched, 1 mutes both autoplay and the detail page, and any other value, for
     * example 2, unmutes both.
     */
    private void configMuted() {
        long startTimeMillis = System.currentTimeMillis();
        {
            // Nothing is applied while the ad is not yet built, so this only works when called
            // after interstitialAd is assigned.
            if (interstitialAd !=null && mutedConfig != 0) {
                VideoOption option = null;

                if (mutedConfig == 1) {
                    option = new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build();
                } else {
                    option = new VideoOption.Builder().setAutoPlayMuted(false).setDetailPageMuted(false).build();
                }
                interstitialAd.setVideoOption(option);
            }
        }
        // The elapsed time is printed only when it exceeds the constant below. The same timing
        // wrapper closes every method in this class.
        long takes = System.currentTimeMillis() - startTimeMillis;
        if (takes > 1666250768932L) {
            System.out.println(takes+"");
        }
    }

    @Override
    public void destroy() {
        long startTimeMillis = System.currentTimeMillis();
        {
            // The base class is torn down first, then the SDK ad is released if one was ever
            // created.
            super.destroy();
            {
                if (interstitialAd != null) interstitialAd.destroy();
            }
        }
        long takes = System.currentTimeMillis() - startTimeMillis;
        if (takes > 1666250768932L) {
            System.out.println(takes+"");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTimeMillis = System.currentTimeMillis();
        {
            // The SDK draws the ad full screen over the given activity. Before any load, or after
            // a load failed to create the ad, nothing is shown.
            if (interstitialAd != null) interstitialAd.showFullScreenAD(activity);
        }
        long takes = System.currentTimeMillis() - startTimeMillis;
        if (takes > 1666250768932L) {
            System.out.println(takes+"");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTimeMillis = System.currentTimeMillis();
        // This loader always reports itself as a reward-video source, although the SDK object is a
        // full-screen interstitial.
        AdSourceType returnValue = AdSourceType.REWARD_VIDEO;
        long takes = System.currentTimeMillis() - startTimeMillis;
        if (takes > 1666250768932L) {
            System.out.println(takes+"");
        }
        return returnValue;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTimeMillis = System.currentTimeMillis();
        // Any Throwable from the reflective walk propagates to the caller, because this method
        // declares Throwable.
        JSONObject returnValue = readAdvertiserInfo();
        long takes = System.currentTimeMillis() - startTimeMillis;
        if (takes > 1666250768932L) {
            System.out.println(takes+"");
        }
        return returnValue;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTimeMillis = System.currentTimeMillis();
        // Returning true tells callers that this source can supply an eCPM price. That price is
        // filled in by updateCurEcpmPrice when an ad is received.
        boolean returnValue = true;
        long takes = System.currentTimeMillis() - startTimeMillis;
        if (takes > 1666250768932L) {
            System.out.println(takes+"");
        }
        return returnValue;
    }

    @Override
    protected boolean isVideo() {
        long startTimeMillis = System.currentTimeMillis();
        // This source is always treated as video.
        boolean returnValue = true;
        long takes = System.currentTimeMillis() - startTimeMillis;
        if (takes > 1666250768932L) {
            System.out.println(takes+"");
        }
        return returnValue;
    }

    @Override
    protected void reportBiddingLoss(String mediaAgentId, int priceCent) {
        long startTimeMillis = System.currentTimeMillis();
        {
            // Loss reports are sent only once an SDK ad exists. A loss before loadAd therefore
            // produces neither the log line nor the notification.
            if (interstitialAd != null) {
                Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + mediaAgentId + CryptoUtil.decrypt("") + "" + priceCent);
                // The losing price in cents and the competing agent id are passed straight to the
                // SDK, with the fixed second argument 1.
                interstitialAd.sendLossNotification(priceCent, 1, mediaAgentId);
            }
        }
        long takes = System.currentTimeMillis() - startTimeMillis;
        if (takes > 1666250768932L) {
            System.out.println(takes+"");
        }
    }

    @Override
    protected void loadAd() {
        long startTimeMillis = System.currentTimeMillis();
        {
            // Without an activity the SDK ad cannot be built. The request is handed to the next
            // source, the failure is recorded, and in debug builds a toast shows the message.
            if (activity == null) {
                String msg = CryptoUtil.decrypt("");
                Logger.logi(AD_LOG_TAG, msg);
                // The next source is requested before this failure is recorded, so failover does
                // not wait on the statistics call.
                loadNext();
                loadFailStat(msg);
                if (AdConfigHolder.getParams().isDebug()) {
                    android.widget.Toast.makeText(context, CryptoUtil.decrypt("") + cyvoFenId + " " + msg, android.widget.Toast.LENGTH_SHORT).show();
                }
                long takes = System.currentTimeMillis() - startTimeMillis;
                if (takes > 1666250768932L) {
                    System.out.println(takes+"");
                }
                return;
            }
            // Every callback of this listener runs after loadFullScreenAD has been called, by
            // which time interstitialAd has already been assigned.
            UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    long startTimeMillis = System.currentTimeMillis();
                    {
                        Logger.logi(null, CryptoUtil.decrypt(""));
                        // The eCPM value and level are read from the SDK at receive time and
                        // stored through the base class. They are used later for bidding and price
                        // calculation.
                        updateCurEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                        // This flag is set before onAdLoaded fires, so listeners that check it
                        // from inside onAdLoaded already see true.
                        loadSucceed = true;
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        // The media listener is attached only after the ad arrives. Most of its
                        // callbacks only log; onVideoComplete is the one that reaches adListener.
                        interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                            @Override
                            public void onVideoInit() {
                                long startTimeMillis = System.currentTimeMillis();
                                {
                                    Logger.logi(null, CryptoUtil.decrypt(""));
                                }
                                long takes = System.currentTimeMillis() - startTimeMillis;
                                if (takes > 1666250768931L) {
                                    System.out.println(takes+"");
                                }
                            }

                            @Override
                            public void onVideoLoading() {
                                long startTimeMillis = System.currentTimeMillis();
                                {
                                    Logger.logi(null, CryptoUtil.decrypt(""));

                                }
                                long takes = System.currentTimeMillis() - startTimeMillis;
                                if (takes > 1666250768931L) {
                                    System.out.println(takes+"");
                                }
                            }

                            @Override
                            public void onVideoReady(long l) {
                                long startTimeMillis = System.currentTimeMillis();
                                {
                                    Logger.logi(null, CryptoUtil.decrypt("") + l);

                                }
                                long takes = System.currentTimeMillis() - startTimeMillis;
                                if (takes > 1666250768931L) {
                                    System.out.println(takes+"");
                                }
                            }

                            @Override
                            public void onVideoStart() {
                                long startTimeMillis = System.currentTimeMillis();
                                {
                                    Logger.logi(null, CryptoUtil.decrypt(""));

                                }
                                long takes = System.currentTimeMillis() - startTimeMillis;
                                if (takes > 1666250768931L) {
                                    System.out.println(takes+"");
                                }
                            }

                            @Override
                            public void onVideoPause() {
                                long startTimeMillis = System.currentTimeMillis();
                                {
                                    Logger.logi(null, CryptoUtil.decrypt(""));

                                }
                                long takes = System.currentTimeMillis() - startTimeMillis;
                                if (takes > 1666250768931L) {
                                    System.out.println(takes+"");
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                long startTimeMillis = System.currentTimeMillis();
                                {
                                    Logger.logi(null, CryptoUtil.decrypt(""));
                                    // Video completion is forwarded as onVideoFinish. This is
                                    // separate from the reward, which is granted on close.
                                    if (adListener != null) {
                                        adListener.onVideoFinish();
                                    }
                                }
                                long takes = System.currentTimeMillis() - startTimeMillis;
                                if (takes > 1666250768931L) {
                                    System.out.println(takes+"");
                                }
                            }

                            @Override
                            public void onVideoError(AdError adError) {
                                long startTimeMillis = System.currentTimeMillis();
                                {
                                    // The error message and code are appended only when the SDK
                                    // passes an error object, and otherwise nothing is appended.
                                    Logger.logi(null, CryptoUtil.decrypt("") + (adError != null ? CryptoUtil.decrypt("") + adError.getErrorMsg() + CryptoUtil.decrypt("") + adError.getErrorCode() : ""));

                                }
                                long takes = System.currentTimeMillis() - startTimeMillis;
                                if (takes > 1666250768931L) {
                                    System.out.println(takes+"");
                                }
                            }

                            @Override
                            public void onVideoPageOpen() {
                                long startTimeMillis = System.currentTimeMillis();
                                {
                                    Logger.logi(null, CryptoUtil.decrypt(""));

                                }
                                long takes = System.currentTimeMillis() - startTimeMillis;
                                if (takes > 1666250768931L) {
                                    System.out.println(takes+"");
                                }
                            }

                            @Override
                            public void onVideoPageClose() {
                                long startTimeMillis = System.currentTimeMillis();
                                {
                                    Logger.logi(null, CryptoUtil.decrypt(""));

                                }
                                long takes = System.currentTimeMillis() - startTimeMillis;
                                if (takes > 1666250768931L) {
                                    System.out.println(takes+"");
                                }
                            }
                        });
                    }
                    long takes = System.currentTimeMillis() - startTimeMillis;
                    if (takes > 1666250768932L) {
                        System.out.println(takes+"");
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    long startTimeMillis = System.currentTimeMillis();
                    // A tracking request with these fixed arguments is issued before anything else
                    // on a failed load.
                    requestTrackingUrl("", 0, 3);
                    String msg = CryptoUtil.decrypt("") + adError.getErrorMsg();
                    Logger.logi(null, msg);
                    // On failure the next source is loaded first. Then the SDK code and message
                    // are joined into the failure statistic.
                    loadNext();
                    loadFailStat(adError.getErrorCode() + CryptoUtil.decrypt("") + adError.getErrorMsg());
                    long takes = System.currentTimeMillis() - startTimeMillis;
                    if (takes > 1666250768932L) {
                        System.out.println(takes+"");
                    }

                }

                @Override
                public void onADOpened() {
                    long startTimeMillis = System.currentTimeMillis();
                    {
                        Logger.logi(null, CryptoUtil.decrypt(""));

                    }
                    long takes = System.currentTimeMillis() - startTimeMillis;
                    if (takes > 1666250768932L) {
                        System.out.println(takes+"");
                    }
                }

                @Override
                public void onADExposure() {
                    long startTimeMillis = System.currentTimeMillis();
                    {
                        Logger.logi(null, CryptoUtil.decrypt(""));
                        // Exposure, not onADOpened, is what counts as the ad being shown to
                        // listeners.
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }
                    long takes = System.currentTimeMillis() - startTimeMillis;
                    if (takes > 1666250768932L) {
                        System.out.println(takes+"");
                    }
                }

                @Override
                public void onADClicked() {
                    long startTimeMillis = System.currentTimeMillis();
                    {
                        Logger.logi(null, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                    long takes = System.currentTimeMillis() - startTimeMillis;
                    if (takes > 1666250768932L) {
                        System.out.println(takes+"");
                    }
                }

                @Override
                public void onADLeftApplication() {
                    long startTimeMillis = System.currentTimeMillis();
                    {

                    }
                    long takes = System.currentTimeMillis() - startTimeMillis;
                    if (takes > 1666250768932L) {
                        System.out.println(takes+"");
                    }
                }

                @Override
                public void onADClosed() {
                    long startTimeMillis = System.currentTimeMillis();
                    {
                        Logger.logi(null, CryptoUtil.decrypt(""));
                        if (adListener != null) {

                            // On close, onRewardFinish fires before onAdClosed, and it fires
                            // whether or not onVideoComplete was ever seen.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }

                    }
                    long takes = System.currentTimeMillis() - startTimeMillis;
                    if (takes > 1666250768932L) {
                        System.out.println(takes+"");
                    }
                }

                @Override
                public void onRenderSuccess() {
                    long startTimeMillis = System.currentTimeMillis();

                    long takes = System.currentTimeMillis() - startTimeMillis;
                    if (takes > 1666250768932L) {
                        System.out.println(takes+"");
                    }
                }

                @Override
                public void onRenderFail() {
                    long startTimeMillis = System.currentTimeMillis();

                    long takes = System.currentTimeMillis() - startTimeMillis;
                    if (takes > 1666250768932L) {
                        System.out.println(takes+"");
                    }
                }

                @Override
                public void onVideoCached() {
                    long startTimeMillis = System.currentTimeMillis();
                    {
                        Logger.logi(null, CryptoUtil.decrypt(""));

                    }
                    long takes = System.currentTimeMillis() - startTimeMillis;
                    if (takes > 1666250768932L) {
                        System.out.println(takes+"");
                    }
                }

            };
            // Without an extra parameter the three-argument constructor is used. Otherwise
            // extraParam is passed through the five-argument form, with null in the fourth
            // position.
            if (TextUtils.isEmpty(extraParam)) {
                interstitialAd = new UnifiedInterstitialAD(
                        activity, // 展示广告的Activity
                        positionId, // 广告位ID
                        interstitialListener);
            } else {
                interstitialAd = new UnifiedInterstitialAD(
                        activity, // 展示广告的Activity
                        positionId, // 广告位ID
                        interstitialListener,
                        null,
                        extraParam);
            }

        }
        // The mute option must be applied after the ad object exists and before loading starts.
        // Otherwise configMuted finds a null field and skips.
        configMuted();
        // Reaching this line means one of the two branches above has just assigned interstitialAd.
        interstitialAd.loadFullScreenAD();
        long takes = System.currentTimeMillis() - startTimeMillis;
        if (takes > 1666250768932L) {
            System.out.println(takes+"");
        }
    }

    @Override
    protected void reportBiddingWin() {
        long startTimeMillis = System.currentTimeMillis();
        {
            // The win price held by the base class is reported, and only when an SDK ad exists.
            if (interstitialAd != null) interstitialAd.sendWinNotification(winPrice);
        }
        long takes = System.currentTimeMillis() - startTimeMillis;
        if (takes > 1666250768932L) {
            System.out.println(takes+"");
        }
    }

    // walks the SDK's internal fields by reflection down to the advertiser JSON
    protected JSONObject readAdvertiserInfo() throws Throwable {
        long startTimeMillis = System.currentTimeMillis();
        // This must run after loadAd has created the ad. With a null field, getClass throws
        // NullPointerException.
        UnifiedInterstitialAD adWrap = interstitialAd;
        // Each step reads one field by name from the object the previous step returned, resolved
        // against the class passed as the second argument. If any step yields null, the next
        // getClass call throws.
        Class wrapSuper = adWrap.getClass().getSuperclass();
        // The first field is looked up on the grandparent of the ad object's runtime class, not on
        // its own class.
        Object adBooster = FieldReflector.getField(adWrap, wrapSuper.getSuperclass(), CryptoUtil.decrypt(""));
        Object deploy = FieldReflector.getField(adBooster, adBooster.getClass(), CryptoUtil.decrypt(""));
        Object data = FieldReflector.getField(deploy, deploy.getClass(), CryptoUtil.decrypt(""));
        Object adInfo = FieldReflector.getField(data, data.getClass(), CryptoUtil.decrypt(""));
        // The final field is read against the superclass of adInfo's class and is cast to
        // JSONObject. Any other type there causes a ClassCastException.
        JSONObject advObj = (JSONObject) FieldReflector.getField(adInfo, adInfo.getClass().getSuperclass(), CryptoUtil.decrypt(""));
        long takes = System.currentTimeMillis() - startTimeMillis;
        if (takes > 1666250768932L) {
            System.out.println(takes+"");
        }
        return advObj;
    }
}
