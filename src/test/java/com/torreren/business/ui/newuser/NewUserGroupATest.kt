package com.torreren.business.ui.newuser

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.telmeno.core.settle
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.R
import com.torreren.business.customize.GuideView
import com.torreren.business.data.TestBackend
import com.torreren.business.manager.UserManager
import com.torreren.business.ui.main.MainActivity
import com.torreren.business.ui.main.MainPageDriver
import com.torreren.business.ui.main.MainPageDriver.advance
import com.torreren.business.ui.main.MainPageDriver.bound
import com.torreren.business.ui.main.MainPageDriver.find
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

/** Job 7: a new user of AB group A, led from the red pack to a withdraw and the slide guide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewUserGroupATest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    @After
    fun stopApp() = AppStarter.stopApp()

    private fun guide(main: MainActivity) = find(main.window.decorView, GuideView::class.java)

    private fun dialog(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<NewUserGuideDialogFragment>().single()

    @Test
    fun theNewUserIsLedFromTheRedPackToTheSlideGuide() {
        val main = MainPageDriver.start("new-user-a").get()
        val decor = main.window.decorView
        val entrance = main.binding.entranceLayout

        // a guide highlights the WeChat entrance, a finger on it
        assertEquals(1, guide(main).size)
        advance(2000)
        assertTrue(decor.findViewById<View>(R.id.finger) is LottieAnimationView)
        MainPageDriver.tap(decor, entrance.titleText)
        assertTrue(guide(main).isEmpty())

        // the new user's red pack: opened, its amount on the result, which closes after 3 s
        var guideDialog = dialog(main)
        assertEquals(View.VISIBLE, guideDialog.binding.includeRedPackLayout.root.visibility)
        MainPageDriver.press(guideDialog.binding.includeRedPackLayout.openButton)
        assertTrue(settle { guideDialog.binding.includeRedPackResultLayout.root.visibility == View.VISIBLE })
        assertEquals("0.3", guideDialog.binding.includeRedPackResultLayout.amountText.text.toString())
        assertFalse(server { fetchVideoIndexInfo() }!!.isNewUser())
        advance(3000)
        assertTrue(settle { !guideDialog.isAdded })

        // the cash flies to the balance, then a guide points at the withdraw
        assertTrue(settle { guide(main).size == 1 })
        assertEquals(1f, entrance.awardAnimation.animationCashReward.progress)
        assertEquals("0.3元", entrance.countText.text.toString())
        MainPageDriver.tap(decor, entrance.bottomLayout)
        guideDialog = dialog(main)
        assertTrue(settle { guideDialog.binding.includeSmallAmountWithdrawLayout.root.visibility == View.VISIBLE })

        // closing the small-amount withdraw leads to the slide guide, whose tap ends the new user's guides
        MainPageDriver.press(bound(guideDialog.binding.includeSmallAmountWithdrawLayout, "mboundView3"))
        advance(500)
        guideDialog = dialog(main)
        assertTrue(settle { guideDialog.binding.includeSlideGuideLayout.root.visibility == View.VISIBLE })
        guideDialog.binding.includeSlideGuideLayout.slideGuideLayout.performClick()
        assertFalse(UserManager.INSTANCE.isNewUser)
        assertTrue(settle { main.supportFragmentManager.fragments.none { it is NewUserGuideDialogFragment } })
    }
}
