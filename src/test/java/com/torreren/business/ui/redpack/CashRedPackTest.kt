/*
 * Opens the cash red packet from the entrance as a returning user, then checks the payout and the
 * countdown that follows it. The test taps the entrance title to open RedPackDialogFragment and
 * presses its open area. It then waits for the result view and the new totals: 0.05 awarded, 0.35
 * on both the entrance and the server. The entrance then counts down from 00:59; while it runs,
 * the title is not clickable and a tap opens no dialog. Once 60 000 ms of clock have passed, the
 * title shows its WeChat text again and a tap opens a new dialog.
 */
package com.torreren.business.ui.redpack

import android.view.View
import com.telmeno.core.settle
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.R
import com.torreren.business.data.TestBackend
import com.torreren.business.ui.main.MainPageDriver
import com.torreren.business.ui.main.MainPageDriver.advance
import com.torreren.business.ui.main.MainPageDriver.server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 6: the cash red packet behind the WeChat entrance and its countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CashRedPackTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    /**
     * The app stops after each test, so the next one starts from a fresh launch.
     */
    @After
    fun stopApp() = AppStarter.stopApp()

    @Test
    fun theRedPacketPaysAfterItsVideoAndRestartsTheCountdown() {
        // The device's server state is set before the page starts, so the page opens with the
        // WeChat entrance text asserted below.
        MainPageDriver.returningUser("cash-red-pack")
        val main = MainPageDriver.start("cash-red-pack").get()
        val decor = main.window.decorView
        val entrance = main.binding.entranceLayout
        assertEquals(main.getString(R.string.wechat_entrance_text), entrance.titleText.text)

        // The tap goes through the window's decor view rather than a direct performClick on the
        // title.
        MainPageDriver.tap(decor, entrance.titleText)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<RedPackDialogFragment>().single()
        assertTrue(settle { dialog.binding.includeRedPack.root.visibility == View.VISIBLE })

        // open: the video (placement 10000) plays through, then the award shows on the result
        MainPageDriver.press(dialog.binding.includeRedPack.openClickArea)
        val result = dialog.binding.includeRedPackDoubleResult
        // Both conditions sit in one settle, so the wait ends only when the result view is visible
        // and the entrance total has reached 0.35.
        assertTrue(settle { result.root.visibility == View.VISIBLE && entrance.countText.text == "0.35元" })
        assertEquals(View.GONE, dialog.binding.includeRedPack.root.visibility)
        assertEquals("0.05", result.tvCashAmount.text.toString())
        // Doubles are compared within 1e-9; the !! fails the test if the server gives no balance
        // or no userMoney.
        assertEquals(0.35, server { fetchGetUserBalanceCash() }!!.userMoney!!, 1e-9)
        // the entrance counts down again from the server's time
        assertTrue(settle { entrance.titleText.text == "00:59" })
        assertFalse(entrance.titleText.isClickable)

        result.redPackLayout.performClick()
        // Clicking the result plays the cash reward animation; progress 1f means it has run to its
        // end.
        assertTrue(settle { entrance.awardAnimation.animationCashReward.progress == 1f })
        assertTrue(settle { !dialog.isAdded })

        // no red packet before the countdown ends
        MainPageDriver.tap(decor, entrance.titleText)
        // A tap during the countdown must add no dialog at all.
        assertTrue(main.supportFragmentManager.fragments.none { it is RedPackDialogFragment })
        // With 60 000 ms past the 00:59 start, the countdown is over, so the title is clickable
        // again and shows its WeChat text.
        advance(60_000)
        assertTrue(entrance.titleText.isClickable)
        assertEquals(main.getString(R.string.wechat_entrance_text), entrance.titleText.text)
        MainPageDriver.tap(decor, entrance.titleText)
        // any is used here, not single, because a dialog left over from the first round could also
        // be in the list.
        assertTrue(main.supportFragmentManager.fragments.any { it is RedPackDialogFragment })
    }
}
