/*
 * Loads a reward ad for placement 10009 through AdManager's singleton on a bare Robolectric
 * activity, then waits for its failure callback. Before each test, setup starts the platform and
 * initialises AdConfigHolder with product id 1, so the ad core is configured before any load.
 */
package com.torreren.business.manager.ad

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.telmeno.core.settle
import com.telmeno.core.startPlatform
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's ads through AdManager, the ad core and the ad network's stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        startPlatform()
        AdConfigHolder.init(ApplicationProvider.getApplicationContext<Application>(), AdCoreParams().apply { prdid = "1" })
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun placementWithoutAdFails() {
        val failures = mutableListOf<BaseAdManager.AdCallbackData>()
        val manager = AdManager.instance
        manager.loadRedPackRewardAd(activity, "10009", OnFail = { failures += it }) {}
        // A false result from settle means the failure never arrived, and check then throws with
        // "timed out".
        check(settle { failures.isNotEmpty() }) { "timed out" }

        // Exactly one failure must have arrived, since single() throws on none or several, and it
        // must have type loadFail and code 2.
        assertEquals(BaseAdManager.CallBackType.loadFail, failures.single().callBackType)
        assertEquals(2, failures.single().code)
    }
}
