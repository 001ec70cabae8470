package com.torreren.business.ui.main

import android.view.View
import com.telmeno.core.settle
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.R
import com.torreren.business.data.TestBackend
import com.torreren.business.manager.ad.AdManager
import com.torreren.business.manager.ad.BaseAdManager
import com.torreren.business.ui.main.MainPageDriver.advance
import com.torreren.business.ui.main.MainPageDriver.feed
import com.torreren.business.ui.main.MainPageDriver.quizPage
import com.torreren.business.ui.main.MainPageDriver.rightOption
import com.torreren.business.ui.main.MainPageDriver.server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * Job 3: every needVideoNum-th right answer (3 on the replacement backend) plays the quiz reward
 * video first and awards its larger sum once it closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class QuizRewardVideoTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    @After
    fun stopApp() = AppStarter.stopApp()

    @Test
    fun theThirdRightAnswerPlaysTheRewardVideo() {
        MainPageDriver.returningUser("reward-video")
        val main = MainPageDriver.start("reward-video").get()
        val coins = main.binding.entranceLayout.timeText
        for (sum in listOf("0.1元", "0.2元")) {
            rightOption(quizPage(main)).performClick()
            assertTrue(settle { coins.text == sum })
            advance(10_000)
        }

        // the question before the video's shows the reward icon on its right option
        val page = quizPage(main)
        val right = rightOption(page)
        val rightFirst = right.id == R.id.quiz_option0
        assertEquals(View.VISIBLE, page.requireViewById<View>(if (rightFirst) R.id.quiz_option0_reward_icon else R.id.quiz_option1_reward_icon).visibility)
        assertEquals(View.GONE, page.requireViewById<View>(if (rightFirst) R.id.quiz_option1_reward_icon else R.id.quiz_option0_reward_icon).visibility)

        // the video (placement 10002) plays through; its award (type 4) comes once it closes
        right.performClick()
        assertTrue(settle { coins.text == "0.7元" })
        val index = server { fetchVideoIndexInfo() }!!
        assertEquals(3, index.correctNum)
        assertEquals(1, index.userVideoNum)
        // the feed moves on ten seconds after the video, with a new video made ready
        assertEquals(2, feed(main).currentItem)
        advance(10_000)
        assertEquals(3, feed(main).currentItem)
        assertTrue(settle { AdManager.instance.rewardVideoLoaded(ReflectionHelpers.getField<BaseAdManager.AdPlacementInfo>(main.viewModel, "rewardAd")) })
    }
}
