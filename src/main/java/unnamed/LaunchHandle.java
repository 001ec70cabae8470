package unnamed;

import android.content.Context;

/**
 * One link of the launch chain: it takes a launch itself or hands it to the next link.
 */
public interface LaunchHandle {

    /** True when this link or one after it took the launch. */
    boolean doLaunch(Context context, String launch);

    LaunchHandle getNextLaunchHandle();

    void setNextLaunchHandle(LaunchHandle launchHandle);
}
