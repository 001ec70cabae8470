// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): the listener of a video card.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPVideoCardListener extends IDPBaseListener {

    public void onDPItemClick(Map<String, Object> map) {
    }

    public void onDPLSwipeEnter() {
    }
}
