/*
 * Drives a group-B new user's first session on the main page under Robolectric, against a test
 * backend started once for the class. The guide dialog is closed through its withdraw button, and
 * then five quiz questions are answered right. After each answer the entrance's reward text,
 * progress and views are checked. An EventBus subscription counts group-change events; it is
 * registered at the test's start and unregistered in the teardown before the app stops. The last
 * asserts check the switch away from group B: one event, a single GuideView, UserManager no longer
 * in group B, and a correct count of five on the server.
 */
package com.torreren.business.ui.newuser

import android.view.View
import com.telmeno.core.settle
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.R
import com.torreren.business.customize.BGroupGuideView
import com.torreren.business.customize.GuideView
import com.torreren.business.data.TestBackend
import com.torreren.business.manager.UserManager
import com.torreren.business.ui.main.MainPageDriver
import com.torreren.business.ui.main.MainPageDriver.advance
import com.torreren.business.ui.main.MainPageDriver.feed
import com.torreren.business.ui.main.MainPageDriver.find
import com.torreren.business.ui.main.MainPageDriver.quizPage
import com.torreren.business.ui.main.MainPageDriver.rightOption
import com.torreren.business.ui.main.MainPageDriver.server
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BGroupChangeEvent

/** Job 8: a new user of AB group B earns the red-pack entrance with five right answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewUserGroupBTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    /**
     * JUnit makes a new instance for each test, so this count holds only the events delivered to
     * this test's subscription.
     */
    private var groupChanges = 0

    @Subscribe
    fun onGroupChange(event: BGroupChangeEvent) {
        groupChanges++
    }

    @After
    fun stopApp() {
        // The default EventBus is shared by the whole process, so without this the finished test's
        // instance would stay subscribed.
        EventBus.getDefault().unregister(this)
        AppStarter.stopApp()
    }

    @Test
    fun fiveRightAnswersOpenTheRedPackEntrance() {
        // Registering before the page starts means an event posted during start-up is counted too.
        EventBus.getDefault().register(this)
        val main = MainPageDriver.start("new-user-b").get()
        val entrance = main.binding.entranceLayout

        // the group's guide: answer five questions to withdraw
        val guide = main.supportFragmentManager.fragments.filterIsInstance<NewUserBGroupGuideDialogFragment>().single()
        // The single() just above fails unless exactly one guide dialog is attached.
        assertEquals(View.VISIBLE, guide.binding.includeStepTipsLayout.root.visibility)
        guide.binding.includeStepTipsLayout.withdrawButton.performClick()
        // The dialog's removal is waited for through settle rather than checked at once, since the
        // click does not remove it synchronously.
        assertTrue(settle { !guide.isAdded })
        assertEquals(View.VISIBLE, entrance.containerLayout.visibility)
        // The maximum of 5 matches the five right answers this test gives.
        assertEquals(5, entrance.progressBar.max)
        // The title stays hidden while the progress runs; it shows only after the fifth answer.
        assertEquals(View.GONE, entrance.titleText.visibility)

        // the first question shows its finger at once; a right answer brings the swipe guide
        var page = quizPage(main)
        val right = rightOption(page)
        // The finger looked up follows the right option: option 0 maps to its own finger, and any
        // other option maps to option 1's finger.
        assertEquals(View.VISIBLE, page.requireViewById<View>(if (right.id == R.id.quiz_option0) R.id.quiz_option0_finger else R.id.quiz_option1_finger).visibility)
        right.performClick()
        // After the first right answer the entrance reads 0.1元 and the progress is 1 of 5.
        assertTrue(settle { entrance.timeText.text == "0.1元" })
        assertEquals(1, entrance.progressBar.progress)
        // The swipe guide must exist exactly once after that answer, or single() fails.
        val swipeGuide = find(main.window.decorView, BGroupGuideView::class.java).single()
        MainPageDriver.swipeUp(main.window.decorView)
        // Swiping up takes the guide off the window.
        assertFalse(swipeGuide.isAttachedToWindow)
        // After 100 ms of advanced time the feed must be on item 1, the second page.
        advance(100)
        assertEquals(1, feed(main).currentItem)

        // four more right answers (the third with its reward video)
        for (coins in listOf("0.2元", "0.7元", "0.8元", "0.9元")) {
            // Each pass reads the quiz page again, because the feed has moved on. The expected
            // totals jump from 0.2 to 0.7 on the third answer, the one the comment above ties to
            // its reward video.
            page = quizPage(main)
            rightOption(page).performClick()
            assertTrue(settle { entrance.timeText.text == coins })
            // The clock moves on 10 000 ms between answers, but not after the last, whose result
            // is checked at once.
            if (coins != "0.9元") advance(10_000)
        }
        // The title showing marks the end of the five-answer run; the progress container is hidden
        // by then.
        assertTrue(settle { entrance.titleText.visibility == View.VISIBLE })
        assertEquals(5, entrance.progressBar.progress)
        assertEquals(View.GONE, entrance.containerLayout.visibility)
        // Exactly one group-change event, so the switch happened once.
        assertEquals(1, groupChanges)
        assertEquals("the home page's guide of group A", 1, find(main.window.decorView, GuideView::class.java).size)
        assertFalse(UserManager.INSTANCE.isBGroup)
        // The !! fails the test if the server returns no video index info.
        assertEquals(5, server { fetchVideoIndexInfo() }!!.correctNum)
    }
}
