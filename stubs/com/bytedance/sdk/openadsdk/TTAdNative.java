// Stand-in for the Pangle (CSJ) ad SDK (ad service): loads an ad for a slot and answers on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the SDK, which requests ads from its network, this answers from the fixed AdInventory
 * table: a registered code id of the matching format loads, and any other gets NO_AD.
 */
public class TTAdNative {

    static final int NO_AD = 20001;
    static final int NOT_STARTED = 4000;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    /** What each load's listener is told on an error. */
    private interface ErrorListener {
        void onError(int code, String message);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        answer(adSlot, AdInventory.REWARD_VIDEO, listener::onError, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        answer(adSlot, AdInventory.FULL_SCREEN_VIDEO, listener::onError, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(adSlot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /**
     * The timeout is ignored and onTimeout is never called; the SDK reports a splash load that
     * outruns it through onTimeout.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        answer(adSlot, AdInventory.SPLASH, listener::onError,
                () -> listener.onSplashAdLoad(new TTSplashAd(context, adSlot)));
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        answer(adSlot, AdInventory.INTERACTION, listener::onError,
                () -> listener.onInteractionAdLoad(new TTInteractionAd(adSlot)));
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, AdInventory.EXPRESS_INTERACTION, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, AdInventory.EXPRESS_DRAW, listener);
    }

    /** Loads a template ad shown in place, such as a banner. */
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, AdInventory.EXPRESS_BANNER, listener);
    }

    /** Loads a self-rendered ad: its texts and image, for the app's own views. */
    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        answer(adSlot, AdInventory.NATIVE, listener::onError,
                () -> listener.onNativeAdLoad(Collections.singletonList(new TTNativeAd(adSlot))));
    }

    /**
     * This always gives one ad, whatever the slot's ad count; the SDK can return up to that many.
     */
    private void loadExpress(AdSlot adSlot, int format, NativeExpressAdListener listener) {
        answer(adSlot, format, listener::onError,
                () -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, adSlot))));
    }

    /** Answers a load on the main thread: the error when the slot gets no ad, else {@code loaded}. */
    private void answer(AdSlot adSlot, int format, ErrorListener listener, Runnable loaded) {
        main.post(() -> {
            int error = check(adSlot, format);
            if (error != 0) {
                listener.onError(error, message(error));
                return;
            }
            loaded.run();
        });
    }

    private static int check(AdSlot adSlot, int format) {
        if (!TTAdSdk.isInitSuccess()) {
            return NOT_STARTED;
        }
        return adSlot != null && AdInventory.fills(adSlot.getCodeId(), format) ? 0 : NO_AD;
    }

    private static String message(int error) {
        return error == NOT_STARTED ? "sdk not started" : "no ad for this code id";
    }
}
