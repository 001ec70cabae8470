/*
 * Loads and shows a full-screen video ad from the ad SDK as the reward-video source of a bidding
 * loader. loadAd builds an AdSlot and requests the video. On success it stores the ad and a shared
 * interaction listener in fields and reports onAdLoaded. On error it hands off with loadNext and
 * records a failure. doShow uses those fields later, so it needs a successful load first; the
 * interaction listener relays click, show, skip, completion and close to the IAdListener and shows
 * or hides a video tip.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telmeno.core.adcore.ad.controller.TipController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Supplies the hooks a bidding loader needs: slot building, token, load, show, source type and
 * advertiser data, all tied to the same positionId.
 */
public class TtRewardVideoAd extends BiddingAdLoader {
    /**
     * Set only in onFullScreenVideoAdLoad and replaced on each successful load; stays null until
     * then, which doShow checks and getAdvertiserJson does not.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built together with the ad at load time and attached again in doShow, so show-time callbacks
     * reach the same listener.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    public TtRewardVideoAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, adSource, position, adListener, adWorkerParams, requestId);
    }

    /**
     * Shared by loadAd and getBiddingToken, so the bidding token and the actual request describe
     * the same slot.
     */
    private AdSlot creatAdSlot() {
        long ts = System.currentTimeMillis();
        // The slot uses positionId as its code ID, a fixed 500 by 500 express size and deep-link
        // support.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty treats null and "" alike, so a slot without bid markup becomes a plain
        // request by code ID.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder = builder.withBid(bidAdm);
        }
        // Runs after withBid and before build, so extra parameters land on the same builder and
        // cannot be lost by a later rebuild.
        applyExtraParams(builder);
        AdSlot adSlot = builder.build();

