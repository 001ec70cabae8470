package com.telmeno.core.base.services;

import android.content.Context;

/**
 * What the ad platform's configuration tells about the user.
 */
public interface ISdkConfigService {

    String getCity();

    /** How many ads the platform counts as shown to the user today; 0 when its configuration gives no count. */
    default int getAdShowTimes(Context context) {
        return 0;
    }

    /** How many ads the platform counts as clicked by the user today; 0 when its configuration gives no count. */
    default int getAdClickTimes(Context context) {
        return 0;
    }
}
