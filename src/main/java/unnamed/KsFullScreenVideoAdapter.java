/*
 * Loads and shows a full-screen video ad through KsAdSDK as one BaseAdWorker. loadAd runs
 * requestAd inside runSafely, and requestAd asks the SDK load manager for an ad using the scene
 * from createSceneBuilder. On success the first returned ad is kept in fullScreenAd and
 * adListener.onAdLoaded fires; on an error or empty result the worker calls loadNext and then
 * loadFailStat. doShow needs that loaded ad: it attaches an interaction listener that forwards
 * start, click, skip, end and close events to adListener, then starts portrait playback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.util.List;

/**
 * @Description 快手全屏视频广告
 */
public class KsFullScreenVideoAdapter extends BaseAdWorker {

    /**
     * Null until a load succeeds; doShow and getAdvertisersInformation both read it.
     */
    private KsFullScreenVideoAd fullScreenAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoAdapter(Context ctx, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem positionConfigBean
            , IAdListener adListener, AdWorkerParams adWorkerParams, String adType) {
        super(ctx, sdkSupplier, positionConfigBean, adListener, adWorkerParams, adType);
    }

    private void requestAd() {
        // The scene comes from the inherited createSceneBuilder, and results arrive asynchronously
        // in the listener below.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + code + CryptoUtil.decrypt("") + msg);
                // The next load is triggered before the failure is recorded, and the SDK code and
                // message are joined into the failure text.
                loadNext();
                loadFailStat(code + CryptoUtil.decrypt("") + msg);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // All three checks are needed, so a null list, an empty list or a list holding
                // only null takes the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {

                    // Only index 0 is kept, so with three ads returned the other two are dropped.
                    KsFullScreenVideoAdapter.this.fullScreenAd = list.get(0);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(CryptoUtil.decrypt(""));
                }
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The field name is resolved at run time; if no load has succeeded, fullScreenAd is null
        // and this throws NullPointerException, which the throws Throwable clause passes on.
        Field declaredField = fullScreenAd.getClass().getDeclaredField(CryptoUtil.decrypt(""));
        declaredField.setAccessible(true);
        AdInfo obj = (AdInfo) declaredField.get(fullScreenAd);
        return obj;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // With no loaded ad, or an ad the SDK reports as not enabled, the call does nothing and no
        // listener event fires.
        if (fullScreenAd != null && fullScreenAd.isAdEnable()) {
            if (activity == null) {
                // A null activity also returns silently, leaving the loaded ad available for a
                // later call.
                return;
            }
            KsVideoPlayConfig kayViewConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false) // 设置视频的播放模式：true，横屏模式；false，竖屏模式
                    .build();
            // The listener is set on every show, just before playback, so it replaces any listener
            // from an earlier call.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    if (adListener != null) {
                        // Closing the page reports the reward as finished first, and only then
                        // reports the close.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    // Playback errors are only logged, and adListener receives no event for them.
                    Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt("") + i + CryptoUtil.decrypt("") + i1);
                }

                @Override
                public void onVideoPlayStart() {
                    Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }
            });

            fullScreenAd.showFullScreenVideoAd(activity, kayViewConfig);
        }
    }


    @Override
    protected void loadAd() {
        // requestAd is wrapped so anything it throws is handled by the inherited runSafely.
        runSafely(() -> requestAd());
    }

}
