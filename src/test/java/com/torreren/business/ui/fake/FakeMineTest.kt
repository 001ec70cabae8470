/*
 * Runs the mine tab from a full app start. minePage launches to the main page for a device, taps
 * the third tab and returns the FakeMineFragment it shows. The push-switch test closes the main
 * activity and starts it again in the same process, so the saved preference must be read back at
 * that start. The logout test seeds a returning user and a server-side profile, withdraws the red
 * pack on the withdraw tab, then waits for the mine view model to show the logout button and
 * nickname.
 */
package com.torreren.business.ui.fake

import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.data.TestBackend
import com.torreren.business.data.entity.WxInfoRequest
import com.torreren.business.ui.Pages
import com.torreren.business.ui.main.MainActivity
import com.torreren.business.ui.main.MainPageDriver
import com.torreren.common.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The mine tab (type 1, id 8) from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FakeMineTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    private var main: ActivityController<MainActivity>? = null

    @After
    fun stopApp() {
        closeApp()
        AppStarter.stopApp()
    }

    /**
     * main is set to null after teardown so that the later stopApp call does nothing for a page
     * already closed mid-test.
     */
    private fun closeApp() {
        main?.pause()?.stop()?.destroy()
        main = null
    }

    private fun minePage(device: String): FakeMineFragment {
        main = AppStarter.launchToMain(device)
        // Position 2 is the third tab; the lookup takes the last FakeMineFragment the activity
        // holds, and !! fails the test if there is none.
        Pages.tab(main!!.get(), 2)
        return Pages.fragment<FakeMineFragment>(main!!.get())!!
    }

    /** The next start of the app, in the same process, reads it. */
    @Test
    fun thePushSwitchIsSavedAndReadAtTheNextStart() {
        // Pages.tap waits out the app's 300 ms guard on repeated clicks, so the second tap below
        // on the new page is not dropped.
        Pages.tap(minePage("mine-b").binding.pushBtn)
        assertTrue(SpUtils.getBoolean("key_push_btn_statu", false))
        closeApp()

        val again = minePage("mine-b").binding.pushBtn
        assertTrue(again.isSelected)
        Pages.tap(again)
        assertFalse(again.isSelected)
        assertFalse(SpUtils.getBoolean("key_push_btn_statu", true))
    }

    @Test
    fun theLogoutButtonFollowsTheSignInUntilTheLogoutPageOpens() {
        MainPageDriver.returningUser("mine-c")
        MainPageDriver.server { fetchUpdateWxUserInfo(WxInfoRequest(nickname = "Tom", wxopenid = "o-mine")) }
        val mine = minePage("mine-c")
        val viewModel = mine.getFakeViewModel()
        assertFalse(viewModel.showLogoutBtn.get())

        Pages.tab(main!!.get(), 1)
        Pages.withdrawRedPack(main!!.get())
        AppStarter.waitFor(3000) { viewModel.showLogoutBtn.get() }
        assertTrue(viewModel.showLogoutBtn.get())
        assertEquals("Tom", viewModel.wxNickName.get())

        Pages.tap(mine.binding.openLogoutLayout)
        assertFalse(viewModel.showLogoutBtn.get())
    }
}
