package com.torreren.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torreren.business.data.TestBackend
import com.torreren.business.ui.main.MainActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command (README), not a test: starts the app under Robolectric against the replacement
 * backend and the ad platform's stand-in as a user does (launcher, agree, launch chain, main page) and
 * prints what each screen shows.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartApp {

    companion object {
        /** The backend and the ad platform are up before the app starts, as on a device. */
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    @Test
    fun start() {
        val launch = AppStarter.launch("start-device").get()
        show(launch)
        println("> tap ${launch.getString(R.string.launch_privacy_agree)}")
        launch.requireViewById<View>(R.id.privacy_agree).performClick()
        val next = AppStarter.startedActivity(15000)
        if (next == null) {
            println("the launch chain did not reach the main page")
            return
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        AppStarter.waitFor(1000) { false }
        show(main)
        println("tabs: " + main.viewModel.tabDatas.get()!!.joinToString(" | ") { it.tabTitle })
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
