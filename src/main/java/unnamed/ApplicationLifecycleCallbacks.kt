/*
 * Contract for receiving an Application's lifecycle calls, with each method getting that
 * Application as its first argument.
 */
package unnamed

import android.app.Application
import android.content.res.Configuration

interface ApplicationLifecycleCallbacks {
    fun attachBaseContext(app: Application)
    fun onCreate(app: Application)
    fun onTerminate(app: Application)

    fun onConfigurationChanged(app: Application, newConfig: Configuration)

    fun onTrimMemory(app: Application, level: Int)

    fun onLowMemory(app: Application)
}
