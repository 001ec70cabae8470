package com.telmeno.core.baiducore;

import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduAdSdk;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import unnamed.AdSourceIdManager;
import unnamed.BaiduBannerLoader;
import unnamed.BaiduExpressInterstitialWorker;
import unnamed.BaiduFeedAd;
import unnamed.BaiduFeedAdLoader;
import unnamed.BaiduNativeAdLoader;
import unnamed.BaiduNativeVideoAdLoader;
import unnamed.BaiduNativeAdLoader3;
import unnamed.BaiduNativeAdapter;
import unnamed.BaiduNativeFeedAd;
import unnamed.BaiduRewardVideoAdWorker;
import unnamed.SplashAdWorker;

/**
 * The Baidu network: started with the app id the platform's source configuration gives; it makes each step's worker by
 * the step's ad type (the tree holds no factory of Baidu workers).
 */
public class BaiduSource extends AdSource {

    public static final String SOURCE_TYPE = "BAIDU";

    /** Ad types of a waterfall step on this source. */
    public static final int AD_TYPE_REWARD_VIDEO = 1;
    public static final int AD_TYPE_SPLASH = 2;
    /** A template interstitial, shown over the activity. */
    public static final int AD_TYPE_EXPRESS_INTERSTITIAL = 3;
    /** A template feed ad, shown in the worker's container. */
    public static final int AD_TYPE_EXPRESS_FEED = 4;
    /** Self-rendered ads, shown in the ad core's native style: in the worker's container, or (6) as a popup. */
    public static final int AD_TYPE_NATIVE_FEED = 5;
    public static final int AD_TYPE_NATIVE_INTERACTION = 6;
    public static final int AD_TYPE_NATIVE_VIDEO = 7;
    public static final int AD_TYPE_NATIVE = 8;
    /** A self-rendered ad asked for at the width of the worker's container. */
    public static final int AD_TYPE_NATIVE_FIT = 9;
    public static final int AD_TYPE_NATIVE_FEED_2 = 10;
    /** The retired banner, which always hands over to the next step. */
    public static final int AD_TYPE_BANNER = 11;

    public BaiduSource() {
        super(SOURCE_TYPE);
    }

    @Override
    protected void doInit(Context context, AdCoreParams params) {
        AdSourceIDConfig config = AdSourceIdManager.getInstance().getDynamicIdMap(SOURCE_TYPE);
        boolean started = BaiduAdSdk.init(context, config == null ? null : config.appId);
        onInitDone(started, started ? null : "no Baidu app id");
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item,
                                 IAdListener listener, AdWorkerParams params, String cyvoFenId) {
        switch (item == null ? -1 : item.getAdType()) {
            case AD_TYPE_REWARD_VIDEO:
                return new BaiduRewardVideoAdWorker(context, this, item, listener, params, cyvoFenId);
            case AD_TYPE_SPLASH:
                return new SplashAdWorker(context, this, item, listener, params, cyvoFenId);
            case AD_TYPE_EXPRESS_INTERSTITIAL:
                return new BaiduExpressInterstitialWorker(context, this, item, listener, params, cyvoFenId);
            case AD_TYPE_EXPRESS_FEED:
                return new BaiduFeedAd(context, this, item, listener, params, cyvoFenId);
            case AD_TYPE_NATIVE_FEED:
                return new BaiduFeedAdLoader(context, this, item, listener, params, cyvoFenId);
            case AD_TYPE_NATIVE_INTERACTION:
                return new BaiduNativeAdLoader(context, this, item, listener, params, cyvoFenId);
            case AD_TYPE_NATIVE_VIDEO:
                return new BaiduNativeVideoAdLoader(context, this, item, listener, params, cyvoFenId);
            case AD_TYPE_NATIVE:
                return new BaiduNativeAdLoader3(context, this, item, listener, params, cyvoFenId);
            case AD_TYPE_NATIVE_FIT:
                return new BaiduNativeAdapter(context, this, item, listener, params, cyvoFenId);
            case AD_TYPE_NATIVE_FEED_2:
                return new BaiduNativeFeedAd(context, this, item, listener, params, cyvoFenId);
            case AD_TYPE_BANNER:
                return new BaiduBannerLoader(context, this, item, listener, params, cyvoFenId);
            default:
                return null;
        }
    }

    @Override
    public AdSourceType getAdSourceType(int adType) {
        switch (adType) {
            case AD_TYPE_REWARD_VIDEO:
                return AdSourceType.REWARD_VIDEO;
            case AD_TYPE_SPLASH:
                return AdSourceType.SPLASH;
            case AD_TYPE_EXPRESS_INTERSTITIAL:
            case AD_TYPE_NATIVE_INTERACTION:
                return AdSourceType.INTERACTION;
            default:
                return AdSourceType.FEED;
        }
    }
}
