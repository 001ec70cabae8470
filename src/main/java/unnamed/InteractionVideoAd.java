/*
 * Loads one full-screen video ad through TTAdNative, keeps it, and later shows it in an Activity
 * while forwarding the ad's events to the shared IAdListener. loadAd must reach
 * onFullScreenVideoAdLoad before doShow or getExtraInfoJson can work, because that callback is the
 * only place that sets fullScreenVideoAd and builds interactionListener. A load error hands
 * control back to the base loader through loadNext and loadFailStat. getBiddingToken and loadAd
 * both build their slot with buildAdSlot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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
 * 穿山甲的全屏视频广告，按插屏类型上报
 */
public class InteractionVideoAd extends BiddingAdLoader {


    /**
     * Set only in onFullScreenVideoAdLoad and cleared in destroy; while it is null, doShow does
     * nothing and getExtraInfoJson throws NullPointerException.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and kept so doShow can attach it again right before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public InteractionVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String adapterSourceType) {
        super(context, adSource, positionConfigItem, listener, params, adapterSourceType);
    }

    @Override
    public void destroy() {
        // Every method here wraps its body in the same elapsed-time check, which prints the
        // duration to standard output only when it exceeds the fixed threshold.
        long sysTime = System.currentTimeMillis();
        // The base cleanup runs first, then the ad reference is dropped so any later doShow call
        // becomes a no-op.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long costTime = (System.currentTimeMillis() - sysTime);
        if (costTime > 1666250766110L){
            System.out.println(costTime + "");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long sysTime = System.currentTimeMillis();
        // Without a loaded ad or an Activity the show is skipped silently, and no listener
        // callback reports it.
        if (fullScreenVideoAd != null && activity != null) {
            // The download listener and the stored interaction listener are set again on the ad
            // just before it is shown.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene constant and a null custom scene string.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long costTime = (System.currentTimeMillis() - sysTime);
        if (costTime > 1666250766110L){
            System.out.println(costTime + "");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long sysTime = System.currentTimeMillis();
        // The value is fixed and does not depend on whether an ad has loaded.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long costTime = (System.currentTimeMillis() - sysTime);
        if (costTime > 1666250766110L){
            System.out.println(costTime + "");
        }
        return adSourceType;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long sysTime = System.currentTimeMillis();
        // Any reflection failure inside getExtraInfoJson propagates to the caller as a Throwable.
        JSONObject returnD = getExtraInfoJson();
        long costTime = (System.currentTimeMillis() - sysTime);
        if (costTime > 1666250766110L){
            System.out.println(costTime + "");
        }
        return returnD;
    }

    @Override
    protected String getBiddingToken() {
        long sysTime = System.currentTimeMillis();
        // The token request uses a slot from buildAdSlot, as loadAd does, and passes true and 8 as
        // given.
        String returnD = TTAdSdk.getAdManager()
                .getBiddingToken(buildAdSlot(), true, 8);
        long costTime = (System.currentTimeMillis() - sysTime);
        if (costTime > 1666250766110L){
            System.out.println(costTime + "");
        }
        return returnD;
    }

    @Override
    protected boolean isVideo() {
        long sysTime = System.currentTimeMillis();
        long costTime = (System.currentTimeMillis() - sysTime);
        if (costTime > 1666250766110L){
            System.out.println(costTime + "");
        }
        // Always reports false for this loader.
        return false;
    }

    @Override
    protected void loadAd() {
        long sysTime = System.currentTimeMillis();
        // The loader comes from createAdNative2, and the results arrive later through the
        // anonymous listener below.
        TTAdNative adNativeLoader = createAdNative2();
        adNativeLoader.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long sysTime = System.currentTimeMillis();
                // After logging, loadNext runs before loadFailStat, so the next source is
                // requested before the failure code and message are recorded.
                Logger.loge(AD_LOG_TAG, toString() + CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId  + CryptoUtil.decrypt("") + code  + CryptoUtil.decrypt("") + message);
                loadNext();
                loadFailStat(code  + CryptoUtil.decrypt("") + message);
                long costTime = (System.currentTimeMillis() - sysTime);
                if (costTime > 1666250766110L){
                    System.out.println(costTime + "");
                }
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long sysTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, toString() + CryptoUtil.decrypt("")+cyvoFenId  + CryptoUtil.decrypt("") + positionId);

                // The ad is stored first so the other methods can see it, and request ids are
                // taken from its media extra info.
                fullScreenVideoAd = ad;
                setRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(InteractionVideoAd.this));
                // Maps each SDK interaction event to the matching IAdListener call, and each
                // handler checks adListener for null first.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdVideoBarClick() {
                        long sysTime = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG,  CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long costTime = (System.currentTimeMillis() - sysTime);
                        if (costTime > 1666250766110L){
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long sysTime = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG,  CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // The tip text comes from params, with an empty string when params is
                        // null; onVideoComplete hides it.
                        TipController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                        long costTime = (System.currentTimeMillis() - sysTime);
                        if (costTime > 1666250766110L){
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long sysTime = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            // Every close reports onRewardFinish and then onAdClosed, whether the
                            // video completed or was skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long costTime = (System.currentTimeMillis() - sysTime);
                        if (costTime > 1666250766110L){
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long sysTime = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Only video completion hides the tip here; onSkippedVideo and onAdClose
                        // do not.
                        TipController.getIns(application).hideTip();
                        long costTime = (System.currentTimeMillis() - sysTime);
                        if (costTime > 1666250766110L){
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long sysTime = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long costTime = (System.currentTimeMillis() - sysTime);
                        if (costTime > 1666250766110L){
                            System.out.println(costTime + "");
                        }
                    }
                };
                // The listener is attached before onAdLoaded fires, so a caller that shows the ad
                // at once already has all callbacks wired.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long costTime = (System.currentTimeMillis() - sysTime);
                if (costTime > 1666250766110L){
                    System.out.println(costTime + "");
                }
            }



            @Override
            public void onFullScreenVideoCached() {
                long sysTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, toString() + CryptoUtil.decrypt(""));
                long costTime = (System.currentTimeMillis() - sysTime);
                if (costTime > 1666250766110L){
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long sysTime = System.currentTimeMillis();
                long costTime = (System.currentTimeMillis() - sysTime);
                if (costTime > 1666250766110L){
                    System.out.println(costTime + "");
                }
            }
        });
        long costTime = (System.currentTimeMillis() - sysTime);
        if (costTime > 1666250766110L){
            System.out.println(costTime + "");
        }
    }
    
    /**
     * Requires a loaded ad. It takes a private field of the ad object, then calls a no-argument
     * method on that field's value and casts the result to JSONObject. It throws
     * NoSuchFieldException or NoSuchMethodException if the SDK classes lack these members, and
     * ClassCastException if the result is not a JSONObject.
     */
    protected JSONObject getExtraInfoJson() throws Throwable {
        long sysTime = System.currentTimeMillis();
        // reads the ad's extra info from an inner SDK object through reflection
        Field field = fullScreenVideoAd.getClass().getDeclaredField(CryptoUtil.decrypt(""));
        // setAccessible lets the private field be read; without it, field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        Object pathModel = field.get(fullScreenVideoAd);

        // getDeclaredMethod looks only at methods declared on the value's exact runtime class, not
        // inherited ones, and the method is not made accessible before invoke.
        Method method = pathModel.getClass().getDeclaredMethod(CryptoUtil.decrypt(""));
        JSONObject returnD = (JSONObject) method.invoke(pathModel);
        long costTime = (System.currentTimeMillis() - sysTime);
        if (costTime > 1666250766110L){
            System.out.println(costTime + "");
        }
        return returnD;
    }
}
