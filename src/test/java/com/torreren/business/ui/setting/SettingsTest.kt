/*
 * Reaches the settings page the way a user does, through the withdraw tab's settings button. It
 * taps each settings item and checks what each tap launches. It also opens AboutusActivity with
 * BuildConfigInfo's test mode off and then on. Each test builds its MainActivity controller
 * through settings(). The teardown resets the global test-mode flag, destroys that controller and
 * stops the app, in that order.
 */
package com.torreren.business.ui.setting

import android.content.Intent
import android.view.View
import com.telmeno.core.adcore.web.CommonWebViewActivity
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.data.TestBackend
import com.torreren.business.launch.BuildConfigInfo
import com.torreren.business.ui.Pages
import com.torreren.business.ui.about.AboutusActivity
import com.torreren.business.ui.main.MainActivity
import com.torreren.business.ui.main.MainPageDriver.bound
import com.torreren.business.ui.withdraw.WithdrawFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The settings page, from the withdraw tab's settings button, and the about page it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SettingsTest {

    /**
     * supportPage gives null for a null launch or one aimed at another activity. Otherwise it
     * keeps the URL extra's part after "support-pages/" and before "?"; for example, a URL ending
     * in support-pages/policy?x=1 gives policy.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()

        /** The ad core's support page a launch opens, by its name. */
        fun supportPage(launch: Intent?): String? = launch?.takeIf { it.component?.className == CommonWebViewActivity::class.java.name }
            ?.getStringExtra(CommonWebViewActivity.KEY_URL)?.substringAfter("support-pages/")?.substringBefore("?")
    }

    /**
     * Set by settings(); a test that never calls it would make the teardown throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: ActivityController<MainActivity>

    @After
    fun stopApp() {
        // IS_TEST_MODE is a shared flag that the about test turns on, so it is reset here before
        // later tests run.
        BuildConfigInfo.INSTANCE.IS_TEST_MODE = false
        // The activity is taken down through pause, stop and destroy in lifecycle order before the
        // app stops.
        main.pause().stop().destroy()
        AppStarter.stopApp()
    }

    /**
     * Launches to main, selects tab 1, and taps the withdraw fragment's settingsButton, which is
     * looked up on the binding by its name. It then opens SettingActivity from the launch that tap
     * started. The !! fails if the withdraw fragment is not attached.
     */
    private fun settings(device: String): SettingActivity {
        main = AppStarter.launchToMain(device)
        Pages.tab(main.get(), 1)
        Pages.tap(bound<View>(Pages.fragment<WithdrawFragment>(main.get())!!.binding, "settingsButton"))
        return Pages.open(SettingActivity::class.java, Pages.started())
    }

    @Test
    fun settingsOpenAboutFeedbackLogoutPolicyAndAgreement() {
        // Each test uses its own device name, so the server state of one test does not carry into
        // the other.
        val settings = settings("settings-a")
        with(settings.binding) {
            Pages.tap(settingsItemOne)
            // The first item starts AboutusActivity itself rather than a web support page.
            assertEquals(AboutusActivity::class.java.name, Pages.started()?.component?.className)
            // Items two to five are tapped in order, and each launch is reduced to its support
            // page name; a launch to any other activity maps to null.
            val pages = listOf(settingsItemTwo, settingsItemThree, settingsItemFour, settingsItemFive).map {
                Pages.tap(it)
                supportPage(Pages.started())
            }
            assertEquals(listOf("feedback", "logout", "policy", "agreement"), pages)
            // The title bar's back view finishes the settings activity.
            titleBar.backView.performClick()
        }
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aboutShowsTheAppAndItsVersionAndInTestModeTheAndroidId() {
        val settings = settings("settings-b")
        Pages.tap(settings.binding.settingsItemOne)
        val aboutPage = Pages.started()
        val about = Pages.open(AboutusActivity::class.java, aboutPage)
        // The condition given is constant false, so this call serves only as a delay before the
        // views are read.
        AppStarter.waitFor(100) { false }
        assertEquals("答题赚V1.0.0", about.binding.tvCopyright.text.toString())
        // Outside test mode the app-name view stays hidden.
        assertEquals(View.GONE, about.binding.tvAppName.visibility)

        // The flag is set before the same launch is opened again, so the second about page reads
        // it when it starts.
        BuildConfigInfo.INSTANCE.IS_TEST_MODE = true
        val testMode = Pages.open(AboutusActivity::class.java, aboutPage)
        AppStarter.waitFor(100) { false }
        assertEquals(View.VISIBLE, testMode.binding.tvAppName.visibility)
        // In test mode the app-name view shows the device name given at launch.
        assertEquals("settings-b", testMode.binding.tvAppName.text.toString())
    }
}
