package com.torreren.business.ui.withdraw

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import com.telmeno.core.settle
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.data.TestBackend
import com.torreren.business.data.entity.WxInfoRequest
import com.torreren.business.manager.CoinCashManager
import com.torreren.business.manager.WithdrawManager
import com.torreren.business.ui.Pages
import com.torreren.business.ui.login.LoginActivity
import com.torreren.business.ui.main.MainPageDriver
import com.torreren.business.ui.main.MainActivity
import com.torreren.business.ui.main.MainPageDriver.bound
import com.torreren.business.ui.setting.SettingActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.EventStatus
import java.net.Socket
import java.net.URI

/** The withdraw tab from the app's start, and the WeChat withdraw it leads to, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WithdrawTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    private lateinit var main: ActivityController<MainActivity>

    @After
    fun stopApp() {
        main.pause().stop().destroy()
        AppStarter.stopApp()
    }

    /** The device's user on the server: the new user's red pack (0.3 yuan) taken, and signed in to WeChat. */
    private fun user(device: String, redPack: Boolean, signedIn: Boolean) {
        if (redPack) MainPageDriver.returningUser(device) else TestBackend.useDevice(device)
        if (signedIn) MainPageDriver.server { fetchUpdateWxUserInfo(WxInfoRequest(nickname = "Tom", wxopenid = "o-$device")) }
    }

    private fun withdrawPage(device: String): WithdrawFragment {
        main = AppStarter.launchToMain(device)
        Pages.tab(main.get(), 1)
        return Pages.fragment<WithdrawFragment>(main.get())!!
    }

    private fun dialog(): WeChatWithdrawDialogFragment? = Pages.fragment<WeChatWithdrawDialogFragment>(main.get())

    private fun resultShown() = dialog()?.binding?.resultInclude?.root?.visibility == View.VISIBLE

    private fun cashText(page: WithdrawFragment) = bound<TextView>(page.binding, "myCashAmountText").text.toString()

    @Test
    fun withdrawPageShowsTheServersBalancesAndThresholdAndOpensTheSettings() {
        user("withdraw-a", redPack = true, signedIn = false)
        val page = withdrawPage("withdraw-a")
        assertEquals("0.3", cashText(page))
        assertEquals("0.0元", bound<TextView>(page.binding, "coinCashAmountText").text.toString())

        Pages.tap(bound<View>(page.binding, "selectType2Layout"))
        assertEquals("余额满800元", bound<TextView>(page.binding, "selectAmountText").text.toString())
        CoinCashManager.INSTANCE.coinCash = 550.3
        Pages.tap(bound<View>(page.binding, "selectType1Layout"))
        assertEquals("over the threshold: capped", "100%", bound<TextView>(page.binding, "conditionPercentText").text.toString())

        Pages.tap(bound<View>(page.binding, "settingsButton"))
        assertEquals(SettingActivity::class.java.name, Pages.started()?.component?.className)
    }

    @Test
    fun weChatWithdrawOfTheRedPackPaysOutAndRefreshesTheBalance() {
        user("withdraw-b", redPack = true, signedIn = true)
        val page = withdrawPage("withdraw-b")
        Pages.tap(page.binding.imageCoin)
        assertEquals(View.VISIBLE, dialog()!!.binding.smallAmountInclude.root.visibility)

        val steps = mutableListOf<Int>()
        page.withdrawViewModel.wechatWithdrawStep.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                steps += page.withdrawViewModel.wechatWithdrawStep.get()
            }
        })
        // animation frames only as the test moves the clock (idling alone runs a whole animation here), and the
        // backend's answer first, as a device's answer comes within the 2 s paying step
        ShadowChoreographer.setPaused(true)
        // a layout pending at the tap, as while a device draws: the close's removal waits for that frame, the
        // backend's answer does not, and the paying dialog still shows
        main.get().window.decorView.requestLayout()
        dialog()!!.binding.smallAmountInclude.blWithdrawBtn.performClick()
        settle { WithdrawManager.INSTANCE.withdrawSatu }
        AppStarter.waitFor(5000) { resultShown() && cashText(page) == "0.0" }
        assertEquals("paying, then the result", listOf(4, 5), steps)
        assertEquals(View.VISIBLE, dialog()!!.binding.resultInclude.root.visibility)
        assertTrue(page.withdrawViewModel.withdrawResult.get())
        assertEquals("0.0", cashText(page))
        assertEquals("Tom", page.binding.textFooter.text.toString())
        assertNull("signed in already: no sign-in page", shadowOf(main.get().application).nextStartedActivity)

        Pages.tap(dialog()!!.binding.resultInclude.iKnowButton)
        AppStarter.waitFor(300) { false }
        assertNull(dialog())
    }

    @Test
    fun aWithdrawAnsweredAfterThePayingStepStillPaysOutAndRefreshes() {
        user("withdraw-e", redPack = true, signedIn = true)
        val page = withdrawPage("withdraw-e")
        Pages.tap(page.binding.imageCoin)
        // the backend serves one call at a time: a call whose body never ends holds the withdraw's answer back
        val held = Socket("localhost", URI(TestBackend.backend!!.host()).port)
        held.getOutputStream().write("POST /held HTTP/1.1\r\nHost: localhost\r\nAuthorization: {}\r\nContent-Length: 9\r\n\r\n".toByteArray())
        Thread.sleep(200)
        // the WeChat check's answer, as the app posts it: the withdraw request and the 2 s paying step start
        EventBus.getDefault().post(EventStatus(3, true))
        AppStarter.waitFor(3000) { false }
        held.close()
        AppStarter.waitFor(5000) { resultShown() && cashText(page) == "0.0" }
        assertTrue(page.withdrawViewModel.withdrawResult.get())
        assertEquals("0.0", cashText(page))
        assertFalse(WithdrawManager.INSTANCE.withdrawSatu)
    }

    @Test
    fun aCancelledSignInEndsInTheFailedResult() {
        user("withdraw-c", redPack = true, signedIn = false)
        val page = withdrawPage("withdraw-c")
        Pages.installWeChat()
        Pages.withdrawRedPack(main.get())

        val login = Pages.open(LoginActivity::class.java, Pages.started())
        Pages.answer(login, Activity.RESULT_CANCELED)
        assertEquals("微信登录失败，无法提现", Pages.toast())
        AppStarter.waitFor(5000) { resultShown() }
        assertEquals(View.VISIBLE, dialog()!!.binding.resultInclude.root.visibility)
        assertFalse(page.withdrawViewModel.withdrawResult.get())
        assertEquals("0.3", cashText(page))
    }

    /** Red-pack cash under 0.3 is refused; coins short of the threshold show the shortfall; coins at it go to WeChat. */
    @Test
    fun theThresholdsDecideBetweenRefusalShortfallAndTheWeChatWithdraw() {
        user("withdraw-d", redPack = false, signedIn = true)
        val page = withdrawPage("withdraw-d")
        Pages.tap(page.binding.imageCoin)
        assertEquals("满0.3元才可提现", Pages.toast())
        assertNull(dialog())

        Pages.tap(page.binding.blTextView)
        val shortfall = Pages.fragment<CoinCashWithdrawDialogFragment>(main.get())!!
        assertEquals("500.0", shortfall.binding.tvDiffCount.text.toString())
        Pages.tap(shortfall.binding.blGetMoreMoney)
        AppStarter.waitFor(300) { false }
        assertNull(Pages.fragment<CoinCashWithdrawDialogFragment>(main.get()))

        // the app's coin balance at the threshold; the server holds none, and refuses the withdraw
        CoinCashManager.INSTANCE.coinCash = 500.0
        Pages.tap(page.binding.blTextView)
        assertNull(Pages.fragment<CoinCashWithdrawDialogFragment>(main.get()))
        AppStarter.waitFor(5000) { resultShown() }
        assertEquals(2, WithdrawManager.INSTANCE.withdrawKind)
        assertFalse(page.withdrawViewModel.withdrawResult.get())
    }
}
