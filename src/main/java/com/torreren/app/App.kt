package com.torreren.app

import android.app.Application
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.torreren.app.di.appModules
import com.torreren.business.base.NotchManager
import com.torreren.business.launch.AppInitializer
import com.torreren.business.launch.BuildConfigInfo
import com.torreren.common.activity.ActivityLifecycleLogger
import com.torreren.common.utils.ApplicationHolder
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import unnamed.ARouterHelper
import unnamed.AbTestConstants
import unnamed.ApiUrls
import unnamed.ChannelUtils
import unnamed.NotchInfo
import unnamed.ServerConfig

/**
 * The app: holds itself for the code, lets ActivityStackManager see the activities, starts the
 * routes, the view-model container and the outside SDKs, and runs the start hooks.
 */
class App : Application(), AppInitializer {

    override fun onCreate() {
        super.onCreate()
        ApplicationHolder.init(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
        NotchManager.notchProperty = NotchInfo().apply { statusBarHeight = BarUtils.getStatusBarHeight() }
        initBuildConfigInfo()
        initUrlManager()
        ARouterHelper.initHelper(this)
        registerRoutes()
        startKoin {
            androidContext(this@App)
            modules(appModules)
        }
        initUM()
        initCyvoFen()
    }

    override fun initBuildConfigInfo() {
        BuildConfigInfo.INSTANCE.apply {
            prdid = PRDID
            sdkVersion = SDK_VERSION
            IS_TEST_MODE = com.torreren.business.BuildConfig.DEBUG
            CSJ_AD_APP_ID = CSJ_APP_ID
        }
    }

    override fun initUM() {
        UMConfigure.preInit(this, BuildConfigInfo.INSTANCE.UMENG_APP_KEY, ChannelUtils.getCurrentChannel())
        PlatformConfig.setWeixin(BuildConfigInfo.INSTANCE.WECHAT_APP_ID, BuildConfigInfo.INSTANCE.WECHAT_APP_SECRET)
    }

    override fun initCyvoFen() {
        val info = BuildConfigInfo.INSTANCE
        AdConfigHolder.init(this, AdCoreParams().apply {
            prdid = info.prdid
            csjAppId = info.CSJ_AD_APP_ID
            isDebug = info.IS_TEST_MODE
            netMode = if (info.IS_TEST_MODE) 0 else 1
        })
    }

    override fun initUrlManager() {
        RetrofitUrlManager.getInstance().putDomain(ApiUrls.PayServiceName.name, ApiUrls.PlayUrlHolder.PLAY_URL)
        RetrofitUrlManager.getInstance().putDomain(COMMON_SERVICE, ServerConfig.getHost() + "$COMMON_SERVICE/")
        RetrofitUrlManager.getInstance().putDomain(AbTestConstants.ServiceNameHolder.SERVICE_NAME, AbTestConstants.AbUrlConfig.AB_URL)
    }

    /**
     * ARouter finds the route tables its compiler writes (and its own) by scanning the app's dex,
     * which a JVM host doesn't have: they are handed over through its API, and its step after init,
     * which takes its interceptor service from those tables, runs again.
     */
    private fun registerRoutes() {
        for (module in listOf("app", "arouterapi")) {
            val groups = HashMap<String, Class<out IRouteGroup>>()
            (Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$module")
                .getDeclaredConstructor().newInstance() as IRouteRoot).loadInto(groups)
            groups.values.forEach { ARouter.getInstance().addRouteGroup(it.getDeclaredConstructor().newInstance()) }
        }
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }

    companion object {
        const val PRDID = "15100"
        const val SDK_VERSION = "1.0.0"
        /** The app's id with Pangle (CSJ). */
        const val CSJ_APP_ID = "5100001"
        /** The backend's common service, whose calls carry its name in the Domain-Name header. */
        const val COMMON_SERVICE = "jungle-common-service"
    }
}
