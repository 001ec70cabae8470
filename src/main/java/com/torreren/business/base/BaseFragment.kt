/*
 * Abstract base fragment that inflates the given layout and stores its host as a BaseActivity.
 * When isEventBusEnabled returns true, it subscribes to the default EventBus from onCreate to
 * onDestroy, so posted ActivityResultEvent objects reach onActivityResult.
 */
package com.torreren.business.base

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityResultEvent

abstract class BaseFragment(contentLayoutId: Int) : Fragment(contentLayoutId) {
    lateinit var mActivity: BaseActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws ClassCastException if the host is not a BaseActivity.
        mActivity = requireActivity() as BaseActivity
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: ActivityResultEvent) {
        onActivityResult(event.requestCode, event.resultCode, event.data)
    }

    /**
     * 注册EventBus.
     */
    fun registerEventBus() {
        // EventBus
        if (isEventBusEnabled()) {
            // The isRegistered check prevents the exception EventBus raises on a second
            // registration.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    open override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // The request is sent from the host activity, so results come back by way of that
        // activity.
        ActivityCompat.startActivityForResult(mActivity, intent!!, requestCode, options)
    }

    fun unRegisterEventBus() {
        // This uses the same flag as registration, so a subclass must not change its answer
        // between onCreate and onDestroy.
        if (this.isEventBusEnabled()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    /**
     * 是否开启事件总线
     */
    protected open fun isEventBusEnabled(): Boolean {
        return false
    }
}
