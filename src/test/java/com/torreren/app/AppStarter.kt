package com.torreren.app

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.torreren.business.data.TestBackend
import com.torreren.business.manager.TabManager
import com.torreren.business.ui.main.MainActivity
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Starts the app in a test as a user does, on a test class with @Config(application = App::class)
 * whose @BeforeClass calls TestBackend.startServer(), so the backend is up before the app starts.
 */
object AppStarter {

    /** Runs the main looper, while the app's calls go to the backend, until done or the time is up. */
    fun waitFor(ms: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The launcher on a device with that Android ID (the backend's user). */
    fun launch(device: String): ActivityController<LaunchActivity> {
        TestBackend.useDevice(device)
        return Robolectric.buildActivity(LaunchActivity::class.java).setup()
    }

    /** The activity the app started next, waiting for it up to ms. */
    fun startedActivity(ms: Long): Intent? {
        var next: Intent? = null
        waitFor(ms) { next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity; next != null }
        return next
    }

    /**
     * Launcher, agree, launch chain, splash: the main page, started and shown. The launcher, which
     * the app has finished, is then destroyed as the system does, so that its listeners go with it
     * and the next start in this JVM runs its own chain. The tab lists start empty, as in a new
     * process: the launch chain adds the server's tabs to them.
     */
    fun launchToMain(device: String): ActivityController<MainActivity> {
        TabManager.INSTANCE.apply { tabConfigInfoList.clear(); fragmentIdlist.clear(); createdIds.clear(); quizFragmentIndex = -1 }
        val launch = launch(device)
        launch.get().requireViewById<View>(R.id.privacy_agree).performClick()
        val next = startedActivity(15000) ?: error("the launch chain did not reach the main page")
        launch.pause().stop().destroy()
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { waitFor(500) { false } }
    }

    /** A test's app is gone after it: the view-model container and the router start anew with the next. */
    fun stopApp() {
        stopKoin()
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }
}
