/*
 * Loads and shows a full-screen video ad through the ByteDance open ad SDK, as one source of the
 * bidding loader base class. loadAd requests the ad with the slot from buildAdSlot. On success it
 * stores the ad, records request ids, attaches download and interaction listeners and reports
 * onAdLoaded. On error it starts the next source through loadNext and records the failure. doShow
 * needs a prior successful load, and the interaction listener forwards SDK events to adListener
 * while showing or hiding a tip through TipController.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telmeno.core.adcore.ad.controller.TipController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoAdWorker extends BiddingAdLoader {

    /**
     * Set only in the load callback and null until a load succeeds; getMediaExtraJson throws if
     * called before then.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdWorker(Context ctx, AdSource adSource, final PositionConfigBean.PositionConfigItem positionConfig, IAdListener adWorkerListener,
                                   AdWorkerParams params,
                                   String clientReqId) {
        super(ctx, adSource, positionConfig, adWorkerListener, params, clientReqId);
    }


    @Override
    protected void doShow(Activity activity) {
        // With no loaded ad or no activity the show is skipped silently, and no callback reports
        // it.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);

        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        // Any reflection failure in getMediaExtraJson propagates to the caller as a Throwable.
        return getMediaExtraJson();
    }




    @Override
    protected String getBiddingToken() {
        // 8 is the full screen video ad type
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),true,8);
    }


    @Override
    protected boolean isVideo() {
        return true;
    }


    @Override
    protected void loadAd() {
        TTAdNative ttAdNative = createAdNative2();
        // The slot comes from the same buildAdSlot that getBiddingToken uses, so the token and the
        // load share slot settings.
        ttAdNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {


            @Override
            public void onError(int code, String message) {
                Logger.loge(AD_LOG_TAG, toString() + CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("")
                        + positionId + CryptoUtil.decrypt("") + code + CryptoUtil.decrypt("") + message);
                // The next source is started before the failure is recorded, and the recorded
                // reason joins the SDK code and message.
                loadNext();
                loadFailStat(code + CryptoUtil.decrypt("") + message);

            }

            @Override
            public void onFullScreenVideoCached() {
                Logger.logi(AD_LOG_TAG, toString() + CryptoUtil.decrypt(""));
            }

            // Only the no-argument cached callback logs; this overload deliberately does nothing.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger.logi(AD_LOG_TAG, toString() + CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId);
                // Stored before the listeners are attached so that the later calls and doShow work
                // on this ad.
                fullScreenVideoAd = ad;
                setRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker.this));
                // A fresh listener is built for each successful load, replacing any earlier one
                // held in the field.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Tip text comes from params, or an empty string when no params were
                        // given.
                        TipController.getIns(application).showTip(params!=null?params.getVideoTips():"");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            // A close first reports reward finish and then the close itself, in
                            // that order.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        TipController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The tip is hidden on completion as well as on close, so hideTip can run
                        // twice for one ad.
                        TipController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // Reported only after the ad and its listener are in place, so a caller that
                    // shows immediately finds both ready.
                    adListener.onAdLoaded();
                }
            }

        });
    }


    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    // Reads the ad's hidden data object by reflection and returns its JSON form
    protected JSONObject getMediaExtraJson() throws Throwable{
        // getDeclaredField searches only the ad's own runtime class and not its superclasses; a
        // missing field throws NoSuchFieldException.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(CryptoUtil.decrypt(""));
        field.setAccessible(true);
        Object obj = field.get(fullScreenVideoAd);

        Method method = obj.getClass().getDeclaredMethod(CryptoUtil.decrypt(""));
        // Exceptions from the invoked method arrive wrapped in InvocationTargetException, and a
        // non-JSONObject result fails the cast.
        JSONObject jsonObject =  (JSONObject) method.invoke(obj);
        return jsonObject;
    }


}
