/*
 * Opens the dialler with the page's number but does not place the call. It fails with code 0 when
 * the host gives no Context or no app handles the dial intent.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bytedance.ies.xbridge.XBridgePlatformType

/**
 * x.makePhoneCall: opens the dialler with the number filled in.
 */
class PhoneCallMethod : AbstractMakePhoneCallMethod() {

    override fun handle(params: PhoneNumberParams, callback: Callback2, type: XBridgePlatformType) {
        val context = provideContext(Context::class.java)
            ?: return callback.onFailure(0, "Context not provided in host")
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", params.phoneNumber, null))
        // A Context that is not an activity, such as the application, must add
        // FLAG_ACTIVITY_NEW_TASK to start an activity, or startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
            // Success means the dialler was opened, not that the user made the call.
            callback.onSuccess(ResultParams())
        } catch (e: ActivityNotFoundException) {
            callback.onFailure(0, "no dialler")
        }
    }
}
