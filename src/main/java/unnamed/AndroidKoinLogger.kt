/*
 * Forwards Koin log messages to Android's Log, keeping only those at or above the configured
 * level, which defaults to INFO, and writing each kept message above INFO as an error.
 */
package unnamed

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidKoinLogger(level: Level = Level.INFO) : Logger(level) {

    override fun log(level: Level, msg: String) {
        if (this.level <= level) {
            logOnLevel(msg, level)
        }
    }

    private fun logOnLevel(msg: String, level: Level) {
        when (level) {
            // Kept DEBUG and INFO messages are dropped without output.
            Level.DEBUG, Level.INFO -> {
            }
            Level.ERROR -> Log.e("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
