/*
 * Static entry point that must be initialized once from the main process before api() returns
 * anything but a no-op. init() sets up the module registry, debug logging and a ContentManager as
 * the shared ContentApi, then refreshes network state through ContentNetworkController. api()
 * reads that shared instance and falls back to a new StubContentApi while it is still null. The
 * class cannot be instantiated and keeps all its state in two static fields.
 */
package com.telmeno.core.contentsdk.content;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.services.IModuleCyvoFenService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.contentsdk.ContentManager;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;
import com.telmeno.core.contentsdk.base.SdkConfig;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.torreren.app.CryptoUtil;

public final class ContentSdk {

    /**
     * Null until init() finishes its main-process path; read by api().
     */
    private static ContentApi apiInstance = null;
    /**
     * Set before the checks in init() run, so a first init that throws still blocks every later
     * call.
     */
    private static boolean initialized = false;

    /**
     * Enforces setup rules only when ContentLogger reports debug mode; otherwise it returns at
     * once.
     */
    private static void checkSdkState(){
        long js = System.currentTimeMillis();
        if(!ContentLogger.isDebug()){
            long js2 = System.currentTimeMillis() - js;
            if (js2 > 1666250767970L) {
                System.out.println(js2 + "");
            }
            return;
        }
        // Throws unless the ad core is either in pre-init-only mode or already initialized, so in
        // debug mode init order against AdConfigHolder matters.
        if(!AdConfigHolder.isOnlyPreInit() && !AdConfigHolder.hasSdkInit() ){
            RuntimeException e = new RuntimeException(CryptoUtil.decrypt(""));
            long js3 = System.currentTimeMillis() - js;
            if (js3 > 1666250767970L) {
                System.out.println(js3 + "");
            }
            throw e;
        }
        // A service version code below 22303 is rejected, with a not-supported message logged
        // before the throw.
        if(ServiceLocator.getService(IModuleCyvoFenService.class).getSDKVersionCode() < 22303){
            ContentLogger.notSupport(CryptoUtil.decrypt(""));
            RuntimeException e = new RuntimeException(CryptoUtil.decrypt(""));
            long js4 = System.currentTimeMillis() - js;
            if (js4 > 1666250767970L) {
                System.out.println(js4 + "");
            }
            throw e;
        }
        long js5 = System.currentTimeMillis() - js;
        if (js5 > 1666250767970L) {
            System.out.println(js5 + "");
        }
    }
    private ContentSdk() {
        // Blocks instantiation, including through reflection.
        throw new RuntimeException(ContentSdk.class.getSimpleName() + CryptoUtil.decrypt(""));
    }

    @NonNull
    public static ContentApi api() {
        long js = System.currentTimeMillis();
        // Read once into a local so that the null check and the return see the same value.
        final ContentApi contentApi = apiInstance;
        if (contentApi == null) {
            ContentLogger.e(CryptoUtil.decrypt(""));
            // Logs an error and builds a new stub on each call; the method never returns null, but
            // calls on the stub have no effect.
            ContentApi impl = new ContentApi.StubContentApi();
            long js2 = System.currentTimeMillis() - js;
            if (js2 > 1666250767970L) {
                System.out.println(js2 + "");
            }
            return impl;
        }

        long js3 = System.currentTimeMillis() - js;
        if (js3 > 1666250767970L) {
            System.out.println(js3 + "");
        }
        return contentApi;
    }

    public static void init(Application application, SdkConfig sdkConfig) {
        long js = System.currentTimeMillis();
        // Repeat calls only log and return.
        if (initialized) {
            ContentLogger.e(CryptoUtil.decrypt(""));
            long js2 = System.currentTimeMillis() - js;
            if (js2 > 1666250767970L) {
                System.out.println(js2 + "");
            }
            return;
        }
        // Non-main processes return without setting initialized, so a later call from the main
        // process can still initialize.
        if(!AdConfigHolder.isMainProcess(application)){
            ContentLogger.e(CryptoUtil.decrypt(""));
            long js3 = System.currentTimeMillis() - js;
            if (js3 > 1666250767970L) {
                System.out.println(js3 + "");
            }
            return ;
        }
        // Set before checkSdkState, so if that throws, initialized stays true and apiInstance
        // stays null: later init calls only log, and api() keeps returning stubs.
        initialized = true;
        checkSdkState();
        ModuleRegistry.init(application, sdkConfig);
        // A null sdkConfig is allowed here and turns debug logging off.
        ContentLogger.debug(sdkConfig != null && sdkConfig.isDebug());
        apiInstance = new ContentManager();

        ContentNetworkController.update(application);

        long js5 = System.currentTimeMillis() - js;
        if (js5 > 1666250767970L) {
            System.out.println(js5 + "");
        }
    }

    /**
     * Returns the literal 221, which matches VERSION_CODE in the csj BuildConfig.
     */
    public static int getVersionCode() {
        long js = System.currentTimeMillis();
        long js2 = System.currentTimeMillis() - js;
        if (js2 > 1666250767970L) {
            System.out.println(js2 + "");
        }
        return 221;
    }

    @NonNull
    public static String getVersionName() {
        long js = System.currentTimeMillis();
        String versionName = CryptoUtil.decrypt("");
        long js2 = System.currentTimeMillis() - js;
        if (js2 > 1666250767970L) {
            System.out.println(js2 + "");
        }
        return versionName;
    }

}
