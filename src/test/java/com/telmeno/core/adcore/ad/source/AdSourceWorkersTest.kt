/*
 * Drives AdWorker from load through show to destroy for the GDTSource, KuaishouSource, BaiduSource
 * and CSJSource workers, and compares the listener events in the order they arrive. Most tests put
 * one PositionConfigItem as the only rule of a placement in AdConfigCache; runEach gives each item
 * its own placement id. run loads the ad, waits for the first event, and shows the ad only if it
 * loaded. It then moves the main looper's clock, dismisses any dialog still showing, and destroys
 * the worker. setUp builds one Activity whose FrameLayout content view serves as the banner
 * container for every run.
 */
package com.telmeno.core.adcore.ad.source

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.telmeno.core.adcore.ad.data.PositionConfigBean
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.adcore.core.AdWorkerParams
import com.telmeno.core.adcore.core.bean.ErrorInfo
import com.telmeno.core.base.common.ad.CyvoFenRequest
import com.telmeno.core.baiducore.BaiduSource
import com.telmeno.core.gdtcore.GDTSource
import com.telmeno.core.kuaishoucore.KuaishouSource
import com.telmeno.core.settle
import com.telmeno.core.startPlatform
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AdConfigCache
import unnamed.AdListenerAdapter
import java.time.Duration

/** The GDT, Kuaishou and Baidu workers and the Pangle self-rendered one, reached through the ad core's worker and their sources. */
@RunWith(RobolectricTestRunner::class)
class AdSourceWorkersTest {

