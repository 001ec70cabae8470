/*
 * Adapts an SDK MaterialBean to the MaterialInfo interface, so callers such as
 * MaterialSceneEntrance see materials only through that interface. Each getter forwards to the
 * bean getter of the same name and returns its value unchanged. Each call is timed with
 * System.currentTimeMillis, and the elapsed milliseconds are printed only when they exceed the
 * fixed threshold.
 */
package com.telmeno.core.contentsdk.xiaoman.scene;

import com.bx.xmsdk.bean.MaterialBean;
import com.telmeno.core.contentsdk.base.scene.xiaoman.MaterialInfo;

public final class MaterialItem implements MaterialInfo {
    /**
     * The single wrapped bean, set once; the class holds no other state, so results change only if
     * the bean's own values change. A null bean is not rejected here, and any getter then throws
     * NullPointerException.
     */
    private final MaterialBean bean;
    public MaterialItem(MaterialBean bean) {
        this.bean = bean;
    }

    @Override
    public String getButtonTitle() {
        // Every getter uses the same timing wrapper: read the clock, delegate, subtract, and print
        // only if the difference is above the constant in the comparison.
        long startTime = System.currentTimeMillis();
        String result = bean.getButtonTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getClickUrl() {
        long startTime = System.currentTimeMillis();
        String result = bean.getClickUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getMaterialId() {
        long startTime = System.currentTimeMillis();
        String result = bean.getMaterialId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getMaterialPath() {
        long startTime = System.currentTimeMillis();
        String result = bean.getMaterialPath();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getPlaceId() {
        long startTime = System.currentTimeMillis();
        // Returns the bean's own value, not the placeId that MaterialSceneEntrance holds and
        // reports with.
        String result = bean.getPlaceId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getPlaceMaterialId() {
        long startTime = System.currentTimeMillis();
        // MaterialSceneEntrance passes this value, together with getMaterialId, to XMSdk click and
        // exposure reporting.
        String result = bean.getPlaceMaterialId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getShowUrl() {
        long startTime = System.currentTimeMillis();
        String result = bean.getShowUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getSubTitle() {
        long startTime = System.currentTimeMillis();
        String result = bean.getSubTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = bean.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
}
