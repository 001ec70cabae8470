/*
 * Looks up the ActivityManager system service, giving null when the lookup returns nothing or
 * another type.
 */
package com.torreren.common.utils

import android.app.ActivityManager
import android.content.Context

object SystemServiceUtils {

    fun getActivityManager(context: Context): ActivityManager? =
        context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
}
