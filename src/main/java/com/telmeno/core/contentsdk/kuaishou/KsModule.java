package com.telmeno.core.contentsdk.kuaishou;

import android.app.Activity;
import android.app.Application;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.contentsdk.base.SdkConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfigPlatform;
import com.telmeno.core.contentsdk.base.module.AbstractModule;
import com.telmeno.core.contentsdk.base.module.VideoModule;
import com.torreren.app.CryptoUtil;

import unnamed.AdSourceFactory;
import unnamed.AdSourceManager;
import unnamed.ContentDisplayConfig;
import unnamed.ContentLoadListener;

/**
 * Kuaishou video module. nativeInit registers the lifecycle tracker and initialises the ad SDK
 * through AdSourceManager. loadVideo rejects unsupported platforms, picks a content page class by
 * the config's style, and hands it to the display listener.
 */
public final class KsModule extends AbstractModule implements VideoModule {
    public static final String TAG = CryptoUtil.decrypt("");

    /**
     * Makes sure the tracker is registered with the application only once per module, even if
     * nativeInit runs again.
     */
    private boolean lifecycleRegisterPending = true;

    @Override
    public void loadVideo(Activity context, ContentDisplayConfig displayConfig, ContentConfig config) {
        ContentLoadListener listener = displayConfig.getListener();
        // Without a listener there is nobody to report to, so both this case and a failed init
        // check return silently.
        if (listener == null || !checkInit()) {
            return;
        }
        
        AbstractContentPage content = null;
        // The shop platform gets its own error before the general platform check.
        if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(config.platform)) {
            listener.onLoadedError(CryptoUtil.decrypt(""));
            return;
        }
        
        if (!ContentConfigPlatform.KS_VIDEO.getPlatform().equals(config.platform)) {
            listener.onLoadedError(CryptoUtil.decrypt(""));
            return;
        }
        // The style is matched against three names: horizontal feed, feed content and content
        // page. Any other style ends in an error.
        String style = config.style;
        if (CryptoUtil.decrypt("").equals(style)) {
            content = new HorizontalFeedPage(config);
        
        } else if (CryptoUtil.decrypt("").equals(style)) {
            content = new KsFeedContent(config);
        
        } else if (CryptoUtil.decrypt("").equals(style)) {
            content=new KuaishouContentPage(config);
        
        } else {
            listener.onLoadedError(CryptoUtil.decrypt(""));
            return;
        }
        // Every path that leaves content null has already returned, so this branch always runs
        // here.
        if (content != null) {
            // The host display config is attached before the page reaches the listener.
            content.setHost(displayConfig);
            listener.onLoaded(content);
        }
    }

    @Override
    public boolean nativeInit(Application app, SdkConfig config) {
        if (app == null || config == null) {
            return false;
        }
        if(lifecycleRegisterPending) {
            
            lifecycleRegisterPending=false;
            app.registerActivityLifecycleCallbacks(KsLifecycleTracker.getInstance());
        }
        
        // The manager is given the target platform and a target version code and name before it
        // initialises the ad SDK.
        AdSourceManager manager = AdSourceFactory.targetPlatform(CryptoUtil.decrypt("")).adTargetVersionCode(21051).adTargetVersionName(CryptoUtil.decrypt(""));
        manager.checkAndInitAd(app);

        // The Kuaishou app id is checked for emptiness, and the outcome is reflected in the
        // initEnable result rather than thrown.
        manager.checkEmpty(AdConfigHolder.getParams().getKuaiShouAppId(),CryptoUtil.decrypt(""));

        return manager.initEnable();
    }

    
    @Override
    public String codeName() {
        
        return CryptoUtil.decrypt("");
    }
    @Override
    public int getCode() {
        // Reports this module's build version code, 221.
        return BuildConfig.VERSION_CODE;
    }
}
