package unnamed;

import android.content.Context;

/**
 * The chain's last link: a launch no handler took ends here, noted in the log, and is not taken.
 */
public class EndLaunchHandler extends AbstractLaunchHandler {

    private static final String TAG = "LaunchRouter";

    @Override
    public boolean doLaunchSelf(Context context, String launch) {
        Logger.logw(TAG, "no handler takes the launch " + launch);
        return false;
    }
}
