/*
 * Reports device facts for the app: build properties and screen size, a text label for the current
 * connection, and a persisted Android ID. The public getNetworkType() calls the private
 * getNetworkType(context). That method checks ethernet first, otherwise classifies the active
 * network by type and mobile subtype into NetworkType, and the result is then mapped to a label.
 * getAndroidId reads a cached value from SpUtils and falls back to the system setting, caching the
 * result when it is non-empty.
 */
package com.torreren.business.manager

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.torreren.common.utils.ApplicationHolder
import com.torreren.common.utils.SpUtils
import unnamed.DeviceInfo

object DeviceInfoManager{

    /**
     * 获取android.os.Build.BRAND 品牌
     */
    fun getDeviceBrand(): String {
        // Falls back to an empty string so callers always get a non-null value.
        return Build.BRAND ?: ""
    }

    /**
     * 获取android.os.Build.MODEL 机型
     */
    fun getSystemModel(): String {
        return Build.MODEL ?: ""
    }

    /**
     * 获取android.os.Build.VERSION 版本
     */
    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE ?: ""
    }

    /**
     * 获取屏幕高度
     */
    fun getDisplayHeight(): Int {
       return DeviceInfo.getDisplayHeight(ApplicationHolder.getApp())
    }

    /**
     * 获取手机宽度
     */
    fun getDisplayWidth(): Int {
      return  DeviceInfo.getDisplayWidth(ApplicationHolder.getApp())
    }

    /**
     * 获取当前网络类型：
     *
     *
     * ETHERNET WIFI 5G 4G 3G 2G NULL
     */
    fun getNetworkType() :String{
         // Both NETWORK_UNKNOWN and NETWORK_NO (through else) become "NULL", so the label cannot
         // tell no connection from an unclassified one; a mobile LTE link, for example, yields
         // NETWORK_4G and then "4G".
         return  when(getNetworkType(ApplicationHolder.getApp())){
                NetworkType.NETWORK_ETHERNET -> "ETHERNET"
                NetworkType.NETWORK_WIFI -> "WIFI"
                NetworkType.NETWORK_5G -> "5G"
                NetworkType.NETWORK_4G -> "4G"
                NetworkType.NETWORK_3G -> "3G"
                NetworkType.NETWORK_2G -> "2G"
                NetworkType.NETWORK_UNKNOWN -> "NULL"
                else -> "NULL"
            }
    }

    enum class NetworkType {
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_5G,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    private fun getNetworkType(context: Context): NetworkType {
        var netType = NetworkType.NETWORK_NO
        // Ethernet is checked before the active network, so a connected or connecting ethernet
        // link reports ETHERNET whatever the active network is.
        if (isEthernet(context)) {
            netType = NetworkType.NETWORK_ETHERNET
        } else {
            val info = getActiveNetworkInfo(context)
            // A null or unavailable active network ends as NETWORK_NO; only WIFI and MOBILE types
            // are classified further, and any other type becomes NETWORK_UNKNOWN.
            if (info != null && info.isAvailable) {
                if (info.type == ConnectivityManager.TYPE_WIFI) {
                    netType = NetworkType.NETWORK_WIFI
                } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                    when (info.subtype) {

                        // Mobile subtypes are grouped by generation; IWLAN is counted as 4G here
                        // alongside LTE.
                        TelephonyManager.NETWORK_TYPE_NR -> {
                            netType = NetworkType.NETWORK_5G
                        }

                        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> {
                            netType = NetworkType.NETWORK_4G
                        }

                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> {
                            netType = NetworkType.NETWORK_3G
                        }

                        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> {
                            netType = NetworkType.NETWORK_2G
                        }

                        else -> {
                            // Subtypes not listed above fall back to the subtype name: "WCDMA",
                            // "TD-SCDMA" or "CDMA2000" in any letter case give 3G, and anything
                            // else gives NETWORK_UNKNOWN.
                            val subtypeName = info.subtypeName
                            if (subtypeName.equals(
                                    "TD-SCDMA",
                                    ignoreCase = true
                                )
                                || subtypeName.equals("WCDMA", ignoreCase = true)
                                || subtypeName.equals("CDMA2000", ignoreCase = true)
                            ) {
                                netType = NetworkType.NETWORK_3G
                            } else {
                                netType = NetworkType.NETWORK_UNKNOWN
                            }
                        }
                    }
                } else {
                    netType = NetworkType.NETWORK_UNKNOWN
                }
            } else {
                netType = NetworkType.NETWORK_NO
            }
        }
        return netType
    }


    /**
     * 获取活动网络信息
     */
    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        // Returns null when no network is active, which getNetworkType treats as NETWORK_NO.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo
    }

    /**
     * 判断是否是以太网
     */
    private fun isEthernet(context: Context): Boolean {
        // Treats both CONNECTED and CONNECTING as ethernet; a null NetworkInfo or state gives
        // false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var state: NetworkInfo.State? = null
        val networkInfo: NetworkInfo? = cm.getNetworkInfo(9)
        if (networkInfo != null) {
            state = networkInfo.state
        }
        return if (state == null) false else state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING

    }

    /**
     * AndroidId
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId() :String{
        // The ID is cached in SpUtils under "AndroidId". An empty cache triggers a system read,
        // and only a non-empty result is stored, so a failed read is retried on the next call.
        var androidId = SpUtils.getString("AndroidId","")
        if (TextUtils.isEmpty(androidId)){
            androidId = Settings.Secure.getString(ApplicationHolder.getApp().contentResolver,Settings.Secure.ANDROID_ID)
            if (!TextUtils.isEmpty(androidId)){
                SpUtils.putString("AndroidId",androidId)
            }
        }

        return androidId
    }

}
