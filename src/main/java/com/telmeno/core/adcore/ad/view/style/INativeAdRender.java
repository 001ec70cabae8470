package com.telmeno.core.adcore.ad.view.style;

import android.view.View;
import android.view.ViewGroup;

import unnamed.NativeAdData;

/**
 * A native ad's style: the views a self-rendered ad shows in, filled from the ad's data.
 */
public interface INativeAdRender {

    /** The style's root, the view put on screen. */
    View getAdView();

    /** The layout the ad's views sit in, the one bound to the ad. */
    ViewGroup getAdContainer();

    /** The view whose tap is a click on the ad. */
    View getClickView();

    /** Fills the views from the ad's data. */
    void render(NativeAdData<?> ad);
}
