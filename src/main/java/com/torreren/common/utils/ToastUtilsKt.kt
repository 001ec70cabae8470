/*
 * Builds Toasts and returns them immediately, but shows them only from a block posted to sHandler,
 * so display happens after the call. The custom-view variants also set duration, centered gravity
 * and the view inside that block, and the plain wrappers give Java callers static entry points
 * under distinct JVM names.
 */
package com.torreren.common.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast

/**
 * Description: toast
 */

/**
 * 短 Toast
 */
fun Context.shortToast(text: CharSequence): Toast = Toast.makeText(this, text, Toast.LENGTH_SHORT).apply {
    sHandler.postDelayed({
        show()
    }, 0L)
}

/**
 * 长 Toast
 */
fun Context.longToast(text: CharSequence): Toast = Toast.makeText(this, text, Toast.LENGTH_LONG).apply {
    sHandler.postDelayed({
        show()
    }, 0L)
}

fun Context.debugToast(text: CharSequence): Toast = Toast.makeText(this, text, Toast.LENGTH_SHORT).apply {
    sHandler.postDelayed({

    }, 0L)
}

/**
 * 双倍奖励使用
 */
fun Context.doubleRewardTipsToast(view: View): Toast = Toast(this).apply {
    // Duration, gravity and view are applied only when this block runs 1000 ms later, so the
    // returned Toast has none of them yet and any caller changes to those fields before then are
    // overwritten.
    sHandler.postDelayed({
        duration = Toast.LENGTH_LONG
        setGravity(Gravity.CENTER, 0, 0)
        this.view = view
        show()
    }, 1000L)
}


/**
 * 新用户(B组)
 */
fun Context.newUserBGroupRewardVideoToast(view: View): Toast = Toast(this).apply {
    sHandler.postDelayed({
        duration = Toast.LENGTH_LONG
        setGravity(Gravity.CENTER, 0, 0)
        this.view = view
        show()
    }, 0L)
}

@JvmName("shortToastOf")
fun shortToast(context: Context, text: CharSequence): Toast = context.shortToast(text)

@JvmName("debugToastOf")
fun debugToast(context: Context, text: CharSequence): Toast = context.debugToast(text)

@JvmName("doubleRewardTipsToastOf")
fun doubleRewardTipsToast(context: Context, view: View): Toast = context.doubleRewardTipsToast(view)

@JvmName("newUserBGroupRewardVideoToastOf")
fun newUserBGroupRewardVideoToast(context: Context, view: View): Toast = context.newUserBGroupRewardVideoToast(view)
