/*
 * Exposes one SDK content element through the app's VideoAd interface. Each method forwards
 * straight to the wrapped IDPElement and returns its value unchanged, and onDestroy releases the
 * element through its destroy call.
 */
package com.telmeno.core.contentsdk.csj;

import android.view.View;

import com.bytedance.sdk.dp.IDPElement;

import unnamed.VideoAd;

public final class DPElementWrapper implements VideoAd {

    /**
     * Not null-checked anywhere, so the element must be non-null. Otherwise every method throws
     * NullPointerException.
     */
    private final IDPElement element;

    public DPElementWrapper(IDPElement element) {
        this.element = element;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = element.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771295L) {
            System.out.println(elapsed + "ms)");
        }
        return title;
    }

    /**
     * The interface's getUsername maps onto the element's getUserName; only the capitalization of
     * the name differs.
     */
    @Override
    public String getUsername() {
        long currentTimeMillis = System.currentTimeMillis();
        String userName = element.getUserName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771295L) {
            System.out.println(elapsed + "ms)");
        }
        return userName;
    }

    @Override
    public int getCommentCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int commentCount = element.getCommentCount();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771295L) {
            System.out.println(elapsed + "ms)");
        }
        return commentCount;
    }

    /**
     * The publish time is a long passed through without conversion, so its unit is whatever the
     * element reports.
     */
    @Override
    public long getPublishTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long publishTime = element.getPublishTime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771295L) {
            System.out.println(elapsed + "ms)");
        }
        return publishTime;
    }

    @Override
    public View getView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = element.getView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771295L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * Delegates to the element's destroy and does not clear the reference, so the wrapper still
     * points at the same element afterwards.
     */
    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        element.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771295L) {
            System.out.println(elapsed + "ms)");
        }
    }


}
