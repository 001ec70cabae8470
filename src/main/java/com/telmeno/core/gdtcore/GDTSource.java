package com.telmeno.core.gdtcore;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.torreren.app.CryptoUtil;

import unnamed.GdtAdLoaderFactory;
import unnamed.AdSourceIdManager;

/**
 * The GDT (Tencent) network: started with the app id the platform's source configuration gives; its loaders come
 * from {@link GdtAdLoaderFactory} by the step's ad type.
 */
public class GDTSource extends AdSource {

    /** The source's type name: the one GdtAdLoaderFactory serves (a hidden string, kept as the code holds it). */
    public static final String SOURCE_TYPE = CryptoUtil.decrypt("fnBt");

    /** Ad types of a waterfall step on this source, as GdtAdLoaderFactory reads them. */
    public static final int AD_TYPE_EXPRESS_BANNER = 3;
    public static final int AD_TYPE_REWARD_VIDEO = 6;
    public static final int AD_TYPE_NATIVE = 7;
    public static final int AD_TYPE_SPLASH = 8;
    public static final int AD_TYPE_INTERSTITIAL = 9;
    public static final int AD_TYPE_BANNER = 10;
    public static final int AD_TYPE_NATIVE_INTERACTION = 11;
    public static final int AD_TYPE_FULL_SCREEN_INTERSTITIAL = 12;
    public static final int AD_TYPE_REWARD_VIDEO_2 = 13;
    public static final int AD_TYPE_FULL_SCREEN_REWARD = 23;

    private volatile String appId;

    public GDTSource() {
        super(SOURCE_TYPE);
    }

    public String getAppId() {
        return appId;
    }

    @Override
    protected void doInit(Context context, AdCoreParams params) {
        // the source ids are kept by the platform's name upper-cased
        AdSourceIDConfig config = AdSourceIdManager.getInstance().getDynamicIdMap(SOURCE_TYPE.toUpperCase());
        appId = config == null ? null : config.appId;
        GDTAdSdk.init(context, appId);
        onInitDone(GDTAdSdk.isInitSuccess(), GDTAdSdk.isInitSuccess() ? null : "no GDT app id");
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener, AdWorkerParams params, String cyvoFenId) {
        return GdtAdLoaderFactory.createLoader(context, this, positionConfigItem, listener, params, cyvoFenId);
    }

    @Override
    public AdSourceType getAdSourceType(int adType) {
        switch (adType) {
            case AD_TYPE_REWARD_VIDEO:
            case AD_TYPE_REWARD_VIDEO_2:
            case AD_TYPE_FULL_SCREEN_REWARD:
                return AdSourceType.REWARD_VIDEO;
            case AD_TYPE_FULL_SCREEN_INTERSTITIAL:
                return AdSourceType.FULL_VIDEO;
            case AD_TYPE_INTERSTITIAL:
            case AD_TYPE_NATIVE_INTERACTION:
                return AdSourceType.INTERACTION;
            case AD_TYPE_SPLASH:
                return AdSourceType.SPLASH;
            case AD_TYPE_NATIVE:
            case AD_TYPE_EXPRESS_BANNER:
            case AD_TYPE_BANNER:
                return AdSourceType.FEED;
            default:
                return AdSourceType.OTHER;
        }
    }
}
