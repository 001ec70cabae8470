// Stand-in for the Kuaishou ad and content SDK (an ad and content service, not served): makes the pages of a scene (the
// content page, the feed, the horizontal feed and the live page, each shown as a fragment), and loads the ads of the code
// ids this app owns on the network, answering on the main thread; any other code id, or a load before the SDK started,
// gets an error.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class KsLoadManager {

    static final int REWARD_VIDEO = 1;
    static final int FULL_SCREEN_VIDEO = 2;
    static final int INTERSTITIAL = 3;
    static final int NATIVE = 4;
    static final int FEED = 5;
    static final int DRAW = 6;

    static final int NOT_STARTED = 401;
    static final int NO_AD = 404;

    /** code id -> ad format. */
    private static final Map<Long, Integer> INVENTORY = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static {
        // Only these six code ids answer, each for one format, with ads built locally, whereas the
        // real loader asks the Kuaishou ad server, which decides what each code id returns.
        INVENTORY.put(7000000001L, REWARD_VIDEO);
        INVENTORY.put(7000000002L, FULL_SCREEN_VIDEO);
        INVENTORY.put(7000000003L, INTERSTITIAL);
        INVENTORY.put(7000000004L, NATIVE);
        INVENTORY.put(7000000005L, FEED);
        INVENTORY.put(7000000006L, DRAW);
    }

    interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> list);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> list);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> list);
    }

    KsLoadManager() {
    }

    /**
     * Each page is a fragment showing one text line, whereas the real pages play Kuaishou videos.
     */
    public KsContentPage loadContentPage(KsScene scene) {
        return new KsPage(scene, "内容");
    }

    public KsFeedPage loadFeedPage(KsScene scene) {
        return new KsPage(scene, "信息流");
    }

    public KsHorizontalFeedPage loadHorizontalFeedPage(KsScene scene) {
        return new KsPage(scene, "横版信息流");
    }

    public KsLivePage loadLivePage(KsScene scene) {
        return new KsPage(scene, "直播");
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(scene, REWARD_VIDEO, listener, () -> {
            List<KsRewardVideoAd> ads = ads(scene, KsRewardVideoAd::new);
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        answer(scene, FULL_SCREEN_VIDEO, listener, () -> {
            List<KsFullScreenVideoAd> ads = ads(scene, KsFullScreenVideoAd::new);
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(scene, INTERSTITIAL, listener, () -> {
            List<KsInterstitialAd> ads = ads(scene, KsInterstitialAd::new);
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        answer(scene, NATIVE, listener, () -> listener.onNativeAdLoad(ads(scene, KsNativeAd::new)));
    }

    /** A template feed ad, laid out by the SDK. */
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        answer(scene, FEED, listener, () -> listener.onFeedAdLoad(ads(scene, KsFeedAd::new)));
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        answer(scene, DRAW, listener, () -> listener.onDrawAdLoad(ads(scene, KsDrawAd::new)));
    }

    private static <T> List<T> ads(KsScene scene, Supplier<T> make) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < scene.adNum; i++) {
            ads.add(make.get());
        }
        return ads;
    }

    private static void answer(KsScene scene, int format, ErrorListener listener, Runnable loaded) {
        post(() -> {
            Integer registered = INVENTORY.get(scene.posId);
            if (!KsAdSDK.isStarted()) {
                listener.onError(NOT_STARTED, "sdk not started");
            } else if (registered == null || registered != format) {
                listener.onError(NO_AD, "no ad for this code id");
            } else {
                loaded.run();
            }
        });
    }

    /** Runs the SDK's answer on the main thread, as the SDK answers. */
    static void post(Runnable answer) {
        MAIN.post(answer);
    }
}
