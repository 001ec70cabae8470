package com.telmeno.core.kuaishoucore;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.torreren.app.CryptoUtil;

import unnamed.AdLoaderFactory;
import unnamed.AdSourceIdManager;

/**
 * The Kuaishou network: started with the app id the platform's source configuration gives, else the app's own; its
 * loaders come from {@link AdLoaderFactory} by the step's ad type.
 */
public class KuaishouSource extends AdSource {

    /**
     * The source's type name: the one AdLoaderFactory serves (a hidden string, kept as the code holds it). The content
     * SDK's modules look up their ad sources by hidden names too, which under this build are the same.
     */
    public static final String SOURCE_TYPE = CryptoUtil.decrypt("");

    /** Ad types of a waterfall step on this source, as AdLoaderFactory reads them. */
    public static final int AD_TYPE_FULL_SCREEN_VIDEO = 1;
    public static final int AD_TYPE_REWARD_VIDEO = 2;
    public static final int AD_TYPE_INTERSTITIAL = 3;
    /** A self-rendered ad, shown in the worker's container in the ad core's native style. */
    public static final int AD_TYPE_NATIVE = 4;
    /** A template feed ad, shown in the worker's container. */
    public static final int AD_TYPE_FEED = 5;
    /** A draw (full-screen feed) video ad, shown in the worker's container. */
    public static final int AD_TYPE_DRAW = 9;

    public KuaishouSource() {
        super(SOURCE_TYPE);
    }

    @Override
    protected void doInit(Context context, AdCoreParams params) {
        // the source ids are kept by the platform's name upper-cased
        AdSourceIDConfig config = AdSourceIdManager.getInstance().getDynamicIdMap(SOURCE_TYPE.toUpperCase());
        String appId = config == null ? null : config.appId;
        if (TextUtils.isEmpty(appId) && params != null) {
            appId = params.getKuaiShouAppId();
        }
        boolean started = KsAdSDK.init(context, appId);
        onInitDone(started, started ? null : "no Kuaishou app id");
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener, AdWorkerParams params, String cyvoFenId) {
        return AdLoaderFactory.createLoader(context, this, positionConfigItem, listener, params, cyvoFenId);
    }

    @Override
    public AdSourceType getAdSourceType(int adType) {
        switch (adType) {
            case AD_TYPE_FULL_SCREEN_VIDEO:
                return AdSourceType.FULL_VIDEO;
            case AD_TYPE_REWARD_VIDEO:
                return AdSourceType.REWARD_VIDEO;
            case AD_TYPE_INTERSTITIAL:
                return AdSourceType.INTERACTION;
            case AD_TYPE_NATIVE:
            case AD_TYPE_FEED:
            case AD_TYPE_DRAW:
                return AdSourceType.FEED;
            default:
                return AdSourceType.OTHER;
        }
    }
}
