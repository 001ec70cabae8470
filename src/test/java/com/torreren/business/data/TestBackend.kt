package com.torreren.business.data

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import backend.TorreRenBackend
import com.telmeno.core.startPlatform
import com.torreren.app.App
import com.torreren.common.utils.ApplicationHolder

/**
 * The replacement backend for tests: started once on a free port, with the app pointed at it and
 * its three domains registered as the app's initUrlManager hook does; with it, the ad platform's
 * stand-in, which the app's ad core asks.
 */
object TestBackend {

    var backend: TorreRenBackend? = null
        private set

    /**
     * Starts the servers and points the app at them; before the app starts, when the app is under test.
     */
    fun startServer() {
        startPlatform()
        if (backend == null) {
            backend = TorreRenBackend(0).also { it.start() }
            System.setProperty("torreren.server.host", backend!!.host())
        }
    }

    fun start() {
        startServer()
        ApplicationHolder.init(ApplicationProvider.getApplicationContext<Application>())
        App().initUrlManager()
    }

    /** The backend tells users apart by the device id that the request head carries. */
    fun useDevice(androidId: String) {
        Settings.Secure.putString(ApplicationHolder.getApp().contentResolver, Settings.Secure.ANDROID_ID, androidId)
    }
}