    private lateinit var activity: Activity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        startPlatform()
        AdConfigHolder.init(ApplicationProvider.getApplicationContext<Application>(), AdCoreParams().apply { prdid = "1" })
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The container is the activity's content view, so banner and feed views added to it are
        // attached to a window.
        container = FrameLayout(activity)
        activity.setContentView(container)
    }

    @Test
    fun platformPlacementFallsFromPangleToGdtRewardVideo() {
        // No rule for "10004" is put in AdConfigCache here, so its config comes from the platform.
        // The expected events match those of the GDTSource reward-video step below.
        val events = run("10004")
        assertEquals(listOf("loaded", "showed", "videoFinish", "stimulate", "rewardFinish", "closed"), events)
    }

    @Test
    fun pangleSelfRenderedAdShowsAsInterstitialInTheNativeStyle() {
        // step defaults to GDTSource, so the platform is set to CSJSource afterwards.
        val item = step(CSJSource.AD_TYPE_NATIVE_INTERACTION, "946700001").apply { adPlatform = CSJSource.SOURCE_TYPE }
        AdConfigCache.putAdRule("29999", PositionConfigBean().apply { adConfig = listOf(item) })
        assertEquals(listOf("loaded", "showed", "closed"), run("29999"))
    }

    @Test
    fun pangleTemplateBannerShowsInTheContainer() {
        // A one-entry map; index 0 turns prefix "2990" into placement "29900".
        runEach("2990", mapOf(
            step(CSJSource.AD_TYPE_EXPRESS_BANNER, "945800001", CSJSource.SOURCE_TYPE) to listOf("loaded", "showed"),
        ))
    }

    @Test
    fun eachGdtAdTypeLoadsShowsAndReports() {
        // mapOf keeps insertion order, so the entries run in order as placements "30000" to
        // "300010". The last two steps (type 22, and a banner with a reward-video code) expect
        // only "failed", so run never shows them.
        val expected = mapOf(
            step(GDTSource.AD_TYPE_REWARD_VIDEO_2, "8000000001") to
                listOf("loaded", "showed", "videoFinish", "stimulate", "rewardFinish", "closed"),
            step(GDTSource.AD_TYPE_FULL_SCREEN_REWARD, "8000000003") to
                listOf("loaded", "showed", "videoFinish", "rewardFinish", "closed"),
            step(GDTSource.AD_TYPE_FULL_SCREEN_INTERSTITIAL, "8000000003") to
                listOf("loaded", "showed", "videoFinish", "rewardFinish", "closed"),
            step(GDTSource.AD_TYPE_INTERSTITIAL, "8000000002") to listOf("loaded", "showed", "closed"),
            step(GDTSource.AD_TYPE_NATIVE_INTERACTION, "8000000007") to listOf("loaded", "showed", "closed"),
            step(GDTSource.AD_TYPE_SPLASH, "8000000004") to listOf("loaded", "showed", "videoFinish", "closed"),
            step(GDTSource.AD_TYPE_BANNER, "8000000005") to listOf("loaded", "showed"),
            step(GDTSource.AD_TYPE_EXPRESS_BANNER, "8000000006") to listOf("loaded", "showed"),
            step(GDTSource.AD_TYPE_NATIVE, "8000000007") to listOf("loaded", "showed"),
            step(22, "8000000001") to listOf("failed"),
            step(GDTSource.AD_TYPE_BANNER, "8000000001") to listOf("failed"),
        )
        runEach("3000", expected)
    }

    @Test
    fun eachKuaishouAdTypeLoadsShowsAndReports() {
        fun ks(type: Int, codeId: String) = step(type, codeId, KuaishouSource.SOURCE_TYPE)
        // The eight entries become placements "31000" to "31007"; the last two expect only
        // "failed".
        runEach("3100", mapOf(
            ks(KuaishouSource.AD_TYPE_REWARD_VIDEO, "7000000001") to
                listOf("loaded", "showed", "videoFinish", "stimulate", "rewardFinish", "closed"),
            ks(KuaishouSource.AD_TYPE_FULL_SCREEN_VIDEO, "7000000002") to
                listOf("loaded", "showed", "videoFinish", "rewardFinish", "closed"),
            ks(KuaishouSource.AD_TYPE_INTERSTITIAL, "7000000003") to listOf("loaded", "showed", "closed"),
            ks(KuaishouSource.AD_TYPE_NATIVE, "7000000004") to listOf("loaded", "showed"),
            ks(KuaishouSource.AD_TYPE_FEED, "7000000005") to listOf("loaded", "showed"),
            ks(KuaishouSource.AD_TYPE_DRAW, "7000000006") to listOf("loaded", "showed"),
            ks(7, "7000000001") to listOf("failed"),
            ks(KuaishouSource.AD_TYPE_REWARD_VIDEO, "7000000009") to listOf("failed"),
        ))
    }

    @Test
    fun eachBaiduAdTypeLoadsShowsAndReports() {
        fun bd(type: Int, codeId: String) = step(type, codeId, BaiduSource.SOURCE_TYPE)
        // For the reward video, BaiduSource reports "rewardFinish" before "stimulate", unlike the
        // GDTSource and KuaishouSource reward steps. The lists are compared exactly, so this order
        // matters.
        runEach("3200", mapOf(
            bd(BaiduSource.AD_TYPE_REWARD_VIDEO, "9000001") to
                listOf("loaded", "showed", "videoFinish", "rewardFinish", "stimulate", "closed"),
            bd(BaiduSource.AD_TYPE_SPLASH, "9000002") to listOf("loaded", "showed", "closed"),
            bd(BaiduSource.AD_TYPE_EXPRESS_INTERSTITIAL, "9000003") to listOf("loaded", "showed", "closed"),
            bd(BaiduSource.AD_TYPE_EXPRESS_FEED, "9000004") to listOf("loaded", "showed"),
            bd(BaiduSource.AD_TYPE_NATIVE_FEED, "9000005") to listOf("loaded", "showed"),
            bd(BaiduSource.AD_TYPE_NATIVE_INTERACTION, "9000005") to listOf("loaded", "showed", "closed"),
            bd(BaiduSource.AD_TYPE_NATIVE_VIDEO, "9000006") to listOf("loaded", "showed"),
            bd(BaiduSource.AD_TYPE_NATIVE, "9000005") to listOf("loaded", "showed"),
            bd(BaiduSource.AD_TYPE_NATIVE_FIT, "9000006") to listOf("loaded", "showed"),
            bd(BaiduSource.AD_TYPE_NATIVE_FEED_2, "9000005") to listOf("loaded", "showed"),
            bd(BaiduSource.AD_TYPE_BANNER, "9000004") to listOf("failed"),
            bd(BaiduSource.AD_TYPE_REWARD_VIDEO, "9000009") to listOf("failed"),
        ))
    }

    /** Runs each step as the only one of its own placement, and checks the worker's events. */
    private fun runEach(prefix: String, expected: Map<PositionConfigBean.PositionConfigItem, List<String>>) {
        // The placement id is the prefix followed by the entry's index, so no two steps share a
        // cached rule.
        expected.entries.forEachIndexed { i, (item, events) ->
            val placement = "$prefix$i"
            AdConfigCache.putAdRule(placement, PositionConfigBean().apply { adConfig = listOf(item) })
            // Clears views left by the previous step, since the same container is reused.
            container.removeAllViews()
            // The message names the ad type and code id, so a failure points to the step that
            // caused it.
            assertEquals("ad type ${item.adType} code ${item.adId}", events, run(placement))
        }
    }

    /** Loads the placement, shows it once loaded, closes a popup it shows, and gives the worker's events. */
    private fun run(placement: String): List<String> {
        val events = mutableListOf<String>()
        val worker = AdWorker(activity, CyvoFenRequest(placement), AdWorkerParams().apply { bannerContainer = container })
        worker.setAdListener(object : AdListenerAdapter() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailed(error: String?) { events += "failed" }
            override fun onAdShowed() { events += "showed" }
            override fun onAdShowFailed(error: ErrorInfo?) { events += "showFailed" }
            override fun onVideoFinish() { events += "videoFinish" }
            override fun onStimulateSuccess() { events += "stimulate" }
            override fun onRewardFinish() { events += "rewardFinish" }
            override fun onAdClosed() { events += "closed" }
        })
        worker.load()
        // settle waits at most its default 5000 ms, and only for the first event. If none arrives,
        // check throws IllegalStateException with "timed out".
        check(settle { events.isNotEmpty() }) { "timed out" }
        // The ad is shown only when "loaded" is the sole event; a "failed" list is returned as it
        // is.
        if (events == listOf("loaded")) {
            worker.show(activity)
            // Moves the main looper's clock ahead four seconds and runs the tasks that fall due in
            // that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            // Dismissing a dialog that is still showing lets ads shown in a dialog report
            // "closed". The idle call after it runs the callbacks that the dismissal posts.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The worker is destroyed after every run, whether the ad loaded or failed.
        worker.destroy()
        return events
    }

    /**
     * The platform defaults to GDTSource.SOURCE_TYPE, so the GDT tests pass only the type and code
     * id.
     */
    private fun step(type: Int, codeId: String, platform: String = GDTSource.SOURCE_TYPE) =
        PositionConfigBean.PositionConfigItem().apply {
        adId = codeId
        adPlatform = platform
        adType = type
    }
}
