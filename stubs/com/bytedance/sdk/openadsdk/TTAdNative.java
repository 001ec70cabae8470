// Stand-in for the Pangle (CSJ) ad SDK (ad service): loads an ad for a slot and answers on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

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

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        main.post(() -> {
            int error = check(adSlot, AdInventory.REWARD_VIDEO);
            if (error != 0) {
                listener.onError(error, message(error));
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        main.post(() -> {
            int error = check(adSlot, AdInventory.FULL_SCREEN_VIDEO);
            if (error != 0) {
                listener.onError(error, message(error));
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(adSlot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        main.post(() -> {
            int error = check(adSlot, AdInventory.SPLASH);
            if (error != 0) {
                listener.onError(error, message(error));
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd(context, adSlot));
        });
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        main.post(() -> {
            int error = check(adSlot, AdInventory.INTERACTION);
            if (error != 0) {
                listener.onError(error, message(error));
                return;
            }
            listener.onInteractionAdLoad(new TTInteractionAd(adSlot));
        });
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
        main.post(() -> {
            int error = check(adSlot, AdInventory.NATIVE);
            if (error != 0) {
                listener.onError(error, message(error));
                return;
            }
            listener.onNativeAdLoad(Collections.singletonList(new TTNativeAd(adSlot)));
        });
    }

    private void loadExpress(AdSlot adSlot, int format, NativeExpressAdListener listener) {
        main.post(() -> {
            int error = check(adSlot, format);
            if (error != 0) {
                listener.onError(error, message(error));
                return;
            }
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, adSlot)));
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
