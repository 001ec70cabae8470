/*
 * Plugs the Pangle SDK into the ad core's source model. The base class's init runs doInit only
 * when no start is already under way. doInit resolves an app id and starts TTAdSdk, and the SDK's
 * callback feeds onInitDone, which sets readiness and hands the result to every queued callback.
 * createLoader maps each ad-type code of a waterfall step to its own loader class, and
 * getAdSourceType folds the same codes into five broad kinds for callers that need only the kind.
 */
package com.telmeno.core.adcore.ad.source;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;


import unnamed.AdSourceIdManager;
import unnamed.ExpressAdWorker;
import unnamed.TtExpressBannerAd;
import unnamed.ExpressDrawAd;
import unnamed.FullScreenVideoAdWorker;
import unnamed.InteractionVideoAd;
import unnamed.RewardVideoAdWorker;
import unnamed.TtSplashAdLoader;
import unnamed.TtFullScreenVideoAdapter;
import unnamed.TtInteractionAdWorker;
import unnamed.TtNativeAdLoader;
import unnamed.TtRewardVideoAd;

/**
 * The Pangle (CSJ) network: started with the app id the platform's source configuration gives, else the app's own;
 * its loaders by the step's ad type.
 */
public class CSJSource extends AdSource {

    /**
     * Serves two purposes: it is the type handed to the base class, and it is the key doInit uses
     * to look up this source's ids in AdSourceIdManager.
     */
    public static final String SOURCE_TYPE = "CSJ";

    /** Ad types of a waterfall step on this source. */
    public static final int AD_TYPE_FULL_SCREEN_VIDEO = 1;
    /**
     * The eleven codes run from 1 to 11, and each one has a case in createLoader and in
     * getAdSourceType. A new code needs a case in both switches, or it gets no loader and counts
     * as OTHER.
     */
    public static final int AD_TYPE_REWARD_VIDEO = 2;
    /** A full-screen video served as a reward video. */
    public static final int AD_TYPE_FULL_SCREEN_REWARD = 3;
    /** A full-screen video shown in the gift-bonus scene. */
    public static final int AD_TYPE_FULL_SCREEN_SCENE = 4;
    /** A full-screen video served as an interstitial. */
    public static final int AD_TYPE_INTERACTION_VIDEO = 5;
    public static final int AD_TYPE_INTERACTION = 6;
    /** A template (express) ad shown as an interstitial. */
    public static final int AD_TYPE_EXPRESS_INTERACTION = 7;
    public static final int AD_TYPE_SPLASH = 8;
    /** A template (express) ad for a full-screen draw feed, shown in the worker's container. */
    public static final int AD_TYPE_EXPRESS_DRAW = 9;
    /** A self-rendered ad shown as an interstitial, in the ad core's native style. */
    public static final int AD_TYPE_NATIVE_INTERACTION = 10;
    /** A template (express) banner, shown in the worker's container. */
    public static final int AD_TYPE_EXPRESS_BANNER = 11;

    public CSJSource() {
        super(SOURCE_TYPE);
    }

