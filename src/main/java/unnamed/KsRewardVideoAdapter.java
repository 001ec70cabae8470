/*
 * Connects a KsAdSDK rewarded video to the BaseAdWorker life cycle. loadAd starts an asynchronous
 * load, and its callback either keeps the first returned ad or falls back to loadNext with a
 * failure stat. doShow then attaches an interaction listener that forwards play, click, reward and
 * dismiss events to the shared adListener, and starts playback. The stored ad is the only state
 * carried from loading to showing, so doShow and getAdvertisersInformation rely on a load having
 * succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.util.List;

public class KsRewardVideoAdapter extends BaseAdWorker {

    /**
     * Set only by a successful load callback and never cleared here; it stays null until then, and
     * while it is null doShow shows nothing.
     */
    private KsRewardVideoAd rewardVideoAd;

    public KsRewardVideoAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkParseKey) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sdkParseKey);
    }

    /**
     * Requests one rewarded video using the scene from createSceneBuilder; the result arrives
     * later through the listener, so this method returns before any ad is stored.
     */
    private void loadRewardVideoAd2() {
        long tm0 = java.lang.System.currentTimeMillis();
        
        KsScene scene = createSceneBuilder().build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
            	long tm0 = java.lang.System.currentTimeMillis();
            	
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + code + CryptoUtil.decrypt("") + msg);
                // Moves on to the next ad source before recording the failure; the stat text joins
                // the code, a separator and the message, so code 5 with message m gives "5", the
                // separator, then "m".
                loadNext();
                loadFailStat(code + CryptoUtil.decrypt("") + msg);

                long tm1 = java.lang.System.currentTimeMillis();
                long elapsed = tm1 - tm0;
                if (elapsed > 1666250769836L) System.out.println(elapsed + "");
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
            	long tm0 = java.lang.System.currentTimeMillis();
            	
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // Only the first entry is used, and only when it is non-null: a null list, an
                // empty list or a list like [null, ad] all count as a failure and go to loadNext.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    // adListener may be null, so every call into it in this class is guarded by a
                    // null check.
                    if (adListener != null) adListener.onAdLoaded();
                } else {
                    loadNext();
                    loadFailStat(CryptoUtil.decrypt(""));
                }

                long tm1 = java.lang.System.currentTimeMillis();
                long elapsed = tm1 - tm0;
                if (elapsed > 1666250769836L) System.out.println(elapsed + "");
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            	long tm0 = java.lang.System.currentTimeMillis();
            	
            	long tm1 = java.lang.System.currentTimeMillis();
                long elapsed = tm1 - tm0;
                if (elapsed > 1666250769836L) System.out.println(elapsed + "");
            }
        });

        long tm1 = java.lang.System.currentTimeMillis();
        long elapsed = tm1 - tm0;
        if (elapsed > 1666250769836L) System.out.println(elapsed + "");
    }

    @Override
    protected void doShow(Activity activity) {
        final long tm0 = java.lang.System.currentTimeMillis();
        
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The listener is attached before showRewardVideoAd so that events raised during
            // playback reach adListener.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                	long tm0 = java.lang.System.currentTimeMillis();
                	
                	Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    if (adListener != null) adListener.onAdClicked();

                    long tm1 = java.lang.System.currentTimeMillis();
                    long elapsed = tm1 - tm0;
                    if (elapsed > 1666250769836L) System.out.println(elapsed + "");
                }

                // The extra-reward and reward-step callbacks are received but not passed on to
                // adListener.
                @Override
                public void onExtraRewardVerify(int i) {
                	long tm0 = java.lang.System.currentTimeMillis();
                	
                	long tm1 = java.lang.System.currentTimeMillis();
                    long elapsed = tm1 - tm0;
                    if (elapsed > 1666250769836L) System.out.println(elapsed + "");
                }

                @Override
                public void onPageDismiss() {
                	long tm0 = java.lang.System.currentTimeMillis();
                	
                	Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    if (adListener != null) {
                        // On dismissal the listener hears reward finish first and then close, in
                        // that order.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }

                    long tm1 = java.lang.System.currentTimeMillis();
                    long elapsed = tm1 - tm0;
                    if (elapsed > 1666250769836L) System.out.println(elapsed + "");
                }

                @Override
                public void onRewardStepVerify(int current, int target) {
                	long tm0 = java.lang.System.currentTimeMillis();
                	
                	long tm1 = java.lang.System.currentTimeMillis();
                    long elapsed = tm1 - tm0;
                    if (elapsed > 1666250769836L) System.out.println(elapsed + "");
                }

                @Override
                public void onRewardVerify() {
                	long tm0 = java.lang.System.currentTimeMillis();
                	
                	Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    // Reward verification reaches adListener as onStimulateSuccess.
                    if (adListener != null) adListener.onStimulateSuccess();

                    long tm1 = java.lang.System.currentTimeMillis();
                    long elapsed = tm1 - tm0;
                    if (elapsed > 1666250769836L) System.out.println(elapsed + "");
                }

                @Override
                public void onVideoPlayEnd() {
                	long tm0 = java.lang.System.currentTimeMillis();
                	
                	Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    if (adListener != null) adListener.onVideoFinish();

                    long tm1 = java.lang.System.currentTimeMillis();
                    long elapsed = tm1 - tm0;
                    if (elapsed > 1666250769836L) System.out.println(elapsed + "");
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long tm0 = java.lang.System.currentTimeMillis();
                	
                    Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt("") + code + CryptoUtil.decrypt("") + extra);
                    // A play error records a show-failure stat built from code and extra, then
                    // reports onAdShowFailed.
                    showFailStat(code + CryptoUtil.decrypt("") + extra);
                    if (adListener != null) adListener.onAdShowFailed();

                    long tm1 = java.lang.System.currentTimeMillis();
                    long elapsed = tm1 - tm0;
                    if (elapsed > 1666250769836L) System.out.println(elapsed + "");
                }

                @Override
                public void onVideoPlayStart() {
                	long tm0 = java.lang.System.currentTimeMillis();
                	
                	Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    if (adListener != null) adListener.onAdShowed();

                    long tm1 = java.lang.System.currentTimeMillis();
                    long elapsed = tm1 - tm0;
                    if (elapsed > 1666250769836L) System.out.println(elapsed + "");
                }

                @Override
                public void onVideoSkipToEnd(long duration) {
                	long tm0 = java.lang.System.currentTimeMillis();
                	
                	Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    if (adListener != null) adListener.onSkippedVideo();

                    long tm1 = java.lang.System.currentTimeMillis();
                    long elapsed = tm1 - tm0;
                    if (elapsed > 1666250769836L) System.out.println(elapsed + "");
                }
            });
            // Playback is fixed to portrait by passing false to showLandscape.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // mutedConfig 0 leaves the SDK's sound default in place; 1 turns sound off; any other
            // value, such as 2, turns it on.
            if(mutedConfig != 0){
                config.setVideoSoundEnable(mutedConfig != 1);
            }
            rewardVideoAd.showRewardVideoAd(activity, config);
        }

        final long tm1 = java.lang.System.currentTimeMillis();
        long elapsed = tm1 - tm0;
        if (elapsed > 1666250769836L) System.out.println(elapsed + "");
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long tm0 = java.lang.System.currentTimeMillis();
        
        // read the SDK's internal ad info via reflection
        Class<?> cls = rewardVideoAd.getClass();
        // getDeclaredField searches only the runtime class itself, not its superclasses, so a
        // field that is absent there throws NoSuchFieldException.
        Field adf = cls.getDeclaredField(CryptoUtil.decrypt(""));
        // setAccessible lifts Java access checks so that get works even when the field is private.
        adf.setAccessible(true);
        // A field value that is not an AdInfo throws ClassCastException here.
        AdInfo adInfo = (AdInfo) adf.get(rewardVideoAd);

        long tm1 = java.lang.System.currentTimeMillis();
        long elapsed = tm1 - tm0;
        if (elapsed > 1666250769836L) System.out.println(elapsed + "");
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long tm0 = java.lang.System.currentTimeMillis();
        
        long tm1 = java.lang.System.currentTimeMillis();
        long elapsed = tm1 - tm0;
        if (elapsed > 1666250769836L) System.out.println(elapsed + "");
        return true;
    }

    @Override
    protected boolean isVideo() {
        long tm0 = java.lang.System.currentTimeMillis();
        
        long tm1 = java.lang.System.currentTimeMillis();
        long elapsed = tm1 - tm0;
        if (elapsed > 1666250769836L) System.out.println(elapsed + "");
        return true;
    }

    @Override
    protected void loadAd() {
        long tm0 = java.lang.System.currentTimeMillis();
        
        runSafely(() -> {
            loadRewardVideoAd2();
        });

        long tm1 = java.lang.System.currentTimeMillis();
        long elapsed = tm1 - tm0;
        if (elapsed > 1666250769836L) System.out.println(elapsed + "");
    }
}
