/*
 * Shows a full-screen translucent guide overlay on the host Activity's window decor view and
 * dismisses it on the first finger lift. show() must run first, with an Activity context, to
 * attach the view. onTouchEvent records the down position in y1. On up it removes the overlay and
 * stores y2. When the vertical travel in either direction exceeds 20dp, it calls the registered
 * OnNextListener.
 */
package com.torreren.business.customize

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.torreren.business.R
import com.torreren.common.utils.ApplicationHolder
import com.torreren.common.utils.dp2px
import com.torreren.common.utils.inflater
import com.torreren.common.utils.res2Color

/**
 * B组新手引导，滑动转到下一题
 */
class BGroupGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var y1 = 0f
    var y2 = 0f
    var mContext: Context? = null

    init {
        mContext = context
        addSubView()
    }

    private fun addSubView() {
        addView(
            ApplicationHolder.getApp()
                .inflater
                .inflate(R.layout.module_business_new_user_guide_include_slide_guide_layout, null)
        )
        setBackgroundColor(res2Color(R.color.color_66000000))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                y1 = event.y
                // Returning true claims the gesture, so the matching ACTION_UP is delivered to
                // this view.
                return true
            }
            MotionEvent.ACTION_UP -> {
                ((mContext as Activity).window.decorView as ViewGroup).removeView(this)
                y2 = event.y
                // 上下滑动超过 20dp 视为转到下一题
                if (y1 - y2 > mContext?.dp2px(20f) ?: 0
                    || y2 - y1 > mContext?.dp2px(20f) ?: 0
                ) {
                    // Example: where 20dp is 60px, y1 = 500 and y2 = 420 gives 80 > 60, so the
                    // listener fires; a null listener is skipped.
                    mToNextQuizListener?.onNext()
                    return true
                } else {
                    return super.onTouchEvent(event)
                }
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }

    }

    //转到下一题
    var mToNextQuizListener: OnNextListener? = null


    //转到下一题监听，外部使用时继承 OnNextListener
    open class OnNextListener {
        /**
         * Empty by default, so subclasses override it only when they need to react.
         */
        open fun onNext() {
        }
    }

    /**
     * 设置转到下一题监听
     */
    fun registerToNextQuizListener(mOnNextListener: OnNextListener) {
        this.mToNextQuizListener = mOnNextListener
    }

    fun show() {
        // Match-parent params make the overlay cover the whole decor view it is added to.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        ((mContext as Activity).window.decorView as ViewGroup).addView(this)
    }

}
