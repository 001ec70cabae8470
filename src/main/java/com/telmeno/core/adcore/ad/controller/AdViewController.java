package com.telmeno.core.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

/**
 * Watches an ad view put in a container: once it leaves the screen, its ad is released.
 */
public final class AdViewController {

    private AdViewController() {
    }

    /** Runs the release once, when the ad view is detached from the window. */
    public static void regAdView(ViewGroup container, View adView, Runnable release) {
        if (adView == null || release == null) {
            return;
        }
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                release.run();
            }
        });
    }
}
