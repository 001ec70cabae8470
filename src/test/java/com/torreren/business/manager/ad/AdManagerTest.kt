package com.torreren.business.manager.ad

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.telmeno.core.settle
import com.telmeno.core.startPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
    fun rewardVideoLoadsShowsRewardsAndCloses() {
        val events = mutableListOf<String>()
        val manager = AdManager.instance
        val info = manager.loadQuziRewardAd(activity, "10002", OnShow = { events += "showed" }) {
            events += "closed canReward=${it.canReward} ecpm=${it.ecpm}"
        }
        check(settle { manager.rewardVideoLoaded(info) }) { "timed out" }
        events += "loaded"

        manager.showRewardVideo(activity, info)
        check(settle { events.size == 3 }) { "timed out" }

        assertEquals(listOf("loaded", "showed", "closed canReward=true ecpm=25.0"), events)
        assertTrue(!manager.rewardVideoLoaded(info))
    }

    @Test
    fun placementWithoutAdFails() {
        val failures = mutableListOf<BaseAdManager.AdCallbackData>()
        val manager = AdManager.instance
        manager.loadRedPackRewardAd(activity, "10009", OnFail = { failures += it }) {}
        check(settle { failures.isNotEmpty() }) { "timed out" }

        assertEquals(BaseAdManager.CallBackType.loadFail, failures.single().callBackType)
        assertEquals(2, failures.single().code)
    }

    @Test
    fun splashShowsInItsContainerAndFinishes() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        var finished = 0
        val manager = AdManager.instance
        manager.loadSplashAd(activity, "10001", container, false) { finished++ }
        check(settle { container.childCount == 1 }) { "timed out" }
        assertEquals(0, finished)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(1, finished)
    }
}
