/*
 * Binds a native ad into one item of a live card list. On bind it reuses the ad held in the shared
 * cache for this holder. If there is none, it clears the container, asks LiveAdManager to load
 * one, then adds the ad's view to a rounded container and hooks playback and error callbacks. Play
 * start, continue, pause and complete events go to AdEventReporter. When a listener is registered
 * under the slot's code id, they also go to that listener with common stats, duration or progress,
 * and the ad's extra info. Recycling the item drops the held ad, so the next bind asks the cache
 * again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPCornerFrameLayout;
import com.bytedance.sdk.dp.proguard.av.b;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveCardAdHolder extends com.bytedance.sdk.dp.proguard.av.u13b5<AdItem> {

    private DPCornerFrameLayout adContainer;

    private DPWidgetLiveCardParams params;
    private AdContext adSlot;
    /**
     * Cache keyed by holder. get is tried before loading, and put runs after each bind or load, so
     * a rebound item reuses its ad instead of loading a new one.
     */
    private AdCache<LiveCardAdHolder, AdCallbackHolder> adProvider;
    private com.bytedance.sdk.dp.host.core.bulivecard.ue08 cardListener;

    /**
     * The ad this item currently shows. It is null after recycle, and before the first cache hit
     * or successful load.
     */
    private AdCallbackHolder nativeAd;

    public LiveCardAdHolder(AdItem item, DPWidgetLiveCardParams params, AdContext adSlot, AdCache<LiveCardAdHolder, AdCallbackHolder> adProvider, com.bytedance.sdk.dp.host.core.bulivecard.ue08 cardListener) {
        super(item);
        this.params = params;
        this.adSlot = adSlot;
        this.adProvider = adProvider;
        this.cardListener = cardListener;
    }

    @Override
    public int a() {
        return R.layout.ttdp_item_live_card_ad;
    }

    @Override
    public void b(b viewHolder) {
        super.b(viewHolder);

        nativeAd = null;
    }

    @Override
    public void a(final b viewHolder) {
        adContainer = (DPCornerFrameLayout) viewHolder.a(R.id.ttdp_live_card_item_ad_card);
        adContainer.setRadius(com.bytedance.sdk.dp.utils.u1cf5.a(2.0F));
        if (nativeAd == null) {
            nativeAd = adProvider.get(this);
        }

        // A held or cached ad is bound at once and put back, keeping the cache entry tied to this
        // holder.
        if (nativeAd != null) {
            bindAdView(viewHolder);

            adProvider.put(this, nativeAd);
        } else {
            // Clearing first stops a reused container from showing another item's ad while the
            // load runs.
            adContainer.removeAllViews();

            ConfigBuilder config = ConfigBuilder.create().setKey(ஊ.getAuthorName());
            LiveAdManager.getInstance().loadAd(adSlot, config, new AdCallbacks.AdLoadListener() {
                @Override
                public void onAdLoaded(List<AdCallbackHolder> ads) {
                    // Only the first ad of a non-empty list is used. A null or empty list leaves
                    // nativeAd null and the container empty.
                    if (ads != null && !ads.isEmpty()) {
                        nativeAd = ads.get(0);
                        adProvider.put(LiveCardAdHolder.this, nativeAd);
                        bindAdView(viewHolder);
                    }
                }

                @Override
                public void onAdFailed(int code, String msg) {

                }
            });
        }
    }

    /**
     * Expects nativeAd to be non-null. The ad view is added only if it is not already in this
     * container. A view still attached elsewhere is detached first, because an Android view can
     * have only one parent.
     */
    private void bindAdView(final b viewHolder) {
        View adView = nativeAd.getAdView();

        if (adView != null && adView.getParent() != adContainer) {
            // removeAllViews empties the whole old parent, not only this view.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeAllViews();
            }
            adContainer.addView(adView);
        }

        // Callbacks are set again on every bind, even when the view was already in place.
        attachPlayCallbacks(nativeAd, viewHolder);
    }

    private void attachPlayCallbacks(final AdCallbackHolder holder, final b viewHolder) {
        if (holder == null || viewHolder == null) {
            return;
        }
        // Extra info is read once and merged into each reported event map. Because putAll runs
        // after the common fill, its keys override common keys with the same name.
        final Map extras = holder.getExtraInfo();
        holder.setPlayCallback(new AdCallbackHolder.PlayCallback() {
            @Override
            public void onVideoLoad() {

            }

            @Override
            public void onVideoStart() {
                AdEventReporter.getInstance().reportPlayStart(adSlot);
                // The listener is looked up only when both the manager's map and the slot exist.
                // Otherwise only AdEventReporter sees the event.
                if (LiveAdManager.getInstance().adListeners != null && adSlot != null) {
                    Map<String, Object> params = new HashMap<>();
                    AdStatsReporter.fillCommonParams(params, adSlot, holder, null);
                    // Start reports the holder's own video duration, while pause uses the position
                    // and duration passed by the player.
                    AdStatsReporter.putDuration(holder.getVideoDuration(), params);
                    if (extras != null) {
                        params.putAll(extras);
                    }
                    IDPAdListener adListener = LiveAdManager.getInstance().adListeners.get(adSlot.getCodeId());
                    if (adListener != null) {
                        adListener.onDPAdPlayStart(params);
                    }
                }
            }

            @Override
            public void onVideoContinue() {
                AdEventReporter.getInstance().reportPlayContinue(adSlot);
                if (LiveAdManager.getInstance().adListeners != null && adSlot != null) {
                    Map<String, Object> params = new HashMap<>();
                    AdStatsReporter.fillCommonParams(params, adSlot, holder, null);
                    if (extras != null) {
                        params.putAll(extras);
                    }
                    IDPAdListener adListener = LiveAdManager.getInstance().adListeners.get(adSlot.getCodeId());
                    if (adListener != null) {
                        adListener.onDPAdPlayContinue(params);
                    }
                }
            }

            @Override
            public void onVideoBufferEnd() {
            }

            @Override
            public void onVideoPause(long playPositionMs, long videoDurationMsLong) {
                AdEventReporter.getInstance().reportPlayPause(adSlot);
                if (LiveAdManager.getInstance().adListeners != null && adSlot != null) {
                    Map<String, Object> params = new HashMap<String, Object>();
                    AdStatsReporter.fillCommonParams(params, adSlot, holder, null);
                    AdStatsReporter.putDuration(videoDurationMsLong, params);
                    AdStatsReporter.putProgress(playPositionMs, params);
                    if (extras != null) {
                        params.putAll(extras);
                    }
                    IDPAdListener adListener = LiveAdManager.getInstance().adListeners.get(adSlot.getCodeId());
                    if (adListener != null) {
                        adListener.onDPAdPlayPause(params);
                    }
                }
            }

            @Override
            public void onProgressUpdate(long playPositionMs, long videoDurationMsLong) {

            }

            @Override
            public void onVideoComplete(long playPositionMs) {
                AdEventReporter.getInstance().reportPlayComplete(adSlot);
                if (LiveAdManager.getInstance().adListeners != null && adSlot != null) {
                    Map<String, Object> params = new HashMap<>();
                    AdStatsReporter.fillCommonParams(params, adSlot, holder, null);
                    // On completion the play position is what putDuration receives, since no
                    // separate duration is passed.
                    AdStatsReporter.putDuration(playPositionMs, params);
                    if (extras != null) {
                        params.putAll(extras);
                    }
                    IDPAdListener adListener = LiveAdManager.getInstance().adListeners.get(adSlot.getCodeId());
                    if (adListener != null) {
                        adListener.onDPAdPlayComplete(params);
                    }
                }
            }

            @Override
            public void onVideoError(int width, int height) {
            }
        });
        // The error callback gets the item's context when it is an Activity, and null otherwise.
        Context context = viewHolder.itemView.getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        holder.setErrorCallback(activity, new AdCallbackHolder.ErrorCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(int code, String msg) {
                // Errors are forwarded to cardListener along with this holder. The other error
                // callbacks do nothing.
                if (cardListener != null) {
                    cardListener.a(null, LiveCardAdHolder.this, ஊ);
                }
            }

            @Override
            public void onClose() {

            }
        });
    }
}
