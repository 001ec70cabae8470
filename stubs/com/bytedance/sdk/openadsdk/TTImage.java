// Stand-in for the Pangle (CSJ) ad SDK (ad service): an image of a self-rendered ad; the stand-in's ads have none.
package com.bytedance.sdk.openadsdk;

public class TTImage {

    public String getImageUrl() {
        return null;
    }
}
