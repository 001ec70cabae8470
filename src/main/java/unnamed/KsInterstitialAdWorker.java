/*
 * Loads one interstitial ad through the ad SDK, shows it, and reports what happens to the base
 * worker's listener. loadAd runs requestAd through runSafely, and the SDK answers later through an
 * anonymous load listener. On a non-empty result that listener stores the first ad in
 * interstitialAd and builds interactionListener, which forwards clicks, closes, shows and skips to
 * adListener. On an error or an empty result it calls loadNext and loadFailStat instead. doShow
 * and getAdvertisersInformation both work on the stored ad, so they are meant to run only after a
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdWorker extends BaseAdWorker {

    /**
     * Null until the load callback receives a non-empty list, and doShow checks for that null
     * before showing.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Created together with the ad in the load callback, and attached to the ad again in doShow
     * before each show.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;
    /**
     * Only passes every argument to the base worker; the ad and its listener are set later by the
     * load callback.
     */
    public KsInterstitialAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkSupplierId) {
        super(ctx, source, positionConfigItem, adListener, adWorkerParams, sdkSupplierId);
        
    }

    /**
     * Returns as soon as the request is handed to the SDK, and the outcome reaches this worker
     * only through one of the listener callbacks below. The scene passed to the SDK comes from the
     * base class's createSceneBuilder.
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            // On a failed load, logs the code and message, moves on to the next source through
            // loadNext, then records the failure with the code and message joined into one string.
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                Logger.loge(AD_LOG_TAG,CryptoUtil.decrypt("") + i + CryptoUtil.decrypt("") + s);
                loadNext();
                loadFailStat(i + CryptoUtil.decrypt("") + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666250769842L) {
                    System.out.println(elapsed + "");
                }
            }

            // Treats a null list and an empty list alike as a failure. With three ads returned,
            // only the one at index 0 is kept and the rest are dropped.
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long startTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt("") + list);
                if (list != null && list.size() != 0){
                    interstitialAd = list.get(0);
                    // Maps the SDK's interaction callbacks onto adListener. Page dismiss and the
                    // video start, end and error events are only logged and are not forwarded.
                    interactionListener = new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                            // adListener may be null, so every forwarded callback is guarded
                            // before it is used.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1666250769842L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            long startTime = System.currentTimeMillis();
                            Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1666250769842L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1666250769842L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        // Only logged; closing reaches the listener through onAdClosed instead.
                        @Override
                        public void onPageDismiss() {
                            long startTime = System.currentTimeMillis();
                            Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1666250769842L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        // A skip is reported to the listener as onSkippedVideo.
                        @Override
                        public void onSkippedAd() {
                            long startTime = System.currentTimeMillis();
                            Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1666250769842L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long startTime = System.currentTimeMillis();
                            Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1666250769842L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        // Both error codes are logged, but a playback error is not reported as a
                        // load failure and does not trigger loadNext.
                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            long startTime = System.currentTimeMillis();
                            Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt("") + i + CryptoUtil.decrypt("") + i1);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1666250769842L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long startTime = System.currentTimeMillis();
                            Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1666250769842L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    };
                    // The ad and its listener are both stored before onAdLoaded is sent below, so
                    // a show started from inside that callback already finds them in place.
                    interstitialAd.setAdInteractionListener(interactionListener);
                    if (null != adListener){
                        adListener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1666250769842L) {
                        System.out.println(elapsed + "");
                    }
                    // Returning here keeps the success path from falling through to loadNext and
                    // loadFailStat.
                    return;
                }
                
                // An empty or null result is handled like onError: the next source is tried first
                // and the failure is recorded after.
                loadNext();
                loadFailStat(CryptoUtil.decrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666250769842L) {
                    System.out.println(elapsed + "");
                }
            }

            // The request result code is only logged and does not change the load flow.
            @Override
            public void onRequestResult(int i) {
                long startTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt("") + i);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666250769842L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250769843L) {
            System.out.println(elapsed + "");
        }


    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (null != interstitialAd && null != activity){
            // A fresh play config is built for each show, so a sound setting from one show never
            // carries over to the next.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            interstitialAd.setAdInteractionListener(interactionListener);
            if(mutedConfig!=0){// 0 keeps the default sound setting
                // A value of 1 turns video sound off and any other nonzero value turns it on; for
                // example, mutedConfig 2 enables sound.
                config.setVideoSoundEnable(mutedConfig==1?false:true);
            }
            interstitialAd.showInterstitialAd(activity, config);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666250769843L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250769843L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250769843L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field adTemplate = interstitialAd.getClass().getDeclaredField(CryptoUtil.decrypt(""));
        // getDeclaredField finds the field whatever its access level, but reading a non-public one
        // needs setAccessible first.
        adTemplate.setAccessible(true);
        AdTemplate mAdTemplate = (AdTemplate) adTemplate.get(interstitialAd);
        AdInfo adInfo = null;
        if (mAdTemplate != null && mAdTemplate.adInfoList.size() > 0) {
            adInfo = mAdTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250769843L){
            System.out.println(elapsed + "");
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250769843L){
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        runSafely(() -> requestAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250769843L){
            System.out.println(elapsed + "");
        }
    }
}
