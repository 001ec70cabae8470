/*
 * Checks the main page's rules directly on its managers and view models; no test here starts the
 * main activity. The rules covered are the reward-video cadence, the 0.30 yuan floor on red-pack
 * cash withdraws, the order of server tabs, the red-pack entrance countdown and group B new-user
 * progress. Work posted to the main looper is run with advance. The withdraw test registers this
 * class on EventBus to collect StatusFlag events, and stopApp unregisters it before the app stops.
 */
package com.torreren.business.ui.main

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.R
import com.torreren.business.data.entity.DynamicTabBuilder
import com.torreren.business.data.entity.TabConfigInfo
import com.torreren.business.data.repo.GlobalDataRepository
import com.torreren.business.databinding.ModuleBusinessMainPageIncludeEntranceLayoutBinding
import com.torreren.business.manager.CoinCashManager
import com.torreren.business.manager.EntranceUIManager
import com.torreren.business.manager.TabManager
import com.torreren.business.manager.UserManager
import com.torreren.business.manager.quiz.QuizDataManager
import com.torreren.business.ui.main.MainPageDriver.advance
import com.torreren.business.ui.newuser.NewUserViewModel
import com.torreren.common.bindingadapter.BindingCallback
import com.torreren.common.bindingadapter.BindingCommand
import com.torreren.common.utils.ApplicationHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.StatusFlag
import unnamed.TorreRenRemote

