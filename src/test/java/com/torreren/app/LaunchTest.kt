package com.torreren.app

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.torreren.business.data.TestBackend
import com.torreren.business.ui.main.MainActivity
import com.torreren.common.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The app as a user starts it: launcher, privacy consent, launch chain against the replacement
 * backend, main page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LaunchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()

        /** Waits on the main looper while the chain's calls go to the backend. */
        fun waitFor(ms: Long, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + ms
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                if (done()) return true
                Thread.sleep(20)
            }
            return done()
        }
    }

    private lateinit var launch: ActivityController<LaunchActivity>

    private fun startLaunch(device: String): LaunchActivity {
        TestBackend.useDevice(device)
        launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        return launch.get()
    }

    private fun startedActivity(activity: LaunchActivity, ms: Long): Intent? {
        var next: Intent? = null
        waitFor(ms) { next = shadowOf(activity.application).nextStartedActivity; next != null }
        return next
    }

    /** This JVM starts the app once a test: the view-model container and the router start anew. */
    @After
    fun stopApp() {
        launch.pause().stop().destroy()
        stopKoin()
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    @Test
    fun consentRunsTheChainToTheMainPageWithTheServersTabs() {
        val activity = startLaunch("launch-1")
        activity.requireViewById<View>(R.id.privacy_agree).performClick()
        val next = startedActivity(activity, 10000)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(listOf("答题", "提现", "我的"), main.viewModel.tabDatas.get()!!.map { it.tabTitle })
    }

    @Test
    fun withoutConsentTheChainDoesNotStart() {
        val activity = startLaunch("launch-2")
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.privacy_layout).visibility)
        assertNull(startedActivity(activity, 3000))
        assertFalse(SpUtils.getBoolean("AgreePrivacy", false))
    }

    @Test
    fun noAbAnswerStopsTheChainBeforeTheMainPage() {
        TestBackend.backend!!.setOutOfService("/api/ab/getAbInfo", true)
        try {
            val activity = startLaunch("launch-3")
            activity.requireViewById<View>(R.id.privacy_agree).performClick()
            assertNull(startedActivity(activity, 5000))
        } finally {
            TestBackend.backend!!.setOutOfService("/api/ab/getAbInfo", false)
        }
    }
}
