/*
 * Finds the current process name by matching this pid among the running app processes, compares
 * that name with the package name, and reads the app's version name.
 */
package com.torreren.common.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Process

fun Context.curProcessName(): String {
    val am = SystemServiceUtils.getActivityManager(this)
    val processInfo = am?.runningAppProcesses.orEmpty()
    for (info in processInfo) {
        if (info.pid == Process.myPid()) {
            return info.processName
        }
    }
    // Returned when the activity manager is unavailable or no running process has this pid.
    return ""
}

val Context.isDefaultProcess: Boolean
    get() = packageName == curProcessName()

/**
 * 返回应用的版本名
 */
fun Context.versionName(): String {
    val packageManager: PackageManager = packageManager
    // getPackageInfo throws NameNotFoundException if the package is not found; a null versionName
    // becomes an empty string.
    val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
    return packageInfo.versionName.orEmpty()
}
