/*
 * Adds a web tab to the backend once for the class, then starts the app to the main page and opens
 * that tab. The tab list must show the extra title after the three default ones. The fourth tab's
 * CommonWebviewFragment must have loaded the tab's URL in its SceneSdkWebView, and the script
 * interface under SceneSdkWebView's fixed name must be a CustomWebInterface.
 */
package com.torreren.business.ui.fragment

import com.telmeno.core.adcore.web.SceneSdkWebView
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.R
import com.torreren.business.data.TestBackend
import com.torreren.business.ui.Pages
import com.torreren.business.web.CustomWebInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A web page the server lists as a tab (type 2), from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WebTabTest {

    companion object {
        private lateinit var url: String

        @BeforeClass
        @JvmStatic
        fun server() {
            TestBackend.startServer()
            // The URL comes from the backend's host, so it is only known once the server has
            // started on its free port; lastLoadedUrl is compared with this exact string.
            url = TestBackend.backend!!.host() + "pages/welfare"
            TestBackend.backend!!.addWebTab("福利", url)
        }
    }

    @After
    fun stopApp() = AppStarter.stopApp()

    @Test
    fun webTabLoadsItsUrlWithTheAppsScriptInterface() {
        val main = AppStarter.launchToMain("web-a")
        assertEquals(listOf("答题", "提现", "我的", "福利"), main.get().viewModel.tabDatas.get()!!.map { it.tabTitle })
        // Position 3 is the web tab added in server; the fragment lookup below fails with !! if
        // tapping it did not show a CommonWebviewFragment.
        Pages.tab(main.get(), 3)

        val page = Pages.fragment<CommonWebviewFragment>(main.get())!!
        assertEquals("福利", page.title)
        val webView = shadowOf(page.findViewById<SceneSdkWebView>(R.id.sign_fuli_webview))
        assertEquals(url, webView.lastLoadedUrl)
        assertTrue(webView.getJavascriptInterface(SceneSdkWebView.INTERFACE_NAME) is CustomWebInterface)
        main.pause().stop().destroy()
    }
}
