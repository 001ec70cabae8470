/*
 * Collects eight device environment flags into one Gson-mapped object, covering root,
 * accessibility service, emulator, SIM readiness, VPN, Xposed, USB debugging and app multi-open.
 * Every flag defaults to false, so any flag that is not set explicitly reports false.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RiskInfoField(
    @SerializedName("isRoot") var isRoot: Boolean = false, //是否root
    @SerializedName("isAccessibilityEnabled") var isAccessibilityEnabled: Boolean = false, // 是否开启无障碍服务
    @SerializedName("isPhoneEmulator") var isPhoneEmulator: Boolean = false, // 是否模拟器
    @SerializedName("isSimCardReady") var isSimCardReady: Boolean = false, // 是否有sim卡
    @SerializedName("isVpnConnected") var isVpnConnected: Boolean = false, // 是否VPN连接
    @SerializedName("isXposedExist") var isXposedExist: Boolean = false, // 是否Xposed模块
    @SerializedName("isUSBDebugSetting") var isUSBDebugSetting: Boolean = false, // 设置中USB调试是否开启
    @SerializedName("isAppMultiOpen") var isAppMultiOpen: Boolean = false // 是否有APP多开
) {

    /**
     * Lists all eight flags under their property names, which match the serialized JSON keys one
     * to one.
     */
    override fun toString(): String {
        return "RiskInfoField(isRoot=$isRoot, isAccessibilityEnabled=$isAccessibilityEnabled, isPhoneEmulator=$isPhoneEmulator, isSimCardReady=$isSimCardReady, isVpnConnected=$isVpnConnected, isXposedExist=$isXposedExist, isUSBDebugSetting=$isUSBDebugSetting, isAppMultiOpen=$isAppMultiOpen)"
    }
}