        long payTs = System.currentTimeMillis() - ts;
        if (payTs > 1666250766112L) {
            System.out.println(payTs+"");
        }
        return adSlot;
    }

    @Override
    protected void doShow(Activity activity) {
        long ts = System.currentTimeMillis();
        // With no loaded ad or no activity nothing is shown and no listener callback fires, so the
        // caller gets no show or close event.
        if(fullScreenVideoAd != null && activity != null){

            // Listeners are set again right before display, after the ones set at load, so the ad
            // reports to this instance at show time.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity,TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);

        }

        long payTs = System.currentTimeMillis() - ts;
        if (payTs > 1666250766112L) {
            System.out.println(payTs+"");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long ts = System.currentTimeMillis();

        long payTs = System.currentTimeMillis() - ts;
        if (payTs > 1666250766112L) {
            System.out.println(payTs+"");
        }
        // Reports the reward-video type although the ad is loaded through the full-screen video
        // API.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long ts = System.currentTimeMillis();
        JSONObject object = getAdvertiserJson();

        long payTs = System.currentTimeMillis() - ts;
        if (payTs > 1666250766112L) {
            System.out.println(payTs+"");
        }
        return object;
    }

    @Override
    protected String getBiddingToken() {
        long ts = System.currentTimeMillis();
        // Built from a fresh slot by creatAdSlot, so it includes the bid markup if bidAdm is
        // already set.
        String token = TTAdSdk.getAdManager().getBiddingToken(creatAdSlot(),true,8);

        long payTs = System.currentTimeMillis() - ts;
        if (payTs > 1666250766112L) {
            System.out.println(payTs+"");
        }
        return token;
    }

    @Override
    protected boolean isVideo() {
        long ts = System.currentTimeMillis();

        long payTs = System.currentTimeMillis() - ts;
        if (payTs > 1666250766112L) {
            System.out.println(payTs+"");
        }
        // Always true: this source is video-based.
        return true;
    }

    @Override
    protected void loadAd() {
        long ts = System.currentTimeMillis();
        // The slot and native loader are created per call; the result arrives only through the
        // callbacks below.
        AdSlot adSlot = creatAdSlot();
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long ts = System.currentTimeMillis();
                Logger.loge(AD_LOG_TAG,toString()+CryptoUtil.decrypt("")+cyvoFenId+CryptoUtil.decrypt("")+positionId+CryptoUtil.decrypt("")+i+CryptoUtil.decrypt("")+s);
                // Failure moves on to the next source first, then records the SDK's error code and
                // message for stats.
                loadNext();
                loadFailStat(i+CryptoUtil.decrypt("")+ s);

                long payTs = System.currentTimeMillis() - ts;
                if (payTs > 1666250766111L) {
                    System.out.println(payTs+"");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long ts = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG,toString()+CryptoUtil.decrypt("")+cyvoFenId+CryptoUtil.decrypt("")+positionId);
                // Stored before anything else so the listeners and later calls to doShow and
                // getAdvertiserJson see this ad.
                fullScreenVideoAd = ttFullScreenVideoAd;
                // Passes the loaded ad's media extra info to the inherited request-id tracking.
                setRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(TtRewardVideoAd.this));
                // One listener instance is kept in a field so doShow can attach it again without
                // building a new one.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdVideoBarClick() {
                        long ts = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                        if(adListener != null){
                            adListener.onAdClicked();
                        }

                        long payTs = System.currentTimeMillis() - ts;
                        if (payTs > 1666250766111L) {
                            System.out.println(payTs+"");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long ts = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                        if(adListener != null){
                            // The reward is reported on every close, right before onAdClosed,
                            // whether the video finished or was skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }

                        long payTs = System.currentTimeMillis() - ts;
                        if (payTs > 1666250766111L) {
                            System.out.println(payTs+"");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long ts = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt("")+cyvoFenId+CryptoUtil.decrypt("")+positionId);
                        if(adListener != null){
                            adListener.onAdShowed();
                        }
                        // With no worker params the tip gets an empty string instead of the video
                        // tip text.
                        TipController.getIns(application).showTip(params!=null? params.getVideoTips() : "");

                        long payTs = System.currentTimeMillis() - ts;
                        if (payTs > 1666250766111L) {
                            System.out.println(payTs+"");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long ts = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                        if(adListener != null){
                            adListener.onSkippedVideo();
                        }

                        long payTs = System.currentTimeMillis() - ts;
                        if (payTs > 1666250766111L) {
                            System.out.println(payTs+"");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long ts = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                        // Hides the tip that onAdShow displayed once playback completes.
                        TipController.getIns(application).hideTip();

                        long payTs = System.currentTimeMillis() - ts;
                        if (payTs > 1666250766111L) {
                            System.out.println(payTs+"");
                        }
                    }
                };
                // The listener is attached before onAdLoaded fires, so a caller that shows right
                // away already gets callbacks.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Loading is reported here rather than on caching, so a show may be asked for
                // before the video is cached.
                if(adListener != null){
                    adListener.onAdLoaded();
                }

                long payTs = System.currentTimeMillis() - ts;
                if (payTs > 1666250766111L) {
                    System.out.println(payTs+"");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long ts = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG,toString() + CryptoUtil.decrypt(""));

                long payTs = System.currentTimeMillis() - ts;
                if (payTs > 1666250766111L) {
                    System.out.println(payTs+"");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long ts = System.currentTimeMillis();

                long payTs = System.currentTimeMillis() - ts;
                if (payTs > 1666250766111L) {
                    System.out.println(payTs+"");
                }
            }
        });

        long payTs = System.currentTimeMillis() - ts;
        if (payTs > 1666250766112L) {
            System.out.println(payTs+"");
        }
    }

    // Reads an internal object of the loaded ad via reflection and asks it for its JSON info
    protected JSONObject getAdvertiserJson() throws Throwable {
        long ts = System.currentTimeMillis();
        // Needs a prior successful load: with fullScreenVideoAd null this throws, and any
        // reflection failure propagates as a Throwable through getAdvertisersInformation.
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(CryptoUtil.decrypt(""));
        declaredField.setAccessible(true);
        // setAccessible lets the private field be read; the value is the ad's internal object, not
        // a copy made here.
        Object fieldValue = declaredField.get(fullScreenVideoAd);
        // The method is looked up on the runtime class of that internal object, so it must be
        // declared there and not only inherited.
        Method declaredMethod = fieldValue.getClass().getDeclaredMethod(CryptoUtil.decrypt(""));
        // The cast assumes the invoked method returns a JSONObject; any other type throws
        // ClassCastException.
        JSONObject object = (JSONObject) declaredMethod.invoke(fieldValue);

        long payTs = System.currentTimeMillis() - ts;
        if (payTs > 1666250766112L) {
            System.out.println(payTs+"");
        }
        return object;
    }
}
