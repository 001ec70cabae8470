/*
 * Answers one quiz question rightly for a 0.1 yuan award, then taps the double-reward entrance
 * that appears. It then checks that the coin text, the backend balance and the reward toast all
 * show the award repeated. Dialogs are recorded from before the answer, so the RewardToast's view
 * can still be read after the dialog has gone.
 */
package com.torreren.business.ui.main

import android.view.View
import android.widget.TextView
import com.telmeno.core.settle
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.R
import com.torreren.business.data.TestBackend
import com.torreren.business.ui.main.MainPageDriver.bound
import com.torreren.business.ui.main.MainPageDriver.server
import com.torreren.business.ui.quiz.RewardToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 2: the double reward, taken within its window after a right answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DoubleRewardTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    @After
    fun stopApp() = AppStarter.stopApp()

    @Test
    fun theDoubleVideoRepeatsTheLastAward() {
        MainPageDriver.returningUser("double-reward")
        val main = MainPageDriver.start("double-reward").get()
        val entrance = main.binding.entranceLayout
        val dialogs = MainPageDriver.dialogsShown(main)
        // rightOption picks the option whose text the shown answer ends with, so this click is the
        // right answer.
        MainPageDriver.rightOption(MainPageDriver.quizPage(main)).performClick()
        assertTrue(settle { entrance.timeText.text == "0.1元" })
        assertEquals(View.VISIBLE, bound<View>(entrance, "doubleRewardEntranceLayout").visibility)

        // the video (placement 10003) plays; a toast recalls the amount to be doubled
        MainPageDriver.press(bound(entrance, "doubleRewardLayout"))
        assertTrue(settle { entrance.timeText.text == "0.2元" })
        // 0.2 is the 0.1 from the answer plus the 0.1 from the double, read back from the backend;
        // the 1e-9 delta absorbs floating-point error.
        assertEquals(0.2, server { fetchGetUserBalanceCoin() }!!.userMoney!!, 1e-9)
        assertTrue(settle { ShadowToast.getLatestToast()?.view != null })
        // The latest toast's amount is the 0.1 being doubled, not the 0.2 total.
        assertEquals("0.1", ShadowToast.getLatestToast().view!!.requireViewById<TextView>(R.id.tv_add_amount).text)
        val toast = dialogs.getValue(dialogs.keys.filterIsInstance<RewardToast>().single())
        // The toast dialog recorded earlier carries the double title among its text views, which
        // tells this award apart from a plain right-answer toast.
        assertTrue(MainPageDriver.find(toast, TextView::class.java).any { it.text == main.getString(R.string.quiz_right_toast_double_title) })
    }
}
