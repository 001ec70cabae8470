/*
 * Converts between dp and pixels with the display density, and dp2px rounds to the nearest pixel:
 * 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
 */
package com.torreren.common.utils

import android.content.Context

object DensityUtils {

    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun px2dp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density
}

fun Context.dp2px(dp: Float): Int = DensityUtils.dp2px(this, dp)
