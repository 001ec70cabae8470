// Stand-in for the Baidu Mobads ad SDK (an ad service, not served): hears a splash load, cache its material, show and end.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {

    void onADLoaded();

    void onAdCacheFailed();

    void onAdCacheSuccess();

    void onAdFailed(String msg);

    void onAdClick();

    void onAdDismissed();

    void onAdPresent();

    void onLpClosed();
}
