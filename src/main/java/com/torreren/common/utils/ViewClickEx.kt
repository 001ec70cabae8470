/*
 * Click helpers: singleClick drops clicks that arrive within a time window of the last accepted
 * click, and longClick returns the lambda's result as the long-press outcome.
 */
package com.torreren.common.utils

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

// 所有视图共用的上次点击时间
var lastClickTime: Long = 0

/**
 * 单击监听事件在间隔时间内只会回调一次，防止多次重复点击
 * @param time 间隔时间 默认300毫秒
 * @param block 回调
 */
fun <T : View> T.singleClick(time: Long = 300, block: T.() -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            // lastClickTime is shared by all views, so a click on one view also blocks clicks on
            // others; for example, with time 300, clicks at 1000 and 1250 ms run the block once.
            if (currentTime - lastClickTime > time) {
                lastClickTime = currentTime
                block()
            }
            // Tracking runs for every click, including ones that were dropped.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    })
}

fun <T : View> T.longClick(block: T.() -> Boolean) {
    setOnLongClickListener(object : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            // Returning true consumes the long press.
            return block()
        }
    })
}
