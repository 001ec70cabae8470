/*
 * Answers a page's permission check with the status of one Android permission, looked up on the
 * host's Context. Without a Context it fails with code 0.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.bytedance.ies.xbridge.XBridgePlatformType
import java.util.Locale

/**
 * x.checkPermission: "permitted" when the app holds the Android permission, else "denied". A
 * short name ("camera") stands for android.permission.CAMERA.
 */
class PermissionCheckMethod : AbstractCheckPermissionMethod() {

    override fun handle(params: PermissionParams, callback: ResultCallback, type: XBridgePlatformType) {
        val context = provideContext(Context::class.java)
            ?: return callback.onFailure(0, "Context not provided in host")
        // A name containing a dot is taken as a full permission name. Otherwise it is upper-cased
        // and prefixed, so "read_contacts" becomes android.permission.READ_CONTACTS.
        val permission = if (params.permission.contains('.')) params.permission
        else "android.permission." + params.permission.uppercase(Locale.ROOT)
        val granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        callback.onSuccess(StatusParams().also { it.status = if (granted) "permitted" else "denied" })
    }
}
