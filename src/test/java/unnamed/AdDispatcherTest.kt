package unnamed

import android.os.Looper
import com.torreren.app.CryptoUtil
import com.torreren.app.StringDecryptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The dispatcher's load rules for the Pangle source: the load limit per time window, and the repeated-load cut. */
@RunWith(RobolectricTestRunner::class)
class AdDispatcherTest {

    /** The source the rules apply to, under the same hidden name the rules hold. */
    private val csj = CryptoUtil.decrypt("")

    @Test
    fun loadLimitCountsLoadsAndPendingOnesWithinTheWindow() {
        val dispatcher = AdDispatcher()
        dispatcher.setCsjConfig(2, 60, 0, null)

        assertEquals(0, dispatcher.isIntercepted("c1", "2", csj, false, false))
        dispatcher.startLoadAd("c1", "2", csj)
        dispatcher.finishLoadAd("c1", "2", csj, 0, "")
        dispatcher.startLoadAd("c2", "2", csj)
        assertEquals(6, dispatcher.isIntercepted("c3", "2", csj, false, false))
        assertEquals(0, dispatcher.isIntercepted("c3", "2", csj, true, false))
        assertEquals(0, dispatcher.isIntercepted("c3", "2", "other", false, false))

        dispatcher.finishLoadAd("c2", "2", csj, 0, "")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(0, dispatcher.isIntercepted("c3", "2", csj, false, false))
    }

    @Test
    fun repeatedLoadOfTheDayIsCutAtTheConfiguredRate() {
        val placement = StringDecryptor.decrypt("")
        val always = AdDispatcher().apply { setCsjConfig(0, 0, 100, listOf("banner")) }
        assertEquals(0, always.isIntercepted("load1", csj, "banner", false, false))
        always.finishLoadAd("ad", "load1", csj, 20001, placement)
        assertEquals(5, always.isIntercepted("load1", csj, "banner", false, false))
        assertEquals(0, always.isIntercepted("load1", csj, "banner", true, false))
        assertEquals(0, always.isIntercepted("load1", csj, "feed", false, false))

        val never = AdDispatcher().apply { setCsjConfig(0, 0, 0, listOf("banner")) }
        never.finishLoadAd("ad", "load1", csj, 20001, placement)
        assertEquals(0, never.isIntercepted("load1", csj, "banner", false, false))
    }
}
