package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * The status bar's colour and the tone of its icons.
 */
object StatusBarHelper {

    /** Dark icons, for a light bar. */
    fun setLightMode(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    /** Light icons, for a dark bar. */
    fun setDarkMode(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
    }

    fun setColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