    @Override
    protected void doInit(Context context, AdCoreParams params) {
        // The id configured by the platform wins. The app's own id from AdCoreParams is used only
        // when the platform gives none.
        String appId = null;
        AdSourceIDConfig config = AdSourceIdManager.getInstance().getDynamicIdMap(SOURCE_TYPE);
        if (config != null) {
            appId = config.appId;
        }
        // TextUtils.isEmpty treats both null and "" as missing, so an empty configured id also
        // falls back. If params is null as well, appId stays null and goes to the builder as it
        // is.
        if (TextUtils.isEmpty(appId) && params != null) {
            appId = params.getCsjAppId();
        }
        // With null params, the app name is null and debug is false, so the SDK still starts with
        // only the configured id.
        TTAdConfig adConfig = new TTAdConfig.Builder()
                .appId(appId)
                .appName(params == null ? null : params.getAppName())
                .debug(params != null && params.isDebug())
                .build();
        // Both SDK outcomes go to the base class's onInitDone, which clears the initializing flag
        // and drains the queued callbacks. For example, a fail with code 4 and message "bad id"
        // reports success false with the message "4 bad id".
        TTAdSdk.init(context, adConfig, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                onInitDone(true, null);
            }

            @Override
            public void fail(int code, String msg) {
                onInitDone(false, code + " " + msg);
            }
        });
    }

    /**
     * Every loader gets the same five arguments plus this source. positionConfigItem must not be
     * null, because its ad type is read before anything else.
     */
    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener, AdWorkerParams params, String cyvoFenId) {
        switch (positionConfigItem.getAdType()) {
            case AD_TYPE_FULL_SCREEN_VIDEO:
                return new FullScreenVideoAdWorker(context, this, positionConfigItem, listener, params, cyvoFenId);
            case AD_TYPE_REWARD_VIDEO:
                return new RewardVideoAdWorker(context, this, positionConfigItem, listener, params, cyvoFenId);
            case AD_TYPE_FULL_SCREEN_REWARD:
                return new TtRewardVideoAd(context, this, positionConfigItem, listener, params, cyvoFenId);
            case AD_TYPE_FULL_SCREEN_SCENE:
                return new TtFullScreenVideoAdapter(context, this, positionConfigItem, listener, params, cyvoFenId);
            case AD_TYPE_INTERACTION_VIDEO:
                return new InteractionVideoAd(context, this, positionConfigItem, listener, params, cyvoFenId);
            case AD_TYPE_INTERACTION:
                return new TtInteractionAdWorker(context, this, positionConfigItem, listener, params, cyvoFenId);
            case AD_TYPE_EXPRESS_INTERACTION:
                return new ExpressAdWorker(context, this, positionConfigItem, listener, params, cyvoFenId);
            case AD_TYPE_SPLASH:
                return new TtSplashAdLoader(context, this, positionConfigItem, listener, params, cyvoFenId);
            case AD_TYPE_EXPRESS_DRAW:
                return new ExpressDrawAd(context, this, positionConfigItem, listener, params, cyvoFenId);
            case AD_TYPE_NATIVE_INTERACTION:
                return new TtNativeAdLoader(context, this, positionConfigItem, listener, params, cyvoFenId);
            case AD_TYPE_EXPRESS_BANNER:
                return new TtExpressBannerAd(context, this, positionConfigItem, listener, params, cyvoFenId);
            // An unknown code gives null, which the base class documents as an ad type this source
            // does not serve.
            default:
                return null;
        }
    }

    /**
     * Groups codes by how the ad is shown, not by which loader loads it. For example, code 3 (a
     * full-screen video served as a reward) gives REWARD_VIDEO, while code 4 (a full-screen video
     * in the gift-bonus scene) gives FULL_VIDEO.
     */
    @Override
    public AdSourceType getAdSourceType(int adType) {
        switch (adType) {
            case AD_TYPE_FULL_SCREEN_VIDEO:
            case AD_TYPE_FULL_SCREEN_SCENE:
                return AdSourceType.FULL_VIDEO;
            case AD_TYPE_REWARD_VIDEO:
            case AD_TYPE_FULL_SCREEN_REWARD:
                return AdSourceType.REWARD_VIDEO;
            case AD_TYPE_INTERACTION_VIDEO:
            case AD_TYPE_INTERACTION:
            case AD_TYPE_EXPRESS_INTERACTION:
            case AD_TYPE_NATIVE_INTERACTION:
                return AdSourceType.INTERACTION;
            case AD_TYPE_EXPRESS_DRAW:
            case AD_TYPE_EXPRESS_BANNER:
                return AdSourceType.FEED;
            case AD_TYPE_SPLASH:
                return AdSourceType.SPLASH;
            // Matches the base class's default, so an unknown code reads the same here as on a
            // source that does not override this method.
            default:
                return AdSourceType.OTHER;
        }
    }
}
