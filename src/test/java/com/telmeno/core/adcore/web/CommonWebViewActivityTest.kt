package com.telmeno.core.adcore.web

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.telmeno.core.R
import com.telmeno.core.adcore.ad.loader.tuia.TuiAHdWebInterface
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.telmeno.core.startPlatform
import com.telmeno.core.support.functions.ub8a
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RewardState

/** The ad core's web page: the support pages open in it, and an interactive ad's page rewards and closes it. */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun open(intent: Intent): CommonWebViewActivity =
        Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()

    @Test
    fun supportPagesOpenTheirAddressesInTheWebPage() {
        startPlatform()
        AdConfigHolder.init(app, AdCoreParams().apply { prdid = "7001" })
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pages = listOf<(Activity) -> Unit>(ub8a::launchAgreementPage, ub8a::launchPolicyPage,
            ub8a::launchUserFeedBackActivity, AdConfigHolder::openLogoutPage)

        val loaded = pages.map { launchPage ->
            launchPage(caller)
            val intent = shadowOf(caller).nextStartedActivity
            assertEquals(CommonWebViewActivity::class.java.name, intent.component!!.className)
            shadowOf(open(intent).findViewById<WebView>(R.id.ssdk_webview)).lastLoadedUrl
        }

        assertEquals(4, loaded.toSet().size)
        assertTrue(loaded.all { it.startsWith("https://api.adplatform.example/") && it.endsWith("prdid=7001") })
    }

    @Test
    fun interactiveAdPageRewardsAndClosesItsPage() {
        RewardState.rewarded = false
        val activity = open(Intent(app, CommonWebViewActivity::class.java))
        val page = shadowOf(activity.findViewById<WebView>(R.id.ssdk_webview))
            .getJavascriptInterface(TuiAHdWebInterface.NAME_INTERFACE) as TuiAHdWebInterface

        page.reward("ok")
        page.close()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(RewardState.rewarded)
        assertTrue(activity.isFinishing)
    }
}
