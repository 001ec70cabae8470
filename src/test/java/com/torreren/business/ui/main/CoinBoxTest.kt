/*
 * Starts the app as a returning user with its own device id, taps the main page's coin box, and
 * checks that the tab bar, the pager and the fragment manager all agree that the withdraw tab is
 * now shown. The test backend's server starts once for the class, and the app is stopped after
 * each test.
 */
package com.torreren.business.ui.main

import com.telmeno.core.settle
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.data.TestBackend
import com.torreren.business.ui.withdraw.WithdrawFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 4: the coin box on the main page leads to the withdraw tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CoinBoxTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    @After
    fun stopApp() = AppStarter.stopApp()

    @Test
    fun theCoinBoxOpensTheWithdrawTab() {
        MainPageDriver.returningUser("coin-box")
        val main = MainPageDriver.start("coin-box").get()
        // The pager starts on its first page, index 0, so the checks after the tap show that the
        // tap moved it.
        assertEquals(0, main.binding.viewPager.currentItem)

        // press waits out the 300 ms gap that command-bound views need between taps before it
        // clicks, so this tap is not dropped.
        MainPageDriver.press(main.binding.entranceLayout.rootLayout)
        assertTrue(settle { main.binding.tabLayout.currentTab == 1 })
        assertEquals(1, main.binding.viewPager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<WithdrawFragment>().single().isResumed)
    }
}
