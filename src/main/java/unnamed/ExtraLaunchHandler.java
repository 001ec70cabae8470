/*
 * A launch handler that parses the launch text as JSON and takes it only when its type field
 * equals the extra-launch constant and the ad config names a main activity. It then starts that
 * activity in a new task, passing the params object as a string extra. A false return means the
 * launch was not taken, which is also the result for malformed JSON and for any other exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.launch.LaunchConstants;
import com.torreren.app.CryptoUtil;

import org.json.JSONObject;

/**
 * Takes the launches meant for the app itself: opens its main page with the launch's params as an extra.
 */
public class ExtraLaunchHandler extends AbstractLaunchHandler {

    @Override
    public boolean doLaunchSelf(Context context, String launch) {
        try {
            JSONObject jsonObject = new JSONObject(launch);
            String type = jsonObject.optString(CryptoUtil.decrypt(""));
            if (TextUtils.isEmpty(type) || !type.equals(LaunchConstants.ExtraLaunchConstants.EXTRA_LAUNCH_CONST)) {
                return false;
            }
            if (AdConfigHolder.getParams() == null || AdConfigHolder.getParams().getMainActivityClass() == null) {
                return false;
            }
            JSONObject params = jsonObject.optJSONObject(CryptoUtil.decrypt(""));
            Intent intent = new Intent(context, AdConfigHolder.getParams().getMainActivityClass());
            // A missing params object still sends an empty string, so the extra is always present
            // on the intent.
            intent.putExtra(LaunchConstants.ExtraLaunchConstants.EXTRA_LAUNCH_CONST, params == null ? "" : params.toString());
            // NEW_TASK allows the start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return AppUtils2.startActivitySafely(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
