package com.bytedance.ies.xbridge.base.runtime.thread

import android.os.Handler
import android.os.Looper

import kotlin.jvm.JvmStatic

/*
 * Holds a handler bound to the main looper.
 * Callers can warm up this class early to
 * make sure it has been loaded.
 */
object ThreadHelper {
    /**
     * Empty on purpose: calling it only forces this object to be loaded.
     */
    @JvmStatic
    fun warmUp() {
        // do nothing
    }

    @JvmStatic
    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
}
