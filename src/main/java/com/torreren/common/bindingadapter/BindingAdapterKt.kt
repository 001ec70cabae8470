/*
 * Data-binding adapters let layouts attach BindingCommand objects to click and long-click events
 * and set start and top margins. Both click adapters share the global lastClickTime. A click on
 * any bound view within 300 ms of the last accepted click is therefore dropped, though it is still
 * reported to analytics. The long-click adapter has no such throttle and always consumes the
 * event.
 */
@file:JvmName("BindingAdapterKt")

package com.torreren.common.bindingadapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torreren.common.utils.lastClickTime

/**
 * view的onClick事件绑定
 */
@BindingAdapter("onClickCommand")
fun View.onClickCommand(command: BindingCommand<View>?) {
    setOnClickListener(object : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // Example: a click is accepted at t=1000 ms. A click at 1250 is ignored, since 250 is
            // not above 300, and it leaves lastClickTime unchanged, so a click at 1301 runs.
            if (currentTime - lastClickTime > 300) {
                lastClickTime = currentTime
                // 执行方法
                command?.execute(this@onClickCommand)
            }
            // This call sits outside the check, so throttled clicks are tracked too.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    })
}

/**
 * view的onLongClick事件绑定
 */
@BindingAdapter("onLongClickCommand")
fun View.onLongClickCommand(command: BindingCommand<View>?) {
    setOnLongClickListener (object : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            command?.execute(this@onLongClickCommand)
            // Returning true marks the long press as handled, so no click follows it.
            return true
        }
    })
}

/**
 * view的onClick事件绑定
 */
@BindingAdapter("onTagClickCommand")
fun <T> View.onTagClickCommand(command: BindingCommand<T>?) {
    setOnClickListener(object : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 300) {
                lastClickTime = currentTime
                // 执行方法
                val tag = this@onTagClickCommand.tag as T
                command?.execute(tag)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    })
}

@BindingAdapter("viewMarginStart")
fun View.viewMarginStart(viewMarginStart: Int?) {
    val layoutParams = getLayoutParams()
    // With no layout params, a WRAP_CONTENT MarginLayoutParams is created. Existing params must
    // already be MarginLayoutParams, or the cast throws. A null value sets a margin of 0.
    if(layoutParams == null){
        val marginLayoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        marginLayoutParams.marginStart = viewMarginStart?:0
        marginLayoutParams.leftMargin = viewMarginStart?:0
        setLayoutParams(marginLayoutParams)
    }else{
        (layoutParams as ViewGroup.MarginLayoutParams).marginStart = viewMarginStart?:0
        layoutParams.leftMargin = viewMarginStart?:0
        setLayoutParams(layoutParams)
    }

}

@BindingAdapter("viewMarginTop")
fun View.viewMarginTop(viewMarginTop: Int?) {
    val layoutParams = getLayoutParams()
    if(layoutParams == null){
        val marginLayoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        marginLayoutParams.topMargin = viewMarginTop?:0
        setLayoutParams(marginLayoutParams)
    }else{
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = viewMarginTop?:0
        setLayoutParams(layoutParams)
    }

}
