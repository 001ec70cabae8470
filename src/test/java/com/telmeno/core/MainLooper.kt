package com.telmeno.core

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main thread's due work while the code under test works on other threads, until done or
 * ms have passed (wall clock); whether done. The clock moves only while an animation asks for frames.
 */
fun settle(ms: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.nanoTime() + ms * 1_000_000
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(10)
    }
    return done()
}
