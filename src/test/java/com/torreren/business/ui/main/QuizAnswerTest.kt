package com.torreren.business.ui.main

import android.media.SoundPool
import android.view.View
import android.widget.TextView
import com.telmeno.core.settle
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.R
import com.torreren.business.data.TestBackend
import com.torreren.business.manager.quiz.QuizDataManager
import com.torreren.business.ui.main.MainPageDriver.advance
import com.torreren.business.ui.main.MainPageDriver.bound
import com.torreren.business.ui.main.MainPageDriver.feed
import com.torreren.business.ui.main.MainPageDriver.quizPage
import com.torreren.business.ui.main.MainPageDriver.rightOption
import com.torreren.business.ui.main.MainPageDriver.server
import com.torreren.business.ui.quiz.RewardToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Job 1: answering the quiz on the main page's quiz tab, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class QuizAnswerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    @After
    fun stopApp() = AppStarter.stopApp()

    @Test
    fun rightAndWrongAnswersAwardCountAndMoveOn() {
        MainPageDriver.returningUser("quiz-answer")
        val main = MainPageDriver.start("quiz-answer").get()
        val entrance = main.binding.entranceLayout

        // the quiz tab holds the content SDK's feed with the app's quiz view on its page
        val dialogs = MainPageDriver.dialogsShown(main)
        var page = quizPage(main)
        val right = rightOption(page)
        right.performClick()
        assertTrue(settle { entrance.timeText.text == "0.1元" })
        // a toast told the award, for a second, while the coins flew, with their sound
        val toast = dialogs.keys.filterIsInstance<RewardToast>().single()
        assertEquals("0.1元", dialogs.getValue(toast).requireViewById<TextView>(R.id.tv_add_amount).text)
        assertFalse(toast.isAdded)
        assertEquals(1f, entrance.awardAnimation.animationCoinReward.progress)
        val sound = ReflectionHelpers.getField<SoundPool>(main.soundPoolPlayer, "soundPool")
        assertTrue(shadowOf(sound).wasResourcePlayed(R.raw.coins_music))
        assertEquals(View.VISIBLE, page.requireViewById<View>(if (right.id == R.id.quiz_option0) R.id.quiz_option0_right else R.id.quiz_option1_right).visibility)
        assertEquals("1", entrance.numberText.text)
        assertEquals("1", entrance.hintText.text)
        assertEquals(View.VISIBLE, bound<View>(entrance, "doubleRewardEntranceLayout").visibility)
        assertEquals(1, server { fetchVideoIndexInfo() }!!.correctNum)

        // ten seconds on, the feed moves to the next question
        advance(9000)
        assertEquals(1, feed(main).currentItem)
        assertEquals(View.GONE, bound<View>(entrance, "doubleRewardEntranceLayout").visibility)

        // three seconds on an unanswered question, a finger points at the right option
        page = quizPage(main)
        val rightHere = rightOption(page)
        advance(3000)
        assertEquals(View.VISIBLE, page.requireViewById<View>(if (rightHere.id == R.id.quiz_option0) R.id.quiz_option0_finger else R.id.quiz_option1_finger).visibility)
        val wrong = page.requireViewById<View>(if (rightHere.id == R.id.quiz_option0) R.id.quiz_option1 else R.id.quiz_option0)
        wrong.performClick()
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast())
        assertTrue(settle { server { fetchVideoIndexInfo() }!!.particNum == 2 })
        assertEquals(1, server { fetchVideoIndexInfo() }!!.correctNum)
        assertEquals(0.1, server { fetchGetUserBalanceCoin() }!!.userMoney!!, 1e-9)
        assertEquals(0, QuizDataManager.instance.commboCount)
        assertEquals("2", entrance.hintText.text)
        assertFalse("no award told for it", settle(1000) { dialogs.getValue(toast).requireViewById<TextView>(R.id.tv_add_amount).text != "0.1元" })
        // a question is answered once
        rightHere.performClick()
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == main.getString(R.string.quiz_has_answer_toast) })

        // at the feed's hundredth question the feed is refreshed from its first one
        val first = quizPage(main).requireViewById<TextView>(R.id.answer).text
        repeat(98) {
            feed(main).currentItem = feed(main).currentItem + 1
            advance(50)
        }
        advance(500)
        assertEquals(0, feed(main).currentItem)
        assertNotEquals(first, quizPage(main).requireViewById<TextView>(R.id.answer).text)
        // its finger only after three seconds, though the page was laid after the feed told it
        assertEquals(View.GONE, quizPage(main).requireViewById<View>(R.id.quiz_option0_finger).visibility)
        rightOption(quizPage(main)).performClick()
        assertTrue(settle { entrance.numberText.text == "2" })
    }

}
