/*
 * Routes every String extension through one private log function gated by the mutable top-level
 * debugable flag, passing a level, the tag (DEFAULT_TAG unless given) and the receiver as message.
 */
package com.torreren.common.utils

import android.util.Log

/**
 * Description: 日志工具类
 */

const val DEFAULT_TAG = "CustomLog"
var debugable = true

/**
 * 打印 error log
 */
private fun log(level: LEVEL, tag: String, message: String) {
    if (debugable.not()) {
        return
    }
    // Only the E branch calls Log.e; every other level falls into the empty else branch and prints
    // nothing.
    when (level) {
        LEVEL.E -> {
            Log.e(tag, message)
        }
        else -> {
        }
    }
}


fun String.logd(tag:String = DEFAULT_TAG) {
    log(LEVEL.D, tag,this)
}

fun String.loge(tag:String = DEFAULT_TAG) {
    log(LEVEL.E, tag,this)
}

fun String.logi(tag:String = DEFAULT_TAG) {
    log(LEVEL.I, tag,this)
}

fun String.logv(tag:String = DEFAULT_TAG) {
    log(LEVEL.V, tag, this)
}

fun String.logw(tag:String = DEFAULT_TAG) {
    log(LEVEL.W, tag, this)
}
