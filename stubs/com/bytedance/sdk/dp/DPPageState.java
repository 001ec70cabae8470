// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): whether a feed's page is in front.
package com.bytedance.sdk.dp;

public enum DPPageState {
    RESUME,
    PAUSE
}
