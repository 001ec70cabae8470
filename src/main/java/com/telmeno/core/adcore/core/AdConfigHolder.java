package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.adcore.config.AdConfigManager;
import com.telmeno.core.adcore.config.data.ConfigBean;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.MdidInfo;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.base.services.IAliLoginService;
import com.telmeno.core.base.services.IModuleCyvoFenService;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.support.commonsdk.aliapi.AliLoginService;
import com.telmeno.core.support.functions.SupportService;
import com.telmeno.core.support.functions.UserService;
import com.telmeno.core.support.functions.SupportPageLauncher;

import org.json.JSONObject;

import java.util.List;

import unnamed.AdSourceIdManager;
import unnamed.AdStatistics;
import unnamed.Logger;

/**
 * The ad core's settings and its hold on the application, as its init hands them over.
 */
public final class AdConfigHolder {

    private static Application application;

    private static boolean debug;

    private static AdCoreParams params;

    private static volatile String city = "";

    private static boolean installReceiverRegistered;

    private static final MdidInfo mdidInfo = new MdidInfo();

    /** The ad core's version; the content SDK asks for at least the one it was built against. */
    private static final int SDK_VERSION_CODE = 22303;

    private AdConfigHolder() {
    }

    /**
     * Starts the ad core: keeps the application and settings, registers the core's services, fetches the platform's
     * configuration, then starts the ad sources.
     */
    public static void init(Application app, AdCoreParams adCoreParams) {
        application = app;
        params = adCoreParams == null ? new AdCoreParams() : adCoreParams;
        debug = params.isDebug();
        Logger.setDebug(debug);
        ServiceLocator.registerService(IModuleCyvoFenService.class, new ModuleService());
        ServiceLocator.registerService(ISdkConfigService.class, () -> city);
        ServiceLocator.registerService(ISupportService.class, new SupportService());
        ServiceLocator.registerService(IUserService.class, new UserService(app));
        AliLoginService aliLoginService = new AliLoginService();
        aliLoginService.init(app);
        ServiceLocator.registerService(IAliLoginService.class, aliLoginService);
        AdSourceIdManager.init();
        AdConfigManager.getInstance(app).requestConfig(new RequestCallback<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean config) {
                if (config.getCity() != null) {
                    city = config.getCity();
                }
                AdSourceRegistry.buildInstance(params).initAll(app);
            }

            @Override
            public void onFail(String error) {
                AdSourceRegistry.buildInstance(params).initAll(app);
            }
        });
    }

    public static Application getApplication() {
        return application;
    }

    /** The activity on top of the app's, or null when none is open. */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static boolean isDebug() {
        return debug;
    }

    public static AdCoreParams getParams() {
        return params;
    }

    /** True until {@link #init} has run. */
    public static boolean isOnlyPreInit() {
        return application == null;
    }

    public static boolean hasSdkInit() {
        return application != null;
    }

    /**
     * Whether this is the app's main process, the one named after its package; when the process cannot be found,
     * it counts as the main one.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == android.os.Process.myPid()) {
                    return context.getPackageName().equals(process.processName);
                }
            }
        }
        return true;
    }

    /** The device's advertising ids (OAID); none are known on a device without their service. */
    public static MdidInfo getMdidInfo() {
        return mdidInfo;
    }

    public static String getPrdid() {
        return params == null ? null : params.getPrdid();
    }

    /** Sends one of the app's own events to the ad platform's statistics. */
    public static void track(String eventName, JSONObject properties) {
        AdStatistics.trackCommonEvent(eventName, properties == null ? new JSONObject() : properties);
    }

    /**
     * Registers, once, the receiver of app installs ({@link AppInstallReceiver}) that the install reminder and the
     * ad downloads wait for: since API 26 a package broadcast reaches only receivers registered at run time.
     */
    public static synchronized void registerInstallReceiver() {
        if (installReceiverRegistered || application == null) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        application.registerReceiver(new AppInstallReceiver(), filter);
        installReceiverRegistered = true;
    }

    /** Where the app was last started from, as a launch tells it; the ad core keeps nothing of it. */
    public static void setStartFrom(String from) {
    }

    /** Opens the ad core's account logout page. */
    public static void openLogoutPage(Activity activity) {
        SupportPageLauncher.launchLogoutPage(activity);
    }

    /** Signs the user in with Alipay, through the ad core's Alipay sign-in service. */
    public static void callAliLoginAuthorization(Activity activity, IAliCallback callback) {
        ServiceLocator.getService(IAliLoginService.class).callAliLoginAuthorize(activity, callback);
    }

    private static final class ModuleService implements IModuleCyvoFenService {

        @Override
        public Application getApplication() {
            return application;
        }

        @Override
        public boolean isDebug() {
            return debug;
        }

        @Override
        public String getPrdId() {
            return getPrdid();
        }

        @Override
        public int getNetMode() {
            return params.getNetMode();
        }

        @Override
        public boolean isDisableAndroidId() {
            return params.isDisableAndroidId();
        }

        @Override
        public boolean isOnlyPreInit() {
            return application == null;
        }

        @Override
        public int getSDKVersionCode() {
            return SDK_VERSION_CODE;
        }

        @Override
        public String getMidInfoDeviceId() {
            return mdidInfo.getOaid();
        }
    }
}
