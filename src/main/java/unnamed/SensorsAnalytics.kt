/*
 * Starts the Sensors Analytics SDK once, and only after the privacy agreement. init picks the test
 * or production endpoint, starts the SDK and sets the distinct ID. It then registers super
 * properties in two batches, writes one-time profile properties, enables automatic start, end and
 * screen-view tracking, and records an install event. A call made before privacy is agreed returns
 * without setting the flag, so a later call can still initialize. The public
 * registerSuperProperties(JSONObject) forwards further properties to the SDK after startup.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.torreren.business.launch.BuildConfigInfo
import com.torreren.business.manager.AppVersionHelper
import com.torreren.business.manager.DeviceInfoManager
import com.torreren.common.utils.SpUtils
import org.json.JSONObject

object SensorsAnalytics {

    /**
     * Set only inside init and never reset, so init's body runs at most once per process.
     */
    private var initialized = false

    /**
     * With a non-empty prefix from UniqueIds, the ID is the prefix followed directly by the
     * Android ID. Otherwise it is the prdid, a hyphen, then the Android ID; for example, prdid
     * "p1" with no prefix gives "p1-" followed by the Android ID.
     */
    private fun getDistinctId(): String {
        val sb = StringBuffer()
        if (!TextUtils.isEmpty(UniqueIds.getDistinctIdPrefix(BuildConfigInfo.INSTANCE.prdid))) {
            sb.append(UniqueIds.getDistinctIdPrefix(BuildConfigInfo.INSTANCE.prdid))
                .append(DeviceInfoManager.getAndroidId())
        } else {
            sb.append(BuildConfigInfo.INSTANCE.prdid).append("-").append(DeviceInfoManager.getAndroidId())
        }
        return sb.toString()
    }

    /**
     * 自动事件采集配置
     */
    private fun initAutoTrack() {
        // Any exception here is printed and swallowed, so init still goes on to record the install
        // event.
        try {
            // 自动采集事件
            val eventTypeList: MutableList<SensorsDataAPI.AutoTrackEventType> = ArrayList()
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START)
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END)
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)
            // 开启自动采集
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList)
            // 开启多个 Fragment 页面浏览事件自动采集。
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun profileSetOnce(){
        // The stored flag defaults to true, so the first run writes the profile. The flag is
        // cleared before the SDK call, so the profile is not attempted again even if that call
        // throws.
        if (SpUtils.getBoolean("KEY_OF_INIT_USER_PROPERTY", true)) {
            SpUtils.putBoolean("KEY_OF_INIT_USER_PROPERTY", false)
            //加入用户属性统计
            val json1 = JSONObject()
            json1.put("b_channel", BuildConfigInfo.INSTANCE.prdid)
            json1.put("s_channel", ChannelUtils.getCurrentChannel())
            json1.put("b_channel_name", AppUtils.getAppName())
            SensorsDataAPI.sharedInstance().profileSetOnce(json1)
        }
    }


    /**
     * This second batch repeats b_channel and s_channel from init and adds channel, login and
     * version fields. is_login is always false here. version_code is sent as a string, while
     * app_cversion is sent as a number read from AppVersionHelper rather than AppUtils2.
     */
    private fun registerSuperProperties(){
        var json11 = JSONObject()
        json11.put("b_channel", BuildConfigInfo.INSTANCE.prdid)
        json11.put("s_channel", ChannelUtils.getCurrentChannel())
        // A stored activityChannel wins; otherwise the fixed default is sent.
        json11.put("activity_channel", SpUtils.getString("activityChannel", "8278340"))
        json11.put("cur_channel", ChannelUtils.getCurrentChannel())
        json11.put("is_login", false)//是否登陆
        json11.put("prd_id", BuildConfigInfo.INSTANCE.prdid)
        json11.put("version_code", AppVersionHelper.getAppVersionCode().toString())
        json11.put("app_cversion", AppVersionHelper.getAppVersionCode())
        json11.put("sdk_version", BuildConfigInfo.INSTANCE.sdkVersion)
        SensorsAnalytics.registerSuperProperties(json11)
    }

    fun init(context: Context) {

        // Either condition skips all setup, including the SDK start.
        if(!ChannelUtils.hasAgreePrivacy() || initialized){
            return
        }
        initialized = true
        //初始化配置
        val saConfigOptions = SAConfigOptions(
            if (BuildConfigInfo.INSTANCE.IS_TEST_MODE)
                "http://sensorscloud.analytics.example/sa?project=test_cloud"
            else
                "https://sensors.analytics.example:4006/sa?project=YOUR_PROJECT"
        )
        // 开启全埋点
        saConfigOptions.setAutoTrackEventType(3)
            .enableLog(BuildConfigInfo.INSTANCE.IS_TEST_MODE)

        //初始化实例
        SensorsDataAPI.startWithConfigOptions(ActivityUtils.getTopActivity() ?: context, saConfigOptions)
        //设置匿名ID
        SensorsDataAPI.sharedInstance().identify(getDistinctId())

        //注册公共属性
        try {
            // Any failure while building or registering this first batch is silently ignored, so
            // the rest of init still runs.
            val prefab = JSONObject()
            prefab.put("b_channel", BuildConfigInfo.INSTANCE.prdid)
            prefab.put("s_channel", ChannelUtils.getCurrentChannel())
            prefab.put("app_cversion", AppUtils2.getAppVersionCode(context, context.packageName))
            prefab.put("sdk_int", Build.VERSION.SDK_INT)
            SensorsDataAPI.sharedInstance().registerSuperProperties(prefab)
        } catch (e: Exception) {
        }

        // These steps all go through sharedInstance, so they must come after
        // startWithConfigOptions and identify above.
        profileSetOnce()
        //注册公共属性
        registerSuperProperties()
        //采集事件
        initAutoTrack()
        //采集安装事件
        SensorsDataAPI.sharedInstance().trackInstallation("AppInstall")

    }

    /**
     * Public pass-through that hands the object to the SDK; it is also used by the private batch
     * above.
     */
    fun registerSuperProperties(value: JSONObject) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(value)
    }

}
