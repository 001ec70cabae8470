/*
 * Plugs the Baidu content source into the content SDK's module system. nativeInit registers an
 * activity lifecycle tracker on its first call and initialises the ad platform. loadInfo then
 * hands a new BaiduInfoProvider and a channel list to the InfoConfig's listener, and createLoader
 * returns such a provider directly. codeName and getCode identify the module, the latter with the
 * build's version code.
 */
package com.telmeno.core.contentsdk.baidu;

import android.app.Application;
import android.content.Context;

import com.telmeno.core.contentsdk.base.SdkConfig;
import com.telmeno.core.contentsdk.base.info.ContentLoader;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.info.LoadedContentInfo;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.module.AbstractModule;
import com.telmeno.core.contentsdk.base.module.ContentLoaderModule;
import com.torreren.app.CryptoUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSourceFactory;
import unnamed.AdSourceManager;

/**
 * 百度内容模块，创建信息流加载器并初始化广告平台。
 */
public final class BaiduModule extends AbstractModule implements ContentLoaderModule {

    /**
     * Decrypted once when the class is initialised and exposed to other classes.
     */
    public static final String sdkKey = CryptoUtil.decrypt("");
    /**
     * Guards nativeInit so the lifecycle tracker is registered only on the first call for this
     * module instance.
     */
    private boolean callbacksPending = true;

    @Override
    public ContentLoader createLoader(Context context, InfoConfig infoConfig, ContentConfig contentConfig) {
        long start = System.currentTimeMillis();
        // Returns a new provider on each call; nothing is cached.
        ContentLoader c =  new BaiduInfoProvider(context, infoConfig, contentConfig);
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767610L){
                System.out.println(elapsed+"");
            };
        
        return c;
    }

    @Override
    public void loadInfo(Context context, InfoConfig infoConfig, ContentConfig contentConfig) {
        long start = System.currentTimeMillis();
        // Stops without a result when checkInit reports false, and likewise when the InfoConfig
        // has no listener.
        if (!checkInit()){
            long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767610L){
                System.out.println(elapsed+"");
            };
        
            return;
        }
        LoadedContentInfo callback = infoConfig.getListener();
        if (callback==null) {
            long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767610L){
                System.out.println(elapsed+"");
            };
        
            return;
        }
        // contentConfig must be non-null here. When its channel list is null, a fresh single-entry
        // list holding "1090" is used and contentConfig itself is left unchanged; an empty list is
        // passed on as it is.
        List<String> channelIds = contentConfig.channelIds;
        if (channelIds==null){
            // 未配置频道时使用默认频道
            channelIds = new ArrayList<>();
            channelIds.add(1090+"");
        }
        callback.onLoaded(new BaiduInfoProvider(context, infoConfig, contentConfig), channelIds);
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767610L){
                System.out.println(elapsed+"");
            };
        
    }

    @Override
    public boolean nativeInit(Application application, SdkConfig config) {
        long start = System.currentTimeMillis();
        if (callbacksPending){
            callbacksPending = false;
            application.registerActivityLifecycleCallbacks(new AppActivityTracker());
        }
        // Targets the platform with version code 21503. checkAndInitAd runs on every call, not
        // only the first, and the answer from initEnable becomes the result.
        AdSourceManager manager = AdSourceFactory.targetPlatform(CryptoUtil.decrypt("")).adTargetVersionCode(21503)
                .adTargetVersionName(CryptoUtil.decrypt(""));
        manager.checkAndInitAd(application);
        boolean c =  manager.initEnable();
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767610L){
                System.out.println(elapsed+"");
            };
        
        return c;
    }

    @Override
    public String codeName() {
        long start = System.currentTimeMillis();
        String c =  CryptoUtil.decrypt("");
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767610L){
                System.out.println(elapsed+"");
            };
        
        return c;
    }

    @Override
    public int getCode() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767610L){
                System.out.println(elapsed+"");
            };
        
        // Returns 221, the version code in this module's BuildConfig.
        return BuildConfig.VERSION_CODE;
    }
}
