// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): the listener of a single video card.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPVideoSingleCardListener extends IDPBaseListener {

    public void onDPClick(Map<String, Object> map) {
    }
}
