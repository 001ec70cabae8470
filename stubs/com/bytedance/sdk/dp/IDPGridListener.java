// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): the listener of a grid video feed.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPGridListener extends IDPBaseListener {

    public void onDPGridItemClick(Map<String, Object> map) {
    }
}
