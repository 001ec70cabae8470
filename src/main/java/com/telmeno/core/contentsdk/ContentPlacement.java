/*
 * Holds one immutable placement id. BannerAdController builds its ad request from it and hands the
 * same object back to the item listener when the ad closes.
 */
package com.telmeno.core.contentsdk;

public class ContentPlacement implements LoadCallback {

    private final String placementId;

    public ContentPlacement(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        long tid = System.currentTimeMillis();
        var __ret = placementId;
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767973L) {
            System.out.println(elapsed + "ms)");
        }
        return __ret;
    }
}
