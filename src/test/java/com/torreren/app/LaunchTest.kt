/*
 * Drives the app from its launcher activity under Robolectric, and the backend is started once for
 * the class before any test. Each test starts LaunchActivity for its own device id and acts on the
 * privacy consent. It then asks AppStarter which activity the launch chain started within a time
 * limit, where null means none. After each test the launch activity is paused, stopped and
 * destroyed and AppStarter.stopApp runs. The AB-info endpoint is switched out of service for one
 * test and restored in finally, because TestBackend keeps one backend object for every test that
 * follows.
 */
package com.torreren.app

import android.view.View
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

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
    }

    private lateinit var launch: ActivityController<LaunchActivity>

    /**
     * Keeps the controller in launch for stopApp to tear down; every test must call this, since
     * launch is lateinit and stopApp would throw if it were never set.
     */
    private fun startLaunch(device: String): LaunchActivity {
        launch = AppStarter.launch(device)
        return launch.get()
    }

    @After
    fun stopApp() {
        launch.pause().stop().destroy()
        AppStarter.stopApp()
    }

    @Test
    fun consentRunsTheChainToTheMainPageWithTheServersTabs() {
        val activity = startLaunch("launch-1")
        activity.requireViewById<View>(R.id.privacy_agree).performClick()
        val next = AppStarter.startedActivity(10000)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(listOf("答题", "提现", "我的"), main.viewModel.tabDatas.get()!!.map { it.tabTitle })
    }

    @Test
    fun withoutConsentTheChainDoesNotStart() {
        val activity = startLaunch("launch-2")
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.privacy_layout).visibility)
        // Waits the full 3000 ms; null means nothing was started, and AgreePrivacy stays false
        // because agree was never tapped.
        assertNull(AppStarter.startedActivity(3000))
        assertFalse(SpUtils.getBoolean("AgreePrivacy", false))
    }

    @Test
    fun noAbAnswerStopsTheChainBeforeTheMainPage() {
        TestBackend.backend!!.setOutOfService("/api/ab/getAbInfo", true)
        try {
            val activity = startLaunch("launch-3")
            activity.requireViewById<View>(R.id.privacy_agree).performClick()
            assertNull(AppStarter.startedActivity(5000))
        } finally {
            TestBackend.backend!!.setOutOfService("/api/ab/getAbInfo", false)
        }
    }
}
