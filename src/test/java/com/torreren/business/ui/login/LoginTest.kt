/*
 * Tests sign-in from where a returning user withdraws the new user's red pack. withdrawToWeChat
 * launches to the main page, opens the withdraw tab, taps the red pack and its withdraw button,
 * and returns the next activity the app started. A Statuses subscriber records each status and
 * after-event pair the app posts during one test, and stopApp unregisters it. The repository and
 * LoginViewModel come from Koin's global context. The tests check the posted statuses, the login
 * info kept on the device and the profile the server stores.
 */
package com.torreren.business.ui.login

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.telmeno.core.adcore.web.CommonWebViewActivity
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.data.TestBackend
import com.torreren.business.data.entity.WxInfoRequest
import com.torreren.business.data.repo.GlobalDataRepository
import com.torreren.business.manager.WechatLoginInfo
import com.torreren.business.ui.Pages
import com.torreren.business.ui.main.MainActivity
import com.torreren.business.ui.main.MainPageDriver
import com.torreren.business.ui.setting.SettingsTest.Companion.supportPage
import com.torreren.common.utils.SpUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** WeChat sign-in through Umeng's stand-in, and the sign-in page with the privacy terms, from the withdraw that asks for them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LoginTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    private var main: ActivityController<MainActivity>? = null
    /**
     * Registered on construction; JUnit builds a new test instance for each test, so seen starts
     * empty every time.
     */
    private val statuses = Pages.Statuses().register()
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val repository get() = GlobalContext.get().get<GlobalDataRepository>()

    @After
    fun stopApp() {
        statuses.unregister()
        main?.pause()?.stop()?.destroy()
        AppStarter.stopApp()
    }

    /** A user with the new user's red pack asks to withdraw it to WeChat: the app's next page. */
    private fun withdrawToWeChat(device: String): Intent? {
        MainPageDriver.returningUser(device)
        main = AppStarter.launchToMain(device)
        Pages.tab(main!!.get(), 1)
        Pages.withdrawRedPack(main!!.get())
        return Pages.started()
    }

    @Test
    fun weChatSignInStoresTheProfileLocallyAndOnTheServer() {
        Pages.installWeChat()
        val login = Pages.open(LoginActivity::class.java, withdrawToWeChat("login-a"))
        // The result intent carries the profile extras; the gender extra is checked below as sex 1
        // in the server's profile.
        Pages.answer(login, Activity.RESULT_OK, Intent().putExtra("openid", "o-1").putExtra("uid", "u-1")
            .putExtra("name", "Tom").putExtra("iconurl", "http://localhost/tom.png").putExtra("gender", "男"))
        assertTrue(login.isFinishing)
        // Waits up to 3 s for status 21; the full list must then be status 3 with the after-event
        // flag, followed by 21 without it.
        AppStarter.waitFor(3000) { 21 to false in statuses.seen }

        assertEquals(listOf(3 to true, 21 to false), statuses.seen)
        assertTrue(WechatLoginInfo.getLogin())
        assertEquals("Tom", WechatLoginInfo.getNickName())
        assertTrue(WechatLoginInfo.getToken().isNotEmpty())
        // Reads the profile back through the repository, so the check covers what the server
        // stored and not just the local login info.
        val profile = runBlocking { repository.fetcQueryhWxUserInfo() }!!
        assertEquals(listOf("Tom", "o-1", "u-1", "http://localhost/tom.png"), listOf(profile.nickname, profile.wxOpenid, profile.wxUnionid, profile.headImg))
        assertEquals(1, profile.sex)
    }

    @Test
    fun theSignInWithThePrivacyTermsNeedsTheirTickAndLinksThem() {
        // Sets the activityChannel preference before the app starts; this test expects the
        // withdraw to open LoginWithPrivacyActivity, which Pages.open enforces.
        SpUtils.putString("activityChannel", "8278341")
        val privacy = Pages.open(LoginWithPrivacyActivity::class.java, withdrawToWeChat("login-b"))
        privacy.binding.loginLayout.performClick()
        assertEquals("请先阅读并勾选协议", Pages.toast())
        assertFalse(privacy.isFinishing)

        val terms = privacy.binding.title.text as Spanned
        // Clicks each ClickableSpan in the terms text, asserting that every click starts
        // CommonWebViewActivity, and maps the span's text to the support page that activity was
        // given.
        val links = terms.getSpans(0, terms.length, ClickableSpan::class.java).associate { link ->
            link.onClick(privacy.binding.title)
            val page = Pages.started()!!
            assertEquals(CommonWebViewActivity::class.java.name, page.component?.className)
            terms.subSequence(terms.getSpanStart(link), terms.getSpanEnd(link)).toString() to
                supportPage(page)
        }
        assertEquals(mapOf("答题赚用户协议" to "agreement", "答题赚隐私政策" to "policy"), links)

        // After the tick, the same login click finishes the page and must start LoginActivity with
        // HAS_LOGIN_AFTER_EVENT set to true.
        Pages.tap(privacy.binding.privacyCheckBox)
        privacy.binding.loginLayout.performClick()
        assertTrue(privacy.isFinishing)
        val next = Pages.started()!!
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("HAS_LOGIN_AFTER_EVENT", false))
    }

    /** WeChat absent, the sign-in failed or left: each its status; a profile on the server signs in without WeChat. */
    @Test
    fun eachSignInOutcomeTellsItsStatus() {
        // One request intent, with the after-event flag, is reused for three LoginActivity
        // instances: WeChat absent, a failed result, and back pressed.
        val request = Intent(app, LoginActivity::class.java).putExtra("HAS_LOGIN_AFTER_EVENT", true)
        val absent = Robolectric.buildActivity(LoginActivity::class.java, request).setup().get()
        assertEquals("未安装微信", Pages.toast())
        assertTrue(absent.isFinishing)

        Pages.installWeChat()
        Pages.answer(Robolectric.buildActivity(LoginActivity::class.java, request).setup().get(), Activity.RESULT_FIRST_USER)
        Robolectric.buildActivity(LoginActivity::class.java, request).setup().get().onBackPressed()
        // The expected order is 22 without the after-event flag for the absent case, then 2 with
        // it for the failed result and 2 again for back.
        assertEquals(listOf(22 to false, 2 to true, 2 to true), statuses.seen)
        assertFalse(WechatLoginInfo.getLogin())

        // useDevice sets the ANDROID_ID that the backend uses to tell users apart, so the profile
        // written next belongs to device login-c.
        TestBackend.useDevice("login-c")
        runBlocking { repository.fetchUpdateWxUserInfo(WxInfoRequest(nickname = "Ann", wxopenid = "o-3")) }
        statuses.seen.clear()
        // With a profile already on the server, this query signs in without WeChat and must post
        // only status 3 with the after-event flag.
        GlobalContext.get().get<LoginViewModel>().fetcQueryhWxUserInfo(true)
        AppStarter.waitFor(3000) { statuses.seen.isNotEmpty() }
        assertEquals(listOf(3 to true), statuses.seen)
        assertEquals("Ann", WechatLoginInfo.getNickName())
    }
}
