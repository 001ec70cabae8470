/*
 * Connects the novel SDK to the module system and hands out holders for novel content. getAdHelper
 * builds one AdSourceManager on first use. init and nativeInit both make it set up ads. nativeInit
 * then checks the key config. If the helper allows it, it builds a NovelConfig from the package
 * name, AdConfigHolder params and the last ContentConfig, and attaches it to NovelSDK; otherwise
 * the base class decides. loadNovel stores its config for later inits, retries once after 200 ms
 * when the SDK is not ready, and otherwise gives the listener a NovelContentHolder. The
 * initialized flag links nativeInit's success to that single retry.
 */
package com.telmeno.core.contentsdk.csjnovel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.bytedance.novel.pangolin.NovelSDK;
import com.bytedance.novel.pangolin.PangolinDocker;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.module.AbstractModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.module.NovelLogModule;
import com.telmeno.core.contentsdk.base.SdkConfig;
import com.telmeno.core.contentsdk.base.ContentSdkConfig;
import com.torreren.app.CryptoUtil;

import unnamed.AdLoadParams;
import unnamed.AdSourceFactory;
import unnamed.AdLoadListener;
import unnamed.AdSourceManager;
import unnamed.ThreadRunner2;

public final class CsjNovelModule extends AbstractModule implements NovelLogModule {

    /**
     * Set when nativeInit attaches the SDK. loadNovel clears it before its one delayed retry.
     */
    private boolean initialized = false;
    private AdSourceManager adHelper;
    private boolean innerAppLogEnabled;
    /**
     * Last config given to loadNovel. nativeInit reads its ad code ids, so an init that runs
     * before any loadNovel passes empty strings.
     */
    private ContentConfig contentConfig;

    private AdSourceManager getAdHelper() {
        long startTime = System.currentTimeMillis();
        // Built once; later calls return the same instance, so init and nativeInit both call
        // checkAndInitAd on one manager.
        if (null == adHelper) {
            adHelper = AdSourceFactory.targetPlatform(CryptoUtil.decrypt(""))
                    .adTargetVersionCode(21103)
                    .adTargetVersionName(CryptoUtil.decrypt(""));
        }
        AdSourceManager result = adHelper;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250772871L) {
            System.out.println(duration + "");
        }
        return result;
    }

    @Override
    public boolean appLogEnable() {
        long startTime = System.currentTimeMillis();
        boolean enabled = innerAppLogEnabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250772871L) {
            System.out.println(duration + "");
        }
        return enabled;
    }

    @Override
    public void init(Application application, SdkConfig config) {
        long startTime = System.currentTimeMillis();
        super.init(application, config);
        getAdHelper().checkAndInitAd(application);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250772871L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public boolean nativeInit(Application application, SdkConfig config) {
        long startTime = System.currentTimeMillis();
        // A null application or config fails before the ad helper is touched.
        if (application == null || config == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1666250772871L) {
                System.out.println(duration + "");
            }
            return false;
        }

        AdSourceManager adHelper = getAdHelper();
        adHelper.checkAndInitAd(application);

        ContentSdkConfig keyConfig = config.getContentKeyConfig();
        // Without a key config there is no app id, so init reports failure even though ad setup
        // already ran above.
        if (keyConfig == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1666250772871L) {
                System.out.println(duration + "");
            }
            return false;
        }
        adHelper.checkEmpty(keyConfig.getCsjAppId(),
                CryptoUtil.decrypt(""));

        // When initEnable is false, the SDK is not attached here and super.nativeInit gives the
        // result.
        if (adHelper.initEnable()) {
            initialized = true;
            String appName = mApplication.getPackageName();
            // Keeps only the last package segment. For "a.b.demo", pointPos is 3 and appName
            // becomes "demo"; a name with no dot is used whole.
            int pointPos = appName.lastIndexOf('.');
            if (pointPos != -1) {
                appName = appName.substring(pointPos + 1);
            }
            AdCoreParams activityParams = AdConfigHolder.getParams();
            // Use the inner app log only when the registered log module does not provide one
            if (ModuleRegistry.get(NovelLogModule.class).appLogEnable()) {
                innerAppLogEnabled = false;
            }else {
                innerAppLogEnabled = true;
            }
            // Version name and channel fall back to this module's own values when params are null
            // or the field is empty. Version code falls back only when params are null, so
            // non-null params carrying 0 pass 0. initInnerApplog reads the flag set just above.
            // The end ad id is always empty.
            com.bytedance.novel.pangolin.NovelConfig pangolinConfig = new com.bytedance.novel.pangolin.NovelConfig.Builder()
                    .appId(keyConfig.getCsjAppId())
                    .appName(CryptoUtil.decrypt("")
                            + appName)
                    .appVersionName(activityParams != null && !TextUtils.isEmpty(activityParams.getAppVersion()) ? activityParams.getAppVersion() : this.codeName())
                    .appVersionCode(activityParams == null ? this.getCode() : activityParams.getAppVersionCode())
                    .channel(activityParams != null && !TextUtils.isEmpty(activityParams.getActivityChannel()) ? activityParams.getActivityChannel() : CryptoUtil.decrypt(""))
                    .initInnerApplog(appLogEnable())
                    .initInnerOpenAdSdk(false)
                    .jsonFileName(CryptoUtil.decrypt(""))
                    .preAdCodeId(contentConfig == null ? "" : contentConfig.csjAdCodePreId)
                    .midAdCodeId(contentConfig == null ? "" : contentConfig.csjAdCodeMidId)
                    .excitingAdCodeId(contentConfig == null ? "" : contentConfig.csjAdCodeExciteId)
                    .interstitialCodeId(contentConfig == null ? "" : contentConfig.csjAdCodeInsertId)
                    .bannerAdCodeId(contentConfig == null ? "" : contentConfig.csjAdCodeBannerId)
                    .endAdCodeId("")
                    .build();
            PangolinDocker pangolinDocker = new PangolinDocker(pangolinConfig);
            NovelSDK.INSTANCE.attach(pangolinDocker, mApplication);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1666250772871L) {
                System.out.println(duration + "");
            }
            return true;
        }

        boolean success = super.nativeInit(application, config);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250772871L) {
            System.out.println(duration + "");
        }
        return success;
    }

    @Override
    public void loadNovel(Activity activity, AdLoadParams request, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        // Stored before the readiness check, so an init that runs later sees these ad code ids.
        contentConfig = config;

        // If the SDK is not ready yet, retry once after a short delay
        if (!this.checkInit()) {
            // Clearing the flag first makes this a single retry: the rerun finds it false and goes
            // on to the listener even if the SDK is still not ready. If nativeInit never attached
            // the SDK, there is no retry at all.
            if (initialized) {
                initialized = false;
                ThreadRunner2.runInUi(new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        // Reruns with the same activity, request and config after the 200 ms
                        // delay.
                        loadNovel(activity, request, config);
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1666250772871L) {
                            System.out.println(duration + "");
                        }
                    }
                }, 200L);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1666250772871L) {
                    System.out.println(duration + "");
                }
                return;
            }
        }
        // With no listener, no holder is created and the load ends here.
        AdLoadListener listener = request.getListener();
        if (listener != null) {
            listener.onLoaded(new NovelContentHolder(activity, request, config));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250772871L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        // Used by nativeInit as the version-name fallback.
        String name = CryptoUtil.decrypt("");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250772871L) {
            System.out.println(duration + "");
        }
        return name;
    }

    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250772871L) {
            System.out.println(duration + "");
        }
        // Library version code (221), used by nativeInit as the version-code fallback when
        // AdCoreParams is absent.
        return BuildConfig.VERSION_CODE;
    }
}
