package com.torreren.business.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.torreren.app.AppStarter
import com.torreren.business.ui.login.LoginActivity
import com.torreren.business.ui.main.MainActivity
import com.torreren.business.ui.withdraw.WeChatWithdrawDialogFragment
import com.torreren.business.ui.withdraw.WithdrawFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.EventStatus

/** The app's pages in a test: the main page's tabs, the activity the app started, views a binding keeps to itself. */
object Pages {

    fun tab(main: MainActivity, position: Int) {
        main.binding.tabLayout.getChildAt(position).performClick()
        AppStarter.waitFor(500) { false }
    }

    inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** The next activity the app started, waiting up to ms for it. */
    fun started(ms: Long = 5000): Intent? = AppStarter.startedActivity(ms)

    /** The activity of that intent, created and shown. */
    fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        require(intent?.component?.className == type.name) { "started $intent, not ${type.simpleName}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private var lastTap = 0L

    /** A user's tap: the app's bound clicks drop a tap within 300 ms (wall clock) of the one before. */
    fun tap(view: View) {
        Thread.sleep(maxOf(0L, lastTap + 310 - System.currentTimeMillis()))
        lastTap = System.currentTimeMillis()
        view.performClick()
        AppStarter.waitFor(100) { false }
    }

    /** The latest toast's text, once the app has shown it (the app posts its toasts). */
    fun toast(): String? {
        AppStarter.waitFor(500) { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** WeChat installed on the device. */
    fun installWeChat() = shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager)
        .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    /** Umeng's sign-in asks WeChat; WeChat answers. */
    fun answer(login: LoginActivity, resultCode: Int, profile: Intent = Intent()) =
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, resultCode, profile)

    /** On the withdraw tab, a tap on the red pack, then on its dialog's withdraw to WeChat. */
    fun withdrawRedPack(main: MainActivity) {
        tap(fragment<WithdrawFragment>(main)!!.binding.imageCoin)
        tap(fragment<WeChatWithdrawDialogFragment>(main)!!.binding.smallAmountInclude.blWithdrawBtn)
    }

    /** The login statuses the app posts, with their hasAfterEvent, while registered. */
    class Statuses {
        val seen = mutableListOf<Pair<Int, Boolean>>()

        @Subscribe
        fun onStatus(event: EventStatus) {
            seen += event.status to event.hasEventSholdExe
        }

        fun register() = apply { EventBus.getDefault().register(this) }

        fun unregister() = EventBus.getDefault().unregister(this)
    }
}
