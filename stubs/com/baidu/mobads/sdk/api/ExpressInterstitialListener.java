// Stand-in for the Baidu Mobads ad SDK (an ad service, not served): hears a template interstitial load, get its material,
// show and close.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {

    void onADExposed();

    void onADExposureFailed();

    void onADLoaded();

    void onAdCacheFailed();

    void onAdCacheSuccess();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int code, String msg);

    void onLpClosed();

    void onNoAd(int code, String msg);

    void onVideoDownloadFailed();

    /** The ad's material is downloaded. */
    void onVideoDownloadSuccess();
}
