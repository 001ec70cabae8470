/*
 * Runs a runtime permission request through AndPermission. Callers set activity, permissions and
 * the result callbacks, then call requestPermission. Before checking or requesting, permissions
 * are deduplicated and those unknown on the running API level are removed. A denial stores the
 * denied list in deniedPers. onSettingBack, given the matching request code when settings returns,
 * rechecks that list and reports it as granted, permanently denied through notAlways, or denied.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import com.yanzhenjie.permission.AndPermission

internal class PermissionRequester {

    /**
     * Written only by the onDenied handler and read by onSettingBack.
     */
    var deniedPers: List<String>? = null
    var activity: Activity? = null
    var permissions: Array<String>? = null
    var granted: ((List<String>) -> Unit)? = null
    var denied: ((List<String>) -> Unit)? = null
    var notAlways: ((
        activity: Activity,
        deniedPers: List<String>
    ) -> Unit)? = null
    var postive: ((DialogInterface, Int) -> Unit)? = null
    var negative: ((DialogInterface, Int) -> Unit)? = null

    fun filterPermissions(pers: List<String>): List<String> {
        // The HashSet removes duplicates but does not keep the input order.
        val filtered = ArrayList(HashSet(pers))
        val apiLevel = Build.VERSION.SDK_INT
        // Example: on API 28 the O-era permissions stay, while the two Q-era permissions are
        // removed.
        if (apiLevel < Build.VERSION_CODES.O) {
            filtered.remove("android.permission.READ_PHONE_NUMBERS")
            filtered.remove("android.permission.ANSWER_PHONE_CALLS")
        }
        if (apiLevel < Build.VERSION_CODES.Q) {
            filtered.remove("android.permission.ACTIVITY_RECOGNITION")
            filtered.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
        }
        return filtered
    }

    fun hasPermissions(activity: Activity, permissions: Array<String>?): Boolean {
        // A null array means there is nothing to ask for, so it counts as granted.
        if (permissions == null) {
            return true
        }
        val filteredPers = filterPermissions(permissions.toMutableList())
        // If filtering empties the list, the check succeeds without asking AndPermission. Example:
        // only ACCESS_BACKGROUND_LOCATION on API 28.
        return if (filteredPers.isNotEmpty()) {
            AndPermission.hasPermissions(activity, filteredPers.toTypedArray())
        } else {
            true
        }
    }


    fun onSettingBack(requestCode: Int) {
        if (requestCode == SETTINGS_REQUEST_CODE) {
            // Returns silently unless an activity is set and an earlier denial stored deniedPers.
            val tmpActivity = this.activity ?: return
            val tmpDeniedPers = deniedPers ?: return
            val tmpListDeniedPers = tmpDeniedPers.toTypedArray()
            when {
                // Checks run in order: granted first, then permanently denied, then plain denied.
                hasPermissions(tmpActivity, tmpListDeniedPers) -> granted?.invoke(tmpDeniedPers)
                AndPermission.hasAlwaysDeniedPermission(tmpActivity, tmpDeniedPers) -> {
                    notAlways?.invoke(tmpActivity, tmpDeniedPers)
                }
                else -> denied?.invoke(tmpDeniedPers)
            }
        }
    }

    fun requestPermission() {
        val activity = this.activity
        val permissions = this.permissions
        if (activity != null && permissions != null) {
            if (hasPermissions(activity, permissions)) {
                // Reports the full requested list, including entries that filterPermissions would
                // have removed.
                granted?.invoke(permissions.toList())
            } else {
                AndPermission
                    .with(activity)
                    .runtime()
                    .permission(*filterPermissions(permissions.toList()).toTypedArray())
                    .rationale(PermissionRationale())
                    .onGranted { granted?.invoke(it) }
                    .onDenied { denies ->
                        deniedPers = denies
                        // deniedPers is stored before dispatch so onSettingBack can recheck it.
                        // Permanently denied permissions go to notAlways and the rest go to
                        // denied.
                        when {
                            AndPermission.hasAlwaysDeniedPermission(activity, denies) -> {
                                notAlways?.invoke(activity, denies)
                            }
                            else -> denied?.invoke(denies)
                        }
                    }
                    .start()
            }
        }
    }

    companion object {
        /**
         * onSettingBack ignores any other request code.
         */
        private const val SETTINGS_REQUEST_CODE = 0x01
    }

}
