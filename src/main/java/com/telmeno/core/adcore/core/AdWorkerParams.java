package com.telmeno.core.adcore.core;

import android.view.ViewGroup;

/**
 * What a caller hands an ad worker besides its placement: the container a splash or banner shows in, and the tip
 * shown over a video.
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;
    private String videoTips;
    private boolean shouldShowTTSplashAnim;
    private boolean useCache;
    private boolean forceCache;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    /** Whether the loaded ad is to be kept in a cache, and kept even when one is cached already. */
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setForceCache(boolean forceCache) {
        this.forceCache = forceCache;
    }
}
