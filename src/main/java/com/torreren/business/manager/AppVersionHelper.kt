/*
 * Reads this app's own version code and version name from the package manager, and returns 0 or an
 * empty string when the lookup throws.
 */
package com.torreren.business.manager

import com.torreren.common.utils.ApplicationHolder

object AppVersionHelper {
    /**
     * 获取app版本号
     */
    fun getAppVersionCode(): Int {
        var versionCode = 0
        try {
            versionCode = ApplicationHolder.getApp().packageManager.getPackageInfo(
                ApplicationHolder.getApp().packageName, 0
            ).versionCode
        } catch (e: Exception) {

        }

        return versionCode
    }

    /**
     * 获取app版本名称
     */
    fun getAppVersionName(): String {
        var versionName = ""
        try {
            // orEmpty turns a null versionName into an empty string, so callers never get null.
            versionName = ApplicationHolder.getApp().packageManager.getPackageInfo(
                ApplicationHolder.getApp().packageName,
                0
            ).versionName.orEmpty()
        } catch (e: Exception) {

        }

        return versionName
    }
}
