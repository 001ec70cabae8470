package unnamed

import com.torreren.common.utils.SpUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's channel: the channel it ships with, or the activity channel an install came through.
 * The prejudgement of the install's source runs after the privacy consent (init): an install with
 * no activity channel on record counts as natural. The listeners added by then hear the result.
 */
object ChannelUtils {

    interface PrejudgeNatureChannelListener {
        fun onResult(result: Boolean)
    }

    /** The channel the app ships with. */
    private const val APP_CHANNEL = "8278340"

    /** Activity channels whose users log in to WeChat through the privacy page. */
    private val activityChannelBlackList = setOf("8278341")

    private val listeners = CopyOnWriteArrayList<PrejudgeNatureChannelListener>()

    val currentChannel: String
        @JvmName("currentChannel") get() = getCurrentChannel()

    fun getCurrentChannel(): String =
        if (SpUtils.getBoolean("NatureChannel", true)) APP_CHANNEL else SpUtils.getString("activityChannel", APP_CHANNEL)

    /** What the risk SDK's init takes: the current channel. */
    val cyvoFenParams: String
        get() = getCurrentChannel()

    fun hasAgreePrivacy(): Boolean = SpUtils.getBoolean("AgreePrivacy", false)

    fun checkActivityChannelInBlackList(): Boolean =
        SpUtils.getString("activityChannel", APP_CHANNEL) in activityChannelBlackList

    fun init() {
        val nature = SpUtils.getString("activityChannel", "").isEmpty()
        SpUtils.putBoolean("NatureChannel", nature)
        listeners.forEach { it.onResult(nature) }
    }

    fun addPrejudgeNatureChannelListener(listener: PrejudgeNatureChannelListener) {
        listeners.addIfAbsent(listener)
    }

    fun removePrejudgeNatureChannelListener(listener: PrejudgeNatureChannelListener) {
        listeners.remove(listener)
    }
}
