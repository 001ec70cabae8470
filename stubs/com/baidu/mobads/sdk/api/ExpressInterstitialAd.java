// Stand-in for the Baidu Mobads ad SDK (an ad service, not served): a template interstitial; loaded, it gets its material;
// shown in a popup over the activity, a tap on it is a click, and it stays until closed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import standin.StandInViews;

public class ExpressInterstitialAd {

    private final String placementId;
    private ExpressInterstitialListener listener;
    private boolean loaded;
    private boolean shown;

    public ExpressInterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        BaiduAdSdk.post(() -> {
            int error = BaiduAdSdk.check(placementId, BaiduAdSdk.EXPRESS_INTERSTITIAL);
            if (error != 0) {
                listener.onNoAd(error, BaiduAdSdk.message(error));
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onVideoDownloadSuccess();
            listener.onAdCacheSuccess();
        });
    }

    /** Whether a loaded ad may still be shown. */
    public boolean isReady() {
        return loaded && !shown;
    }

    public void show(Activity activity) {
        if (!isReady() || activity == null || activity.isFinishing()) {
            return;
        }
        shown = true;
        View view = StandInViews.label(activity, Color.rgb(46, 125, 50));
        view.setOnClickListener(v -> listener.onAdClick());
        StandInViews.popup(activity, view, listener::onADExposed, listener::onAdClose);
    }

    public String getECPMLevel() {
        return BaiduAdSdk.ECPM_LEVEL;
    }

    public void biddingFail(String reason) {
    }
}
