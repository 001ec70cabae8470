/*
 * Walks a view's context down through ContextWrapper base contexts to find the hosting
 * ComponentActivity, returning null when none is found.
 */
package com.torreren.common.utils

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity

fun View.getActivityByView(): ComponentActivity? {
    var context: Context? = this.context
    if (context is ComponentActivity) {
        return context
    }

    while (context is ContextWrapper) {
        if (context is ComponentActivity) {
            return context
        }
        context = context.baseContext
    }

    return null
}
