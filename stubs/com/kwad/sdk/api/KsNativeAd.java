// Stand-in for the Kuaishou ad SDK (an ad service, not served): a self-rendered ad: its texts and images for the app's own
// views; bound to them, it is shown once they are on screen, and a tap on a click view is a click.
package com.kwad.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import standin.StandInViews;

public final class KsNativeAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }

    private boolean shown;

    KsNativeAd() {
    }

    public String getAppName() {
        return "快手广告";
    }

    public String getAdDescription() {
        return "一条快手的自渲染广告";
    }

    public String getActionDescription() {
        return "查看详情";
    }

    public String getAppIconUrl() {
        return null;
    }

    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    public String getAdSource() {
        return "快手";
    }

    /** Whether a click downloads an app; the stand-in's ads open a page. */
    public boolean isDownloadAd() {
        return false;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        StandInViews.whenOnScreen(container, () -> {
            if (!shown) {
                shown = true;
                listener.onAdShow(this);
            }
        });
    }
}
