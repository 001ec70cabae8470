/*
 * Loads one GDT unified native ad for an interaction position and shows it through the base
 * loader's native interaction rendering. loadAd requests a single ad. onADLoaded keeps the first
 * item in gdtAd, reports its eCPM, wraps it with mute options into nativeAdData and marks the load
 * done. No fill, or an empty list, calls loadNext instead. The lifecycle and bidding calls act on
 * gdtAd and skip their SDK call before a load succeeds. Every method also times itself and prints
 * only past a fixed bound.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.torreren.app.CryptoUtil;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeInteractionAd extends RewardVideoLoader {
    /**
     * Set only in onADLoaded and null until an ad arrives, which is why each later use checks it.
     */
    private NativeUnifiedADData gdtAd;

    public GdtNativeInteractionAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition,
            IAdListener loaderListener, AdWorkerParams adWorkParams, String requestId) {
        super(context, adSource, adPosition, loaderListener, adWorkParams, requestId);
    }

    @Override
    protected void doShow(Activity activity) {
        long timeStart = System.currentTimeMillis();
        if(nativeAdData != null){
            // Sets a wrapped listener on the loaded ad before rendering; its onAdShowed runs the
            // wrapper's own handling first. Without nativeAdData the render still runs.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    long timeStart = System.currentTimeMillis();
                    super.onAdShowed();
                    long cost = System.currentTimeMillis() - timeStart;
                    if (cost > 1666250768929L) {
                        System.out.println(cost + "");
                    }
                }
            });
        }
        renderNativeInteraction(activity);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1666250768929L) {
            System.out.println(cost + "");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long timeStart = System.currentTimeMillis();
        Object raw = extractRawJson();
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1666250768929L) {
            System.out.println(cost + "");
        }
        return raw;
    }

    @Override
    public boolean isSupportCalculateECPM(){
        long timeStart = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1666250768929L) {
            System.out.println(cost + "");
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        long timeStart = System.currentTimeMillis();
        super.onDestroy();
        // The base cleanup runs first; the SDK ad is destroyed only if one was loaded.
        if(gdtAd != null){
            gdtAd.destroy();
        }
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1666250768929L) {
            System.out.println(cost + "");
        }
    }

    @Override
    protected void onResume() {
        long timeStart = System.currentTimeMillis();
        super.onResume();
        if(gdtAd != null){
            gdtAd.resume();
        }
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1666250768929L) {
            System.out.println(cost + "");
        }
    }

    @Override
    protected void reportBiddingLoss(String s, int i) {
        long timeStart = System.currentTimeMillis();
        if(gdtAd != null) {
            Logger.logd(AD_LOG_TAG
                    , CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + s + CryptoUtil.decrypt("") + i);
            // Passes i first, the constant 1 second and s third; with no loaded ad nothing is
            // logged or sent.
            gdtAd.sendLossNotification(i, 1, s);
        }
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1666250768929L) {
            System.out.println(cost + "");
        }
    }

    @Override
    protected void loadAd() {
        long timeStart = System.currentTimeMillis();
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long timeStart = System.currentTimeMillis();
                // A null or empty list only calls loadNext; unlike onNoAD it sends no tracking
                // request and records no fail stat.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    long cost = System.currentTimeMillis() - timeStart;
                    if (cost > 1666250768929L) {
                        System.out.println(cost + "");
                    }
                    return;
                }
                gdtAd = list.get(0);
                updateCurEcpmPrice(gdtAd.getECPM(),gdtAd.getECPMLevel());

                VideoOption videoOption = null;
                // mutedConfig 0 leaves videoOption null and keeps the SDK's defaults. A value of 1
                // mutes both autoplay and the detail page, and any other non-zero value, e.g. 2,
                // unmutes both.
                if (mutedConfig != 0) {
                    boolean muted = mutedConfig == 1;
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(muted) // 设置该参数，SDK will 控制视频播放时是否静音
                            .setDetailPageMuted(muted)
                            .build();
                }
                nativeAdData = new NativeAdViewWrapper(gdtAd,videoOption,
                        cyvoFenId,getSource().getSourceType(),positionId,adListener);
                // loadSucceed is set before adListener hears onAdLoaded, so a listener that checks
                // it sees the load as done.
                loadSucceed = true;
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long cost = System.currentTimeMillis() - timeStart;
                if (cost > 1666250768929L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long timeStart = System.currentTimeMillis();
                // The tracking request and error log run before loadNext; the fail stat then
                // records the SDK's code and message.
                requestTrackingUrl("", 0, 3);
                Logger.loge(AD_LOG_TAG,CryptoUtil.decrypt("")+adError.getErrorCode()+CryptoUtil.decrypt("")+adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode()+CryptoUtil.decrypt("")+adError.getErrorMsg());
                long cost = System.currentTimeMillis() - timeStart;
                if (cost > 1666250768929L) {
                    System.out.println(cost + "");
                }
            }
        };
        NativeUnifiedAD mAdManager;
        // A non-empty extraParam goes to the SDK as the extra constructor argument; otherwise the
        // three-argument form is used.
        if (!TextUtils.isEmpty(extraParam)) {
            mAdManager = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener, extraParam);
        } else {
            mAdManager = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener);
        }
        mAdManager.loadData(1); //加载广告
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1666250768929L) {
            System.out.println(cost + "");
        }
    }

    @Override
    protected void reportBiddingWin() {
        long timeStart = System.currentTimeMillis();
        if(gdtAd != null) {
            gdtAd.sendWinNotification(winPrice);
        }
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1666250768929L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Walks two nested SDK objects by reflection, each field named by a decrypted constant, and
     * reads the JSON from a field declared on the last object's superclass. Before a load, gdtAd
     * is null and the first getClass call throws; getAdvertisersInformation passes that exception
     * up.
     */
    protected JSONObject extractRawJson() throws Throwable{
        long timeStart = System.currentTimeMillis();
        Object gdtAdData = FieldReflector.getField(gdtAd, gdtAd.getClass(), CryptoUtil.decrypt(""));
        Object nativeUnifiedAdData2 = FieldReflector.getField(gdtAdData, gdtAdData.getClass(), CryptoUtil.decrypt(""));
        // A field holding anything other than a JSONObject makes the cast throw
        // ClassCastException; a null value passes through as null.
        JSONObject raw = (JSONObject) FieldReflector.getField(nativeUnifiedAdData2, nativeUnifiedAdData2.getClass().getSuperclass(), CryptoUtil.decrypt(""));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1666250768929L) {
            System.out.println(cost + "");
        }
        return raw;
    }
}
