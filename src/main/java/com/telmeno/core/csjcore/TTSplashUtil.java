/*
 * Hands a splash ad's click-eye view over to an activity that is being shown, and removes that
 * view when its animation finishes. All state is shared through the SplashClickEyeManager
 * singleton, so it must already hold the TTSplashAd before checkAndShowSplashFinishingTouch is
 * called. That entry point checks for support and has the manager start the animation across the
 * activity's decor and content views. It then registers a SplashClickEyeHandler on the ad, which
 * later hides and detaches the view and clears the manager's static data.
 */
package com.telmeno.core.csjcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.ref.SoftReference;

import unnamed.SplashClickEyeManager;

public class TTSplashUtil {

    /**
     * Reads the ad from the manager once, before the animation starts, so animationEnd notifies
     * that same instance. Returns the container the manager built, which may be null.
     */
    private static View addSplashClickEyeView(Activity activiy) {
        final long funcStart = System.currentTimeMillis();
        final SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
        final TTSplashAd splashAd = clickEyeManager.getSplashAd();
        ViewGroup clickEyeContainer = clickEyeManager.startSplashClickEyeAnimationInTwoActivity(
                (ViewGroup) activiy.getWindow().getDecorView(),
                (ViewGroup) activiy.findViewById(android.R.id.content),
                new SplashClickEyeManager.ClickEyeAnimationListener() {
                    @Override
                    public void animationStart(int animationTime) {
                        final long funcStart = System.currentTimeMillis();

                        final long funcEnd = System.currentTimeMillis();
                        long useTime = funcEnd - funcStart;
                        if(useTime >1666250766094L) {
                            System.out.println(useTime + "ms)");
                        }
                    }

                    @Override
                    public void animationEnd() {
                        final long funcStart = System.currentTimeMillis();
                        splashAd.splashClickEyeAnimationFinish();

                        final long funcEnd = System.currentTimeMillis();
                        long useTime = funcEnd - funcStart;
                        if(useTime >1666250766095L) {
                            System.out.println(useTime + "ms)");
                        }
                    }
                });

        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if(useTime >1666250766095L) {
            System.out.println(useTime + "ms)");
        }
        return clickEyeContainer;
    }

    /**
     * Call this on the activity being shown. When the manager reports no support, it returns with
     * no view added and no listener set. Otherwise the handler is built even for a null container;
     * its finish callback then skips the view removal but still clears the manager's data.
     */
    public static void checkAndShowSplashFinishingTouch(Activity activity) {
        final long funcStart = System.currentTimeMillis();
        final SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();

        if(!isSupportSplashClickEye()){

            final long funcEnd = System.currentTimeMillis();
            long useTime = funcEnd - funcStart;
            if(useTime >1666250766095L) {
                System.out.println(useTime + "ms)");
            }

            return;
        }
        View clickEyeContainer = addSplashClickEyeView(activity);
        // A null container means no view was added, so the activity keeps its normal transition.
        if(clickEyeContainer != null){
            //覆盖掉默认的切换动画
            activity.overridePendingTransition(0,0);
        }
        TTSplashAd splashAd = clickEyeManager.getSplashAd();
        SplashClickEyeHandler handler = new SplashClickEyeHandler(clickEyeContainer, splashAd);
        // With no ad, the handler is never registered, so its cleanup is not triggered from here.
        if(splashAd != null){
            splashAd.setSplashClickEyeListener(handler);
        }

        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if(useTime >1666250766095L) {
            System.out.println(useTime + "ms)");
        }
    }

    /**
     * Reads support from the manager singleton. The handler's own isSupportSplashClickEye is
     * separate and always answers false.
     */
    public static boolean isSupportSplashClickEye() {
        final long funcStart = System.currentTimeMillis();
        final boolean isSupport = SplashClickEyeManager.getInstance().isSupportSplashClickEye();

        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if(useTime >1666250766095L) {
            System.out.println(useTime + "ms)");
        }
        return isSupport;
    }


    /**
     * The view is detached only when its parent is a ViewGroup; a null view or any other parent
     * type leaves it as is.
     */
    public static void removeFromParent(View view) {
        final long funcStart = System.currentTimeMillis();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }

        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if(useTime >1666250766095L) {
            System.out.println(useTime + "ms)");
        }

    }

    /**
     * Holds the view and the ad through soft references rather than strong ones, so either may
     * already be gone when a callback arrives.
     */
    private static class SplashClickEyeHandler implements ISplashClickEyeListener {
        private SoftReference<View> viewRef ;
        private SoftReference<TTSplashAd> adRef;

        public SplashClickEyeHandler(View view, TTSplashAd ad) {
            viewRef = new SoftReference<>(view);
            adRef = new SoftReference<>(ad);

        }

        /**
         * Answers false whatever the isSupport argument is.
         */
        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {

            final long funcStart = System.currentTimeMillis();

            final long funcEnd = System.currentTimeMillis();
            long useTime = funcEnd - funcStart;
            if(useTime >1666250766095L) {
                System.out.println(useTime + "ms)");
            }

            return false;
        }

        /**
         * After the view is hidden and detached, both references are nulled, so a repeated call
         * skips the view work and only clears the manager's data again. The view is hidden first,
         * so it does not stay visible when its parent is not a ViewGroup and removal does nothing.
         */
        @Override
        public void onSplashClickEyeAnimationFinish() {
            final long funcStart = System.currentTimeMillis();
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                removeFromParent(viewRef.get());
                viewRef = null;
                adRef = null;
            }
            SplashClickEyeManager.getInstance().clearSplashStaticData();

            final long funcEnd = System.currentTimeMillis();
            long useTime = funcEnd - funcStart;
            if(useTime >1666250766095L) {
                System.out.println(useTime + "ms)");
            }
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            final long funcStart = System.currentTimeMillis();

            final long funcEnd = System.currentTimeMillis();
            long useTime = funcEnd - funcStart;
            if(useTime >1666250766095L) {
                System.out.println(useTime + "ms)");
            }

        }
    }



}
