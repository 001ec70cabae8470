package com.telmeno.core.adcore.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telmeno.core.adcore.ad.data.PositionConfigBean
import com.telmeno.core.adcore.ad.source.CSJSource
import com.telmeno.core.base.common.ad.CyvoFenRequest
import com.telmeno.core.settle
import com.telmeno.core.startPlatform
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdConfigCache
import unnamed.AdListenerAdapter

/** The worker's waterfall rules. */
@RunWith(RobolectricTestRunner::class)
class AdWorkerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun cachedWaterfallServesWhenThePlatformHasNoneAndAStepWithoutAdHandsOver() {
        startPlatform()
        AdConfigHolder.init(app, AdCoreParams())
        val empty = step("946999999")
        val filled = step("946100001")
        AdConfigCache.putAdRule("20000", PositionConfigBean().apply { adConfig = listOf(empty, filled) })

        val events = mutableListOf<String>()
        val worker = AdWorker(app, CyvoFenRequest("20000"))
        worker.setAdListener(object : AdListenerAdapter() {
            override fun onAdLoaded() {
                events += "loaded " + worker.adInfo.adCodeId
            }

            override fun onAdFailed(error: String?) {
                events += "failed"
            }
        })
        worker.load()
        settle { events.isNotEmpty() }

        assertEquals(listOf("loaded 946100001"), events)
    }

    private fun step(codeId: String) = PositionConfigBean.PositionConfigItem().apply {
        adId = codeId
        adPlatform = CSJSource.SOURCE_TYPE
        adType = CSJSource.AD_TYPE_REWARD_VIDEO
    }
}
