/*
 * One Robolectric test of CommonWebViewActivity: it builds the activity and takes the JavaScript
 * interface registered on its WebView under TuiAHdWebInterface.NAME_INTERFACE. It calls reward and
 * close on that interface as a page script would. Idling the main looper lets posted work run
 * before the test checks that RewardState.rewarded was set and that the activity is finishing.
 */
package com.telmeno.core.adcore.web

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.telmeno.core.R
import com.telmeno.core.adcore.ad.loader.tuia.TuiAHdWebInterface
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RewardState

/** The ad core's web page: an interactive ad's page rewards and closes it. */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun open(intent: Intent): CommonWebViewActivity =
        Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()

    @Test
    fun interactiveAdPageRewardsAndClosesItsPage() {
        // Reset first, because the flag is shared static state that an earlier test may have left
        // true.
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
