// Stand-in for the novel reader SDK (content service, not served by Maven Central): its log.
package com.bytedance.novel.proguard

import android.util.Log

object NovelLog {
    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String?) {
        Log.e(tag, msg.orEmpty())
    }
}
