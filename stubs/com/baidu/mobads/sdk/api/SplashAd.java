// Stand-in for the Baidu Mobads ad SDK (an ad service, not served): a splash; shown in a container, it counts down three
// seconds and ends; a tap on it is a click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import standin.StandInViews;

public class SplashAd {

    static final long SHOW_MILLIS = 3_000;

    private final String placementId;
    private final SplashInteractionListener listener;
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;

    public SplashAd(Context context, String placementId, RequestParameters parameters, SplashInteractionListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        BaiduAdSdk.post(() -> {
            int error = BaiduAdSdk.check(placementId, BaiduAdSdk.SPLASH);
            if (error != 0) {
                listener.onAdFailed(error + " " + BaiduAdSdk.message(error));
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || shown || destroyed) {
            return;
        }
        shown = true;
        View view = StandInViews.label(container.getContext(), Color.rgb(198, 40, 40));
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        BaiduAdSdk.postDelayed(() -> {
            if (!destroyed) {
                container.removeView(view);
                listener.onAdDismissed();
            }
        }, SHOW_MILLIS);
    }

    public String getECPMLevel() {
        return BaiduAdSdk.ECPM_LEVEL;
    }

    /**
     * Empty in this stub; in the Baidu SDK this call reports the winning bid price back to its ad
     * service.
     */
    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason) {
    }

    public void destroy() {
        destroyed = true;
    }
}
