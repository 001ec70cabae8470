/*
 * Switches the status bar text mode through StatusBarHelper; statusBlack colors the bar black and
 * then applies dark mode.
 */
package com.torreren.common.utils

import android.app.Activity
import android.graphics.Color

import unnamed.StatusBarHelper

fun Activity.statusTextColor(isLight: Boolean) {
    if (isLight) {
        StatusBarHelper.setLightMode(this)
    } else {
        StatusBarHelper.setDarkMode(this)
    }
}

fun Activity.statusBlack() {
    StatusBarHelper.setColor(this, Color.BLACK)
    StatusBarHelper.setDarkMode(this)
}
