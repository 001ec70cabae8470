// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): what the host allows it to show.
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {

    /** Whether the host runs in teenager mode. */
    public boolean isTeenagerMode() {
        return false;
    }
}