/** The rules the main page's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainPageRulesTest {

    /**
     * Every view model a test builds in this class uses this repository, built over the app's
     * remote client.
     */
    private val repository = GlobalDataRepository(TorreRenRemote())
    /**
     * Holds the status of each StatusFlag posted while this object is registered on EventBus; only
     * the withdraw test registers it.
     */
    private val withdrawRequests = mutableListOf<Boolean>()

    @Subscribe
    fun onWithdrawRequest(flag: StatusFlag) {
        withdrawRequests += flag.status
    }

    @After
    fun stopApp() {
        // EventBus.getDefault is process-wide, so this test object is taken off it after each
        // test.
        EventBus.getDefault().unregister(this)
        AppStarter.stopApp()
    }

    /**
     * Builds a fresh UserManager rather than using the shared INSTANCE, so the rule checks see
     * only the group, new-user flag and right count given here.
     */
    private fun newUser(bGroup: Boolean, rightCount: Int) = UserManager().apply {
        isBGroup = bGroup
        isNewUser = true
        newUserRightCount = rightCount
    }

    @Test
    fun theRewardVideoComesAtEveryNeedVideoNumthRightAnswerItsIconOneBefore() {
        val quiz = QuizDataManager()
        // With need 5, the counts in 0..10 that play the video are 5 and 10, and the counts that
        // show the icon are 4 and 9. With need 3, they are 3, 6, 9 and 2, 5, 8. Count 0 shows
        // neither.
        for ((need, videos, icons) in listOf(Triple(5, listOf(5, 10), listOf(4, 9)), Triple(3, listOf(3, 6, 9), listOf(2, 5, 8)))) {
            quiz.needVideoNum = need
            val counts = 0..10
            // The filter sets quizRightCount as a side effect before each check, so one manager
            // serves every count.
            assertEquals(videos, counts.filter { quiz.quizRightCount = it; quiz.shouldShowRewardVideo() })
            assertEquals(icons, counts.filter { quiz.quizRightCount = it; quiz.shouldShowRewardVideoIcon() })
        }
    }

    @Test
    fun aRedPackCashWithdrawNeedsThirtyCents() {
        EventBus.getDefault().register(this)
        val page = MainPageViewModel(repository)
        val newUser = NewUserViewModel(repository)
        val opened = mutableListOf<Boolean>()
        page.registerCashWithdrawClickedListener(BindingCommand(object : BindingCallback<Boolean> {
            override fun call(t: Boolean) {
                opened += t
            }
        }))
        // This listener keeps cashDiffCountStr in step with the red-pack cash; it is removed at
        // the end of the test.
        page.registerCoinCashListener()
        var closes = 0
        newUser.registerNewUserDialogCloseListener(BindingCommand(object : BindingCallback<Boolean> {
            override fun call(t: Boolean) {
                closes++
            }
        }))
        val button = View(ApplicationHolder.app)
        val tooLittle = ApplicationHolder.app.getString(R.string.withdraw_to_cash_red_pack_text_not_enought_than_030)

        // 0.29 is under the 0.30 floor, so each of the two buttons shows the too-little toast, two
        // toasts in all. Neither button opens the withdraw or posts a StatusFlag.
        CoinCashManager.INSTANCE.redPackCash = 0.29
        page.cashWithdrawClicked.execute(button)
        newUser.withdrawToWechatClicked.execute(button)
        // advance(0) runs work already posted to the main looper without moving its clock.
        advance(0)
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(tooLittle, ShadowToast.getTextOfLatestToast())
        assertTrue(opened.isEmpty() && withdrawRequests.isEmpty())
        // Below the floor, the shortfall text is the smallThan030 instance itself and reads 0.30 −
        // 0.29 = 0.01 yuan short.
        assertSame(page.smallThan030.get(), page.cashDiffCountStr.get())
        assertEquals("还差0.01元提现", page.cashDiffCountStr.get().toString())

        // At exactly 0.3 the floor is met. No toast is added, so the count stays 2, the page's
        // listener gets true, and EventBus gets one StatusFlag with status true.
        CoinCashManager.INSTANCE.redPackCash = 0.3
        page.cashWithdrawClicked.execute(button)
        newUser.withdrawToWechatClicked.execute(button)
        advance(0)
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(listOf(true), opened)
        assertEquals(listOf(true), withdrawRequests)
        // Each withdrawToWechat tap closes the new-user dialog once, whether below the floor or at
        // it, so two taps give 2.
        assertEquals("the dialog closes once a tap", 2, closes)
        assertSame(page.bigThan030.get(), page.cashDiffCountStr.get())
        page.removeCoinCashListener()
    }

    @Test
    fun theTabsFollowTheServersIndicesThoughTheyStartAboveZeroOrSkipOne() {
        // Indices 3 and 1 are added out of order, with no 0 and no 2; the builder still orders the
        // titles by index.
        TabManager.INSTANCE.tabConfigInfoList += listOf(3, 1).map { TabConfigInfo(id = it, type = 1, index = it, title = "tab $it") }
        assertEquals(listOf("tab 1", "tab 3"), DynamicTabBuilder.dynamicBottomTabDatas().map { it.tabTitle })
    }

    @Test
    fun theRedPackEntranceIsClickableOnlyWhenItsCountdownIsAtZero() {
        val entrance = EntranceUIManager.INSTANCE
        // Only a countdown of exactly 0 makes the entrance clickable; -1 and 1 do not.
        assertEquals(listOf(false, true, false), listOf(-1, 0, 1).map { entrance.countDownTime = it; entrance.clickableCashRedPackWxEntrance() })

        // From 2, one second leaves 1, shown as 00:01 and not clickable. The next second reaches
        // 0, and the text becomes the WeChat entrance label.
        entrance.countDownTime = 2
        val page = MainPageViewModel(repository)
        page.startCashRedPackWxEntranceCountDown()
        advance(1000)
        assertFalse(page.clickableCashRedPackWxEntrance.get())
        assertEquals("00:01", page.cashRedPackWxEntranceCountDownTimeString.get())
        advance(1000)
        assertTrue(page.clickableCashRedPackWxEntrance.get())
        assertEquals(ApplicationHolder.app.getString(R.string.wechat_entrance_text), page.cashRedPackWxEntranceCountDownTimeString.get())
    }

    @Test
    fun groupBCountsFiveRightAnswersToTheRedPackEntrance() {
        val rules = listOf<(UserManager) -> Boolean>(
            { it.bGroupNewUserFirstAnswer() }, { it.bGroupNewUserFirstNewUserRightAnswer() }, { it.bGroupNewUserShowGuide() },
            { it.bGroupNewUserShowRedPackEntrance() }, { it.bGroupNewUserFinished() }, { it.bGroupNewUserShowRewardDouble() })
        val expected = mapOf(
            0 to listOf(true, false, true, false, false, false),
            1 to listOf(false, true, true, false, false, true),
            4 to listOf(false, false, true, false, false, true),
            5 to listOf(false, false, false, true, true, true),
            6 to listOf(false, false, false, true, true, true))
        // In group B, count 0 is the first answer and count 1 is the first right answer. The guide
        // shows up to 4 right answers. From 5 on, the red-pack entrance shows and the new-user
        // part is finished. The double reward holds from 1 on.
        for ((count, values) in expected) {
            assertEquals("after $count right", values, rules.map { it(newUser(true, count)) })
        }
        // A group A user with 5 right answers passes only the double-reward rule.
        assertEquals(listOf(false, false, false, false, false, true), rules.map { it(newUser(false, 5)) })

        // the page counts a group B new user's right answers up to the need, the rest down to 0
        with(UserManager.INSTANCE) { isBGroup = true; isNewUser = true; newUserRightCount = 0 }
        val page = MainPageViewModel(repository)
        var firstRight = 0
        page.registerNewUserBGroupFistQuizRightListener(BindingCommand(object : BindingCallback<Boolean> {
            override fun call(t: Boolean) {
                firstRight++
            }
        }))
        // With the need at 5, six right answers fire the first-right listener once. The complete
        // count reaches 6, the count still to go stops at 0, and the guide is hidden.
        repeat(6) { page.newUserBGroupRight() }
        assertEquals(1, firstRight)
        assertEquals(6, page.bGroupNewUserCompleteNum.get())
        assertEquals(0, page.bGroupNewUserDiffWithdrawNum.get())
        assertFalse(page.showNewUserGuide.get())

        // the entrance's bar takes a new need and a count past the old need in one pass
        val entrance = ModuleBusinessMainPageIncludeEntranceLayoutBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(ApplicationHolder.app, androidx.appcompat.R.style.Theme_AppCompat_Light)))
        entrance.setVm(page)
        page.bGroupNewUserNeedNum.set(5)
        page.bGroupNewUserCompleteNum.set(5)
        entrance.executePendingBindings()
        // The new max and a progress past the old max arrive in one pass. A ProgressBar clamps
        // progress to its max, so 7 shows only if the max of 10 is applied first.
        page.bGroupNewUserNeedNum.set(10)
        page.bGroupNewUserCompleteNum.set(7)
        entrance.executePendingBindings()
        assertEquals(10 to 7, entrance.progressBar.max to entrance.progressBar.progress)
    }
}
