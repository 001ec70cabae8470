/*
 * Schedules work on one shared main-thread Handler. doWork and delayWork post lambdas, while
 * delayAndRemoveWork and cleanDelayAndRemoveWork cancel a given Runnable, or cancel and re-post
 * it, so only its latest posting runs.
 */
package com.torreren.common.utils

import android.os.Handler
import android.os.Looper

val sHandler = Handler(Looper.getMainLooper())

fun <T> doWork(value: T, block: T.() -> Unit) {
    sHandler.postDelayed({
        block(value)
    }, 0)
}

/**
 * Removal matches by Runnable identity, so pass the same instance that was posted.
 */
fun <T> T.cleanDelayAndRemoveWork(block: Runnable) {
    sHandler.removeCallbacks(block)
}

fun <T> T.delayAndRemoveWork(time: Long = 0L, block: Runnable) {
    // Removing first debounces: calling again before time elapses restarts the delay instead of
    // queueing a second run.
    sHandler.removeCallbacks(block)
    sHandler.postDelayed(block, time)
}

@JvmName("cleanDelayAndRemoveWorkOf")
fun cleanDelayAndRemoveWork(token: Any, block: Runnable) = token.cleanDelayAndRemoveWork(block)

@JvmName("delayAndRemoveWorkOf")
fun delayAndRemoveWork(token: Any, time: Long, block: Runnable) = token.delayAndRemoveWork(time, block)

object HandlerUtils {
    val sHandler: Handler
        get() = com.torreren.common.utils.sHandler

    fun cleanDelayAndRemoveWork(token: Any, block: Runnable) = token.cleanDelayAndRemoveWork(block)

    fun delayAndRemoveWork(token: Any, time: Long, block: Runnable) = token.delayAndRemoveWork(time, block)
}

fun <T> T.delayWork(time: Long = 800, block: T.() -> Unit) {
    sHandler.postDelayed({
        block()
    }, time)
}
