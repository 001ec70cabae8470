/*
 * Starts the app as a returning user holding 0.3 yuan of red-pack cash and taps the withdraw area
 * at the top right. It then checks that the WeChat withdraw dialog opens at step 3 with only its
 * small-amount input section shown.
 */
package com.torreren.business.ui.main

import android.view.View
import com.telmeno.core.settle
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.data.TestBackend
import com.torreren.business.ui.withdraw.WeChatWithdrawDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 5: the red-pack cash withdraw at the main page's top right. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RedPackWithdrawTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    @After
    fun stopApp() = AppStarter.stopApp()

    @Test
    fun withEnoughCashTheWechatWithdrawOpensAtItsInputStep() {
        MainPageDriver.returningUser("red-pack-withdraw")
        val main = MainPageDriver.start("red-pack-withdraw").get()
        val entrance = main.binding.entranceLayout
        // 0.3 yuan is the red pack returningUser took, which meets the 0.30 floor, so the tap
        // opens the dialog rather than showing a too-little toast.
        assertTrue(settle { entrance.countText.text == "0.3元" })

        // press keeps the 300 ms gap between command taps, so the tap reaches the bottom layout's
        // command.
        MainPageDriver.press(entrance.bottomLayout)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<WeChatWithdrawDialogFragment>().single()
        // At step 3 the small-amount section becomes visible, while the result and paying sections
        // stay gone.
        assertEquals(3, dialog.viewModel.wechatWithdrawStep.get())
        assertTrue(settle { dialog.binding.smallAmountInclude.root.visibility == View.VISIBLE })
        assertEquals(View.GONE, dialog.binding.resultInclude.root.visibility)
        assertEquals(View.GONE, dialog.binding.payingInclude.root.visibility)
    }
}
