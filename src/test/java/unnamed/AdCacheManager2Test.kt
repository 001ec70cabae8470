package unnamed

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telmeno.core.adcore.ad.data.PositionConfigBean
import com.telmeno.core.adcore.ad.source.CSJSource
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.telmeno.core.settle
import com.telmeno.core.startPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The preload cache: at most five loads at once, the rest queued, and each cached ad kept for its time only. */
@RunWith(RobolectricTestRunner::class)
class AdCacheManager2Test {

    private lateinit var activity: Activity
    private val cache = AdCacheManager2.getDefault()

    @Before
    fun setUp() {
        startPlatform()
        AdConfigHolder.init(ApplicationProvider.getApplicationContext<Application>(), AdCoreParams())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        cache.setMaxCacheTime(45)
    }

    @Test
    fun loadsBeyondFiveWaitTheirTurnAndEachCachedAdExpires() {
        val placements = (1..6).map { "4000$it" }
        placements.forEach { placement ->
            val step = PositionConfigBean.PositionConfigItem().apply {
                adId = "946100001"
                adPlatform = CSJSource.SOURCE_TYPE
                adType = CSJSource.AD_TYPE_REWARD_VIDEO
            }
            AdConfigCache.putAdRule(placement, PositionConfigBean().apply { adConfig = listOf(step) })
        }
        cache.cacheAds(activity, placements)
        check(settle { placements.take(5).all { cache.getAdFromCache(it) != null } }) { "timed out" }
        check(settle { cache.getAdFromCache(placements[5]) != null }) { "timed out" }
        assertEquals("40001", cache.getAdFromCache("40001").cyvoFenId)

        cache.setMaxCacheTime(0)
        assertNull(cache.getAdFromCache("40001"))
    }
}
