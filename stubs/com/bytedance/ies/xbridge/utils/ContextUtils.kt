// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): finds the Activity behind a Context.
package com.bytedance.ies.xbridge.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    @JvmStatic
    fun getActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> getActivity(context.baseContext)
        else -> null
    }
}
