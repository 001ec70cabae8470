package com.torreren.app

import android.os.Looper
import android.view.View
import com.torreren.business.data.TestBackend
import com.torreren.business.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LaunchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    @Test
    fun consentLeadsToMainActivity() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        launch.requireViewById<View>(R.id.privacy_agree).performClick()
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        val next = shadowOf(launch.application).nextStartedActivity
        println("NEXT: $next")
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }
}
