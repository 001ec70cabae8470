/*
 * Drives one banner ad slot through an AdWorker: the constructor finds the host Activity from the
 * container's context and wires a listener, loadAd either starts a load or re-shows a banner it
 * already captured, and release tears it all down. Control then runs through the callbacks:
 * onAdLoaded shows the ad, onAdShowed captures the container's last child as the banner view, and
 * onAdClosed passes the placement to the item listener. Every method times its own body and prints
 * the elapsed milliseconds only when they exceed a fixed threshold.
 */
package com.telmeno.core.contentsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.CyvoFenRequest;

import unnamed.AdListenerAdapter;
import unnamed.AdViewHelper;

public final class BannerAdController {
    /**
     * loadAd refuses a load only once loadAttempts exceeds this, so up to six load calls go
     * through. At a count of 5 the check 5 > 5 fails, the count becomes 6 and load runs, and the
     * next call stops.
     */
    private static final int MAX_LOAD_ATTEMPTS = 5;
    private AdWorker adWorker;
    private View bannerView;
    private ContentListView.ItemListener listener;
    private int loadAttempts;

    public BannerAdController(ViewGroup bannerContainer, final ContentPlacement placement) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(bannerContainer);
        // With no Activity behind the context the constructor returns early and adWorker stays
        // null, so loadAd does nothing and release skips destroy.
        final Activity activity = ActivityUtils.getActivityByContext(bannerContainer.getContext());
        if (activity == null) {
            return;
        }
        adWorker = new AdWorker(activity, new CyvoFenRequest(placement.getPlacementId()), params);
        adWorker.setAdListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                long tid = System.currentTimeMillis();
                adWorker.show(activity);
                long elapsed = System.currentTimeMillis() - tid;
                if (elapsed > 1666250767970L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdClosed() {
                long tid = System.currentTimeMillis();
                if (listener != null) {
                    listener.onItemAction(placement);
                }
                long elapsed = System.currentTimeMillis() - tid;
                if (elapsed > 1666250767970L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdShowed() {
                long tid = System.currentTimeMillis();
                if (adWorker == null) {
                    long elapsed = System.currentTimeMillis() - tid;
                    if (elapsed > 1666250767970L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return;
                }
                AdWorkerParams params = adWorker.getParams();
                ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();
                if (bannerContainer != null) {
                    // The last child is taken as the ad the worker just added. On an empty
                    // container getChildAt(-1) returns null, so bannerView stays null and the next
                    // loadAd loads again.
                    bannerView = bannerContainer.getChildAt(bannerContainer.getChildCount() - 1);
                }
                long elapsed = System.currentTimeMillis() - tid;
                if (elapsed > 1666250767970L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        });
    }

    public void loadAd() {
        long tid = System.currentTimeMillis();
        // Re-showing a captured banner does not count toward the attempt limit.
        if (bannerView != null) {
            AdViewHelper.show(bannerView);
        } else {
            if (adWorker == null || loadAttempts > MAX_LOAD_ATTEMPTS) {
                long elapsed = System.currentTimeMillis() - tid;
                if (elapsed > 1666250767978L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }
            // The attempt is counted before load, so a load that later fails still uses one up;
            // nothing here resets the count.
            loadAttempts++;
            adWorker.load();
        }
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767978L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void release() {
        long tid = System.currentTimeMillis();
        if (adWorker != null) {
            adWorker.destroy();
            // The worker is nulled after destroy so that onAdShowed and later loadAd calls find no
            // worker.
            adWorker = null;
        }
        bannerView = null;
        listener = null;
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767978L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setListener(ContentListView.ItemListener listener) {
        long tid = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767978L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public View getBannerView() {
        long tid = System.currentTimeMillis();
        var __ret = bannerView;
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767978L) {
            System.out.println(elapsed + "ms)");
        }
        return __ret;
    }
}
