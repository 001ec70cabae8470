/*
 * Resolves resource ids to colors, strings, drawables and animations through
 * ApplicationHolder.app; strings come from the current activity when ActivityStackManager returns
 * one, else from the application resources.
 */
package com.torreren.common.utils

import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.torreren.common.activity.ActivityStackManager

/**
 * Description: 资源id
 */
fun res2Color(resId: Int): Int = ApplicationHolder.app.resources.getColor(resId)

fun res2Str(resId: Int): String = ActivityStackManager.getCurrentActivity()?.getString(resId)
        ?: ApplicationHolder.app.resources.getString(resId)

@JvmName("res2StrOf")
fun Int.res2Str(): String = res2Str(this)

object ResourceUtils {
    // Fully qualified because an unqualified res2Color inside this object would resolve to this
    // member and call itself.
    fun res2Color(resId: Int): Int = com.torreren.common.utils.res2Color(resId)
}

fun Int.res2StrFromat(vararg arg: Any): String = String.format(res2Str(this), *arg)

fun res2Drawable(resId: Int): Drawable = ApplicationHolder.app.resources.getDrawable(resId)

/**
 * Looks the name up as a string resource in the app's own package; getIdentifier returns 0 when no
 * such name exists.
 */
fun string2Id(resName: String): Int = ApplicationHolder.app.resources.getIdentifier(resName, "string", ApplicationHolder.app.packageName)

fun res2Animation(resId: Int): Animation = AnimationUtils.loadAnimation(ApplicationHolder.app, resId)
