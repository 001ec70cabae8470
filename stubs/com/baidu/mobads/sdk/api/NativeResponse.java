// Stand-in for the Baidu Mobads ad SDK (an ad service, not served): a self-rendered ad: its texts and images for the app's
// own views, its binding to them, its style and price, and the auction's result told back.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface NativeResponse {

    /** Hears the bound ad shown on screen and tapped. */
    interface AdInteractionListener {
        void onADExposed();

        void onAdClick();
    }

    String getTitle();

    String getDesc();

    String getIconUrl();

    List<String> getImageUrls();

    String getBrandName();

    String getButtonText();

    boolean isDownloadApp();

    /** The ad's layout style; 37 is a video. */
    int getStyleType();

    /** The ad's price in cents. */
    String getECPMLevel();

    void biddingSuccess(String price);

    void biddingFail(String reason);

    /** Binds the app's views: shown once the container is on screen, a tap on a click view is a click. */
    void registerViewForInteraction(View container, List<View> clickViews, AdInteractionListener listener);
}
