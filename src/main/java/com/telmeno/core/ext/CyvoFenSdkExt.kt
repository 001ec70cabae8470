package com.telmeno.core.ext

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.cyvofen.ext.CyvoFenIndicatorManager
import app.cyvofen.ext.NetworkChangeReceiver
import com.telmeno.core.base.net.BaseNetRequest
import com.telmeno.core.base.net.NetUtils
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.SharedPrefs
import unnamed.ShumeiDeviceIdManager
import unnamed.ThreadUtil

/**
 * The ad platform's risk check: starts the device fingerprint, sends the device's risk indicators to the platform,
 * and keeps the platform's verdict for [getUserRiskInfo].
 */
object CyvoFenSdkExt {

    private const val VERSION = "1.0.0"
    private const val PREFS = "CyvoFenExt_SP"
    private const val RISK_INFO_KEY = "user_risk_info"

    /** The application whose network changes the indicator upload follows. */
    private var networkWatchedApp: Application? = null

    /** Today's key of the reward video count kept with the risk indicators. */
    @JvmStatic
    val dateTimeKey: String
        get() = "reward_video_count_" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    @JvmStatic
    fun getVersion(): String = VERSION

    /**
     * Registers the device under the channel, collects its indicators off the main thread and asks the platform for
     * its verdict on them through the ad core's request queue; the callback hears on the main thread whether a verdict
     * came, whether the device is an emulator (1) or not (0), and the indicators found. From then on, a new IP address
     * after a network change uploads the indicators that changed.
     */
    @JvmStatic
    fun init(app: Application, channel: String?, callback: (Boolean, Int, String) -> Unit) {
        ShumeiDeviceIdManager.getInstance().init(app, channel)
        if (networkWatchedApp !== app) {
            app.registerReceiver(NetworkChangeReceiver(app), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            networkWatchedApp = app
        }
        ThreadUtil.runInGlobalWorkThread {
            val indicators = collectIndicators(app)
            val found = indicators.keys().asSequence().filter { indicators.optBoolean(it) }.toList()
            val deviceType = if (indicators.optBoolean("isPhoneEmulator")) 1 else 0
            // the risk service's query of CyvoFenIndicatorManager.queryUserRiskInfo, on its host of the net mode
            BaseNetRequest.requestBuilder(app)
                .Url(NetUtils.getUrl(CyvoFenIndicatorManager(app).baseUrl, "publish_indicator_service", "/api/risk/queryUserRiskInfo"))
                .Json(indicators)
                .Success { verdict ->
                    SharedPrefs(app, PREFS).putString(RISK_INFO_KEY, verdict.toString())
                    callback(true, deviceType, found.joinToString(","))
                }
                .Fail { callback(false, deviceType, found.joinToString(",")) }
                .build()
                .request()
        }
    }

    /** The platform's last verdict on this device, as JSON; null before one came. */
    @JvmStatic
    fun getUserRiskInfo(context: Context): String? =
        SharedPrefs(context, PREFS).getString(RISK_INFO_KEY).takeIf { it.isNotEmpty() }

    private fun collectIndicators(app: Application): JSONObject = JSONObject()
        .put("deviceId", ShumeiDeviceIdManager.getInstance().shumeiDeviceId)
        .put("isRoot", WCUtils.isRoot())
        .put("isAccessibilityEnabled", WCUtils.isAccessibilityEnabled(app))
        .put("isPhoneEmulator", WCUtils.isPhoneEmulator(app, false))
        .put("isSimCardMissing", !WCUtils.isSimCardReady())
        .put("isVpnConnected", WCUtils.isVpnConnected(app))
        .put("isXposedExist", WCUtils.isXposedExist())
        .put("isUSBDebugSetting", WCUtils.isUSBDebugSetting(app))
        .put("isAppMultiOpen", VirtualApkCheckUtil.getSingleInstance().checkByCreateLocalServerSocket(null))
}
