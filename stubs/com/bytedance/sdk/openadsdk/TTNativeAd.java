// Stand-in for the Pangle (CSJ) ad SDK (ad service): a self-rendered ad; bound to the app's views, it is shown once
// they are on screen, and a tap on one of its click views is a click.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.StandInViews;

public class TTNativeAd {

    /** The interaction type of an ad that opens a page. */
    static final int INTERACTION_BROWSER = 3;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private boolean shown;
    private boolean destroyed;

    TTNativeAd(AdSlot adSlot) {
        mediaExtraInfo.put("request_id", UUID.randomUUID().toString());
        mediaExtraInfo.put("code_id", adSlot.getCodeId());
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public String getSource() {
        return "Pangle";
    }

    public String getTitle() {
        return "Ad title";
    }

    public String getDescription() {
        return "Ad description";
    }

    public String getButtonText() {
        return "Open";
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    /** The SDK's own view of a video ad; null, as the stand-in's ads are images. */
    public View getAdView() {
        return null;
    }

    public int getInteractionType() {
        return INTERACTION_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (!destroyed) {
                    listener.onAdClicked(v, this);
                }
            });
        }
        for (View view : creativeViews) {
            if (!clickViews.contains(view)) {
                view.setOnClickListener(v -> {
                    if (!destroyed) {
                        listener.onAdCreativeClick(v, this);
                    }
                });
            }
        }
        StandInViews.whenOnScreen(container, () -> {
            if (!shown && !destroyed) {
                shown = true;
                listener.onAdShow(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
