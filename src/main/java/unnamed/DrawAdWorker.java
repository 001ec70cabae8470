/*
 * Loads one draw-format ad through the KsAdSDK load manager and shows its view inside a container
 * taken from the worker params. loadAd wraps the request in runSafely. On success the first ad is
 * kept in drawAd, a listener that forwards clicks and shows to adListener is attached, and
 * onAdLoaded is reported. An empty result and an SDK error both call loadNext and then
 * loadFailStat. doShow and getAdvertisersInformation depend on drawAd having been set by a
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.util.List;

public class DrawAdWorker extends BaseAdWorker {

    private KsDrawAd drawAd;
    /**
     * Held in a field so doShow can re-attach the same listener instance before adding the view.
     */
    private KsDrawAd.AdInteractionListener adInteractionListener;

    public DrawAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String innerChannel) {
        super(ctx, source, positionConfigItem, adListener, params, innerChannel);
    }

    @Override
    protected void loadAd() {

        runSafely(() -> {
            requestDrawAd();

        });
    }

    private void requestDrawAd() {

        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // A null first element is treated the same as a null or empty list.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(CryptoUtil.decrypt(""));
                } else {

                    // Only the first ad is used; any further ads in the list are ignored.
                    drawAd = list.get(0);
                    // Only click and show events reach adListener; the video playback callbacks
                    // below only log.
                    adInteractionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }

                        }

                        @Override
                        public void onAdShow() {
                            Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }

                        }

                        @Override
                        public void onVideoPlayEnd() {
                            Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        }

                        @Override
                        public void onVideoPlayError() {
                            Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        }

                        @Override
                        public void onVideoPlayStart() {
                            Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        }
                    };
                    drawAd.setAdInteractionListener(adInteractionListener);
                    if (adListener != null) {
                        // Reported only after the interaction listener is attached, so a caller
                        // that shows right away already gets click and show callbacks.
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + code + CryptoUtil.decrypt("") + msg);
                // Errors take the same failure path as an empty result; the code and message are
                // joined into the failure stat.
                loadNext();
                loadFailStat(code + CryptoUtil.decrypt("") + msg);
            }
        });

    }

    @Override
    protected void doShow(Activity activity) {
        // Showing before a load has succeeded, or without an activity, does nothing.
        if (drawAd == null || activity == null) {
            return;
        }
        // If the draw view already has a parent, nothing is added; if there are no params or no
        // banner container, the ad is not shown either.
        if (drawAd != null && drawAd.getDrawView(activity).getParent() == null){
            if (params != null && params.getBannerContainer() != null){
                drawAd.setAdInteractionListener(adInteractionListener);
                params.getBannerContainer().addView(drawAd.getDrawView(activity));
            }
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Always true for this worker, so the base class may ask for advertiser information.
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // the SDK keeps the ad template in a private field, read it through reflection
        Field field = drawAd.getClass().getDeclaredField(CryptoUtil.decrypt(""));
        field.setAccessible(true);
        // Needs a loaded drawAd. A missing field or a value of another type throws, and the throws
        // clause passes that to the caller.
        AdTemplate template = (AdTemplate) field.get(drawAd);
        // Only the first AdInfo is returned; a null template or an empty list gives null.
        if (template != null && template.adInfoList.size() > 0) {
            AdInfo adInfo = template.adInfoList.get(0);
            return adInfo;
        }

        return null;
    }
}
