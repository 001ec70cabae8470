// Stand-in for the GDT (Tencent) ad SDK (ad service): an interstitial, as a popup until closed or as a full-screen
// video that plays through.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.AdInventory;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.StandInViews;

public class UnifiedInterstitialAD extends LiteAbstractAD {

    /**
     * This fixed length is what onVideoReady reports here; the SDK reports the length of the ad's
     * actual video.
     */
    static final long VIDEO_DURATION_MS = 15_000;

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private int loadedFormat;
    private boolean shown;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The options are ignored here, while the SDK applies autoplay and muting to the
     * interstitial's video.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /** Loads the popup interstitial. */
    public void loadAD() {
        load(AdInventory.INTERSTITIAL);
    }

    /** Loads the full-screen video interstitial. */
    public void loadFullScreenAD() {
        load(AdInventory.FULL_SCREEN);
    }

    private void load(int format) {
        AdInventory.post(() -> {
            AdError error = AdInventory.check(posId, format);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loadedFormat = format;
            listener.onADReceive();
            listener.onRenderSuccess();
            if (format == AdInventory.FULL_SCREEN) {
                listener.onVideoCached();
            }
        });
    }

    /** Shows the popup until its Close button; a click on the ad is a click. */
    public void show(Activity activity) {
        if (loadedFormat != AdInventory.INTERSTITIAL || shown || destroyed || activity == null) {
            return;
        }
        shown = true;
        View adView = StandInViews.panel(activity, Color.rgb(21, 101, 192));
        adView.setOnClickListener(v -> listener.onADClicked());
        StandInViews.popup(activity, adView, () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, listener::onADClosed);
    }

    /** Plays the full-screen video once through: opened, exposed, the video's start and end, closed. */
    public void showFullScreenAD(Activity activity) {
        if (loadedFormat != AdInventory.FULL_SCREEN || shown || destroyed || activity == null) {
            return;
        }
        shown = true;
        // No full-screen page or video is shown here; every callback fires in one posted task,
        // unlike the SDK, which reports them as its page plays.
        AdInventory.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoInit();
                mediaListener.onVideoReady(VIDEO_DURATION_MS);
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
