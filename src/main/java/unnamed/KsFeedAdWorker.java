/*
 * Loads one feed ad through KsAdSDK and places its view in the banner container supplied by
 * AdWorkerParams. loadAd builds a scene asking for a single ad, sized to the container's width
 * when known, and runs requestFeedAd through runSafely. The SDK callback either keeps the first
 * returned ad, muted and with a listener that relays click, show and dislike to adListener, or
 * calls loadNext and loadFailStat. doShow only works after a successful load, since it needs
 * feedAd. getAdvertisersInformation reads a declared field of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdWorker extends BaseAdWorker {

    /**
     * Null until onFeedAdLoad gets a usable list; doShow does nothing while it is null.
     */
    private KsFeedAd feedAd;
    /**
     * Kept so doShow can attach the same listener again before adding the view.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;

    public KsFeedAdWorker(Context ctx,
                          AdSource adSource,
                          PositionConfigBean.PositionConfigItem positionItem,
                          IAdListener adListener,
                          AdWorkerParams params,
                          String requestId) {
        super(ctx, adSource, positionItem, adListener, params, requestId);
    }

    /**
     * The builder is built here, so adNum and width must be set on it before this call.
     */
    private void requestFeedAd(KsScene.Builder builder) {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            //错误返回码
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") +code+ CryptoUtil.decrypt("")+ msg);
                // On an SDK error, the worker moves on with loadNext first and then records the
                // failure with the code and message.
                loadNext();
                loadFailStat(code+ CryptoUtil.decrypt("")+ msg);
                long elapsed = System.currentTimeMillis()-startTime;
                if (elapsed > 1666250769840L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long startTime = System.currentTimeMillis();
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // Only the first ad is used; a null list, an empty list or a null first element
                // all take the failure branch below.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    feedAd = list.get(0);
                    // Video sound starts switched off.
                    feedAd.setVideoSoundEnable(false);
                    adInteractionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                            // Each relayed event checks adListener for null, because the worker
                            // may have been built without one.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis()-startTime;
                            if (elapsed > 1666250769839L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                            if(adListener!=null){
                                adListener.onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis()-startTime;
                            if (elapsed > 1666250769839L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long startTime = System.currentTimeMillis();
                            Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                            if(adListener!=null){
                                adListener.onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis()-startTime;
                            if (elapsed > 1666250769839L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis()-startTime;
                            if (elapsed > 1666250769839L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis()-startTime;
                            if (elapsed > 1666250769839L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    };
                    feedAd.setAdInteractionListener(adInteractionListener);
                    if (adListener != null) {
                        // onAdLoaded fires only after the interaction listener is attached, so a
                        // show started from that callback already reports clicks and impressions.
                        adListener.onAdLoaded();
                    }
                } else {
                    // A load with no usable ad is handled like an SDK error: try the next source
                    // and record a failure.
                    loadNext();
                    loadFailStat(CryptoUtil.decrypt(""));
                }
                long elapsed = System.currentTimeMillis()-startTime;
                if (elapsed > 1666250769840L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed > 1666250769840L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (feedAd != null && activity != null) {
            // Adding a view that already has a parent makes ViewGroup.addView throw
            // IllegalStateException, so the view is added only when it is not yet attached and a
            // container exists.
            if (feedAd.getFeedView(activity).getParent() == null
                    && params != null && params.getBannerContainer() != null)   {
                // The listener is set again just before the view goes into the container.
                feedAd.setAdInteractionListener(adInteractionListener);
                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed > 1666250769840L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The field name is resolved at runtime; feedAd must be loaded, or this line throws
        // NullPointerException to the caller.
        Field adInfoField = feedAd.getClass().getDeclaredField(CryptoUtil.decrypt(""));
        // Needed to read the field when it is not public.
        adInfoField.setAccessible(true);
        AdInfo object = (AdInfo) adInfoField.get(feedAd);
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed > 1666250769840L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed > 1666250769840L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        KsScene.Builder builder = createSceneBuilder();
        // Asks for exactly one ad, matching onFeedAdLoad's use of only the first element.
        builder.adNum(1);
        if (params != null && params.getBannerContainer() != null) {
            int width = params.getBannerContainer().getWidth();
            // A container that has not been laid out yet reports width 0; in that case no width is
            // set and the scene keeps its default.
            if (width != 0) {
                builder.width(width);
            }
        }
        // The SDK request runs through the base class's runSafely.
        runSafely(() -> {
            requestFeedAd(builder);
        });
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed > 1666250769840L) {
            System.out.println(elapsed + "");
        }
    }

}
