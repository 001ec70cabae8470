package com.telmeno.core.adcore.core.launch

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.telmeno.core.startPlatform
import com.torreren.app.CryptoUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A launch's common part opens the app's main page first. Its handlers' launch types are hidden strings, empty
 * under this build, and each handler takes only a non-empty type: the launch then ends at the chain's last link.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchRouterTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun commonPartOpensTheMainPageAndNoHandlerTakesTheLaunch() {
        startPlatform()
        AdConfigHolder.init(app, AdCoreParams().apply { mainActivityClass = Activity::class.java })
        val common = JSONObject().put(CryptoUtil.decrypt(""), true)
        val launch = JSONObject().put(CryptoUtil.decrypt(""), common)

        LaunchRouter.launch(app, launch.toString())

        assertEquals(Activity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
