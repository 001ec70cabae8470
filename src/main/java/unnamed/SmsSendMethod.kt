/*
 * Opens the SMS app addressed to the page's number, with the page's text as the draft body;
 * nothing is sent until the user sends it. It fails with code 0 without a Context or when no app
 * handles the intent.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bytedance.ies.xbridge.XBridgePlatformType

/**
 * x.sendSMS: opens the SMS app with the number and the text filled in.
 */
class SmsSendMethod : SendSmsBridgeMethod() {

    override fun handle(params: PhoneMessageParams, callback: ResultCallback, type: XBridgePlatformType) {
        val context = provideContext(Context::class.java)
            ?: return callback.onFailure(0, "Context not provided in host")
        // ACTION_SENDTO with an smsto uri limits the choice to messaging apps, and the "sms_body"
        // extra carries the draft text.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", params.phoneNumber, null))
            .putExtra("sms_body", params.content)
        // A Context that is not an activity needs a new task to start an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
            callback.onSuccess(ResultParams())
        } catch (e: ActivityNotFoundException) {
            callback.onFailure(0, "no SMS app")
        }
    }
}
