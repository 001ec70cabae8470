/*
 * Reports whether either of two external SDK entry classes can be loaded, trying the first name
 * and then the second.
 */
package unnamed

import android.text.TextUtils

object SdkAvailabilityChecker {

    private const val EXT_SDK_MAIN_CLASS = "com.ttshell.sdk.api.TTObNative"
    private const val EXT_SDK_MAIN_CLASS_OLD = "com.bykv.vk.openvk.TTVfNative"

    fun isSdkAvailable(): Boolean {
        if (isClassAvailable(EXT_SDK_MAIN_CLASS)) return true
        if (isClassAvailable(EXT_SDK_MAIN_CLASS_OLD)) return true
        return false
    }

    private fun isClassAvailable(className: String): Boolean {
        if (TextUtils.isEmpty(className)) return false

        try {
            // Only ClassNotFoundException is caught, so other errors raised while loading the
            // class propagate to the caller.
            Class.forName(className)
            return true
        } catch (e: ClassNotFoundException) {
            return false
        }
    }
}
