package com.torreren.business.ui.main

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.KeyEvent
import com.telmeno.core.settle
import com.torreren.app.App
import com.torreren.app.AppStarter
import com.torreren.business.R
import com.torreren.business.data.TestBackend
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import unnamed.NetworkConnectedEvent
import java.security.Permission

/** Job 9: back twice within 2 s leaves the app; a connected network is told to the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BackAndNetworkTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestBackend.startServer()
    }

    /** What the test JVM's security manager throws in place of an exit. */
    class ExitAttempt(val status: Int) : SecurityException()

    /**
     * The app exits through blankj's AppUtils.exitApp, which ends the process with System.exit;
     * here the JVM's own seam, its security manager, stops the exit so that the test can see it.
     */
    private val noExit = object : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
        override fun checkExit(status: Int) = throw ExitAttempt(status)
    }

    private var connected = 0

    @Subscribe
    fun onConnected(event: NetworkConnectedEvent) {
        connected++
    }

    @After
    fun stopApp() {
        EventBus.getDefault().unregister(this)
        AppStarter.stopApp()
    }

    private fun back(main: MainActivity) {
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun aConnectedNetworkIsToldAndBackTwiceExits() {
        EventBus.getDefault().register(this)
        MainPageDriver.returningUser("back-exit")
        val main = MainPageDriver.start("back-exit").get()

        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        main.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi))
        assertTrue(settle { connected == 1 })

        // the page keeps the device's clock: a second back more than 2 s later only warns again
        back(main)
        assertEquals(main.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast())
        Thread.sleep(2100)
        back(main)
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)

        System.setSecurityManager(noExit)
        try {
            assertEquals(0, assertThrows(ExitAttempt::class.java) { back(main) }.status)
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
