package unnamed

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The page sessions that the activity tracker makes from the application's activity lifecycle and hands to AppLog. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed"]) // the tracker reads the clock that Robolectric moves
class AppLogActivityTrackerTest {

    class PageA : Activity()
    class PageB : Activity()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val tracker = AppLogActivityTracker()
    private val pageA = PageA::class.java.name
    private val pageB = PageB::class.java.name

    @Before
    fun setUp() {
        AppLogActivityTracker.currentPage = null
        AppLogActivityTracker.latestSession = null
        AppLogActivityTracker.startedActivityCount = 0
        AppLogActivityTracker.createdActivityHashes.clear()
        ShadowLog.clear()
        app.registerActivityLifecycleCallbacks(tracker)
    }

    @After
    fun tearDown() = app.unregisterActivityLifecycleCallbacks(tracker)

    private fun sent() = ShadowLog.getLogsForTag("AppLog").map { it.msg }

    /** The last session sent: its page and referrer, and its time shown in whole seconds. */
    private fun lastSent() = sent().last().let { it.substringBefore(" duration=") to it.substringAfter("duration=").toLong() / 1000 }

    @Test
    fun pagesAreTimedAndReferredOnByTheOneShownBefore() {
        val a = Robolectric.buildActivity(PageA::class.java).setup()
        AppLogActivityTracker.getCurrentSession().let {
            assertEquals(pageA, it.name)
            assertEquals("", it.referrer)
            assertEquals(0, it.stateFlag) // a page just created
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        a.pause()
        assertEquals(pageA, AppLogActivityTracker.currentPage)
        assertEquals("$pageA referrer=" to 5L, lastSent())

        val b = Robolectric.buildActivity(PageB::class.java).setup()
        assertEquals(pageA, AppLogActivityTracker.getCurrentSession().referrer)
        a.stop()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        b.pause()
        assertEquals("$pageB referrer=$pageA" to 2L, lastSent())
        b.stop()
        assertNull(AppLogActivityTracker.currentPage) // the app went to the background

        a.restart().resume()
        AppLogActivityTracker.getCurrentSession().let {
            assertEquals(pageA, it.name)
            assertEquals("", it.referrer)
            assertEquals(1, it.stateFlag) // a page shown again
        }
    }

    @Test
    fun aPageShownForNoTimeCountsAsOneSecond() {
        tracker.onActivityResumedByName(pageA, 1)
        tracker.onActivityPaused(Robolectric.buildActivity(PageA::class.java).get())
        assertEquals("$pageA referrer= duration=1000", sent().last())
    }
}
