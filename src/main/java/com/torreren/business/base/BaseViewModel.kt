/*
 * Shared base for screen view models. It exposes a top margin taken from the notch info and a
 * review flag that writes back to the review manager. It tracks the dialogs it shows so they can
 * be dismissed later, and it opens the login, main, settings and about routes. showDialog adds a
 * dialog to the list, and a lifecycle observer removes it on destroy; dismissDialog removes it
 * earlier. launch runs work in viewModelScope, sends block failures to the error callback, and
 * logs anything else.
 */
package com.torreren.business.base

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torreren.business.manager.ReviewStatuManager
import com.torreren.business.manager.UserManager
import com.torreren.common.activity.ActivityStackManager
import com.torreren.common.utils.ApplicationHolder
import com.torreren.common.utils.BooleanObservableField
import com.torreren.common.utils.IntObservableField
import com.torreren.common.utils.debugToast
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ARouterHelper

open class BaseViewModel : ViewModel() {
    companion object {
        private const val TAG = "BaseViewModel"
    }

    /**
     * Read once when the view model is built, so a later change to notchProperty does not reach an
     * existing instance; e.g. a notch margin of 20 plus a status bar of 24 gives 44.
     */
    val topPx = NotchManager.notchProperty.marginTop + NotchManager.notchProperty.statusBarHeight;

    val marginTopPx = IntObservableField(topPx)

    // 初始值取审核状态，值变化时回写到 ReviewStatuManager
    val reviewStatus = BooleanObservableField(ReviewStatuManager.INSTANCE.isInReview) {
        ReviewStatuManager.INSTANCE.isInReview = it
    }

    /**
     * Dialogs shown through showDialog that are not yet dismissed or destroyed; entries are
     * matched by identity.
     */
    private val dialogs = mutableListOf<BaseDialogFragment>()
    fun init() {

    }

    fun debugToast(string: String) {
        debugToast(ApplicationHolder.app, "debug：$string")
    }

    /**
     * 移除派发dialog
     */
    fun dismissDialog(dialog: BaseDialogFragment): Boolean {
        var hasDismissed = false
        try {
            for (fragment: BaseDialogFragment in dialogs) {
                if (fragment === dialog) {
                    dialog.dismissAllowingStateLoss()
                    // Breaking right after the removal keeps the for-each loop from reading the
                    // list it just changed.
                    dialogs.remove(fragment)
                    hasDismissed = true
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // False when the dialog was never shown here or was already removed.
        return hasDismissed
    }

    //跳转到登录页面
    fun jumpToWechatLoginActivity(loginUIStyle: Int = 1, hasAfterEvent: Boolean = false) {
        ARouterHelper
            .startActivity("/login/account_login")
            .withInt(
                "NEW_USER",
                if (UserManager.INSTANCE.isNewUser) 1 else 2
            )
            .withInt("LOGIN_STYPE", loginUIStyle)
            .withBoolean("HAS_LOGIN_AFTER_EVENT", hasAfterEvent)
            .navigation()
    }

    //跳转到登录页面 带上隐私弹窗
    fun jumpToWxLoginWithPrivacyActivity(hasAfterEvent: Boolean = false) {
        ARouterHelper
            .startActivity("/login/wx_login_with_privacy")
            .withBoolean("HAS_LOGIN_AFTER_EVENT", hasAfterEvent)
            .navigation()
    }

    //跳转到设置页面
    fun jumpToSettingActivity() {
        ARouterHelper.startActivity("/setting/setting").navigation()
    }

    //跳转到关于页面
    fun jumpToAboutActivity() {
        ARouterHelper.startActivity("/about/about_us").navigation()
    }

    /**
     * 显示dialog方法
     */
    fun showDialog(baseActivity: BaseActivity, dialog: BaseDialogFragment) {
        // The simple class name is the fragment tag, so only one dialog of each class can show at
        // a time; a second one of the same class returns silently.
        val name = dialog.javaClass.simpleName
        try {
            val fm = baseActivity.supportFragmentManager
            val existFragment = fm.findFragmentByTag(name)
            if (existFragment != null) {
                if (existFragment.isAdded) {
                    return
                }
            }
            if (existFragment == null && !dialog.isAdded && !dialog.isVisible) {
                // showNow commits synchronously, so the dialog is added before it is put in the
                // list.
                dialog.showNow(fm, name)
                dialogs.add(dialog)
                // Removes the dialog from the list when it is destroyed by any means, e.g. closed
                // by the user.
                dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dialogs.remove(dialog)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //跳转到mianActivity
    fun jumpToMainActivity() {
        ARouterHelper.startActivity("/main/main_page")
            .withInt(
                "NEW_USER",
                if (UserManager.INSTANCE.isNewUser) 1 else 2
            ).navigation()
        ActivityStackManager.popAllActivity()
    }

    /**
     * Only sees exceptions that escape runCatching, such as ones thrown by the error callback; it
     * logs them and swallows them.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(TAG, "exceptionHandler: $exception")
        }
    }

    protected fun launch(
        block: (suspend CoroutineScope.() -> Unit)? = null, error: (suspend (Throwable) -> Unit)? = null
    ): Job = viewModelScope.launch(exceptionHandler) {
        // A null block finishes the job at once; a null error drops failures silently.
        runCatching {
            block?.invoke(this)
        }.onFailure { throwable -> error?.invoke(throwable) }
    }
}
