/*
 * Wires the csj content source into the module system. nativeInit() checks the ad platform and key
 * config, starts DPSdk initialization one attempt at a time and registers an activity tracker.
 * loadVideo() and loadInfo() hand loaded content objects to the caller's listener. Three flags
 * coordinate this: initPending stops a second DPSdk.init while one is in flight, initStarted makes
 * loads wait, and appLogFlag decides whether DPSdk sets up its own app log. The init callback
 * clears both in-flight flags and stores the result in mInit, so loads resume whether init
 * succeeded or failed.
 */
package com.telmeno.core.contentsdk.csj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ContentSdkConfig;
import com.telmeno.core.contentsdk.base.SdkConfig;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.info.LoadedContentInfo;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.module.AbstractModule;
import com.telmeno.core.contentsdk.base.module.ContentParams;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.module.NovelLogModule;
import com.torreren.app.CryptoUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSourceFactory;
import unnamed.ContentDisplayConfig;
import unnamed.ContentLoadListener;
import unnamed.AdSourceManager;
import unnamed.ThreadRunner2;

public final class CsjModule extends AbstractModule implements ContentParams {
    public static final String TAG = CryptoUtil.decrypt("");


    /**
     * Ensures the activity tracker is registered only on the first nativeInit that gets past the
     * argument and key-config checks.
     */
    private boolean needRegisterCallbacks = true;
    /**
     * True from the moment DPSdk.init is requested until its callback fires; while it is true and
     * checkInit() is false, loads are retried.
     */
    private boolean initStarted = false;
    /**
     * Read through appLogEnable(); assigned only in nativeInit, just before the DPSdk config is
     * built.
     */
    private boolean appLogFlag = false;
    /**
     * Blocks a second DPSdk.init until the first one reports back.
     */
    private boolean initPending = false;
    @Override
    public boolean appLogEnable(){
        long js = System.currentTimeMillis();
        boolean enabled = appLogFlag;

        long js2 = System.currentTimeMillis() - js;
        if (js2 > 1666250771291L) {
            System.out.println(js2 + "");
        }
        return enabled;
    }
    @Override
    public void init(Application application, SdkConfig config) {
        long js = System.currentTimeMillis();
        super.init(application, config);
        // The result of checkInit() is discarded here.
        checkInit();
        long js2 = System.currentTimeMillis() - js;
        if (js2 > 1666250771291L) {
            System.out.println(js2 + "");
        }
    }
    @Override
    public int getCode() {
        long js = System.currentTimeMillis();
        long js2 = System.currentTimeMillis() - js;
        if (js2 > 1666250771291L) {
            System.out.println(js2 + "");
        }
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public String codeName() {
        long js = System.currentTimeMillis();
        String name = CryptoUtil.decrypt("");
        long js2 = System.currentTimeMillis() - js;
        if (js2 > 1666250771291L) {
            System.out.println(js2 + "");
        }
        return name;
    }

    @Override
    public void loadVideo(final Activity activity, final ContentDisplayConfig config, final ContentConfig contentConfig) {
        long js = System.currentTimeMillis();
        // Without a listener there is nowhere to deliver the content, so the call returns
        // silently.
        final ContentLoadListener listener = config.getListener();
        if (listener == null) {
            long js2 = System.currentTimeMillis() - js;
            if (js2 > 1666250771291L) {
                System.out.println(js2 + "");
            }
            return;
        }
        // Delivers at once when checkInit() passes or no init is in flight. For example, after a
        // failed init the callback has reset initStarted, so the content is still delivered.
        if (checkInit() || !initStarted) {
            final ContentSourceConfig singleConfig = new ContentSourceConfig(contentConfig);
            listener.onLoaded(new ContentRouter(activity, config, singleConfig));
            long js3 = System.currentTimeMillis() - js;
            if (js3 > 1666250771291L) {
                System.out.println(js3 + "");
            }
            return;
        }
        // SDK still initializing: retry after a short delay
        ThreadRunner2.runInUi(new Runnable() {
            @Override
            public void run() {
                long js = System.currentTimeMillis();
                // Re-entering the method re-checks both conditions, so it retries every 200 until
                // the callback clears initStarted or checkInit() passes.
                loadVideo(activity, config, contentConfig);
                long js2 = System.currentTimeMillis() - js;
                if (js2 > 1666250771291L) {
                    System.out.println(js2 + "");
                }
            }
        }, 200);

        long js4 = System.currentTimeMillis() - js;
        if (js4 > 1666250771291L) {
            System.out.println(js4 + "");
        }
    }

    @Override
    public void loadInfo(final Context context, final InfoConfig infoConfig, final ContentConfig contentConfig) {
        long js = System.currentTimeMillis();
        final LoadedContentInfo listener = infoConfig.getListener();
        if (listener == null) {
            long js2 = System.currentTimeMillis() - js;
            if (js2 > 1666250771291L) {
                System.out.println(js2 + "");
            }
            return;
        }
        if (checkInit() || !initStarted) {
            List<String> cids = contentConfig.channelIds;
            // When channelIds is null, a new one-element list is passed instead; contentConfig
            // itself is left unchanged.
            if(cids == null){
                cids = new ArrayList<String>();
                cids.add(CryptoUtil.decrypt(""));
            }
            ContentSourceConfig singleConfig = new ContentSourceConfig(contentConfig);
            // The listener receives a NewsTabContent that wraps the info config, along with the
            // resolved channel id list.
            listener.onLoaded(new NewsTabContent(infoConfig, singleConfig), cids);
            long js3 = System.currentTimeMillis() - js;
            if (js3 > 1666250771291L) {
                System.out.println(js3 + "");
            }
            return;
        }
        // SDK still initializing: retry after a short delay
        ThreadRunner2.runInUi(new Runnable() {
            @Override
            public void run() {
                long js = System.currentTimeMillis();
                // Same retry loop as loadVideo.
                loadInfo(context, infoConfig, contentConfig);
                long js2 = System.currentTimeMillis() - js;
                if (js2 > 1666250771294L) {
                    System.out.println(js2 + "");
                }
            }
        }, 200);

        long js4 = System.currentTimeMillis() - js;
        if (js4 > 1666250771291L) {
            System.out.println(js4 + "");
        }
    }

    @Override
    public boolean nativeInit(Application application, SdkConfig config) {
        long js = System.currentTimeMillis();
        // Missing arguments return false before any platform work is done.
        if (application == null || config == null) {
            long js2 = System.currentTimeMillis() - js;
            if (js2 > 1666250771291L) {
                System.out.println(js2 + "");
            }
            return false;
        }
        // Configures the ad source with target version code 21103 and runs its init check before
        // the content keys are examined.
        AdSourceManager asm = AdSourceFactory.targetPlatform(CryptoUtil.decrypt("")).adTargetVersionCode(21103).adTargetVersionName(CryptoUtil.decrypt(""));
        asm.checkAndInitAd(application);

        ContentSdkConfig keyConfig = config.getContentKeyConfig();
        // A null key config returns false after the ad platform check has already run and before
        // the lifecycle callbacks are registered.
        if (keyConfig == null) {
            long js3 = System.currentTimeMillis() - js;
            if (js3 > 1666250771291L) {
                System.out.println(js3 + "");
            }
            return false;
        }
        asm.checkEmpty(keyConfig.getCsjAppId(), CryptoUtil.decrypt(""));
        asm.checkEmpty(keyConfig.getCsjPartner(), CryptoUtil.decrypt(""));
        asm.checkEmpty(keyConfig.getCsjSecureKey(), CryptoUtil.decrypt(""));

        // Starts init only when the ad source allows it and no earlier DPSdk.init is still
        // pending. A second nativeInit during init skips straight to callback registration and
        // super.nativeInit.
        if (asm.initEnable() && !initPending) {
            initStarted = true;
            boolean needAppLog = ModuleRegistry.get(NovelLogModule.class).appLogEnable();
            // Inverse of NovelLogModule's flag: if that module reports its app log as enabled,
            // DPSdk is told not to initialize its own.
            if(needAppLog){
                appLogFlag = false;
            }else {
                appLogFlag = true;
            }
            initPending = true;
            // appLogFlag is assigned above so that needInitAppLog(appLogEnable()) reads the new
            // value.
            DPSdkConfig cfg = new DPSdkConfig.Builder()
                    .debug(config.isDebug())
                    .needInitAppLog(appLogEnable())
                    .initListener(new DPSdkConfig.InitListener() {
                        @Override
                        public void onInitComplete(boolean mInit, String s) {
                            long js = System.currentTimeMillis();
                            // Runs once init finishes, whether or not it succeeded: it stores the
                            // result and clears both flags, which lets the next load retry
                            // deliver.
                            CsjModule.this.mInit = mInit;
                            initPending = false;
                            initStarted = false;
                            ContentLogger.d(CryptoUtil.decrypt(""), CryptoUtil.decrypt(mInit ? "" : "") + CryptoUtil.decrypt("") + s);
                            long js2 = System.currentTimeMillis() - js;
                            if (js2 > 1666250771295L) {
                                System.out.println(js2 + "");
                            }
                        }
                    })
                    .build();
            ContentLogger.d(TAG, CryptoUtil.decrypt(""));
            DPSdk.init(application, CryptoUtil.decrypt(""), cfg);
        }
        if(needRegisterCallbacks){
            needRegisterCallbacks = false;
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
        }

        // The return value is super.nativeInit's result, not whether DPSdk init succeeded; that
        // result arrives later in the callback.
        boolean result = super.nativeInit(application, config);

        long js4 = System.currentTimeMillis() - js;
        if (js4 > 1666250771291L) {
            System.out.println(js4 + "");
        }
        return result;
    }

}
