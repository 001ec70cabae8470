// Stand-in for the Pangle (CSJ) ad SDK (ad service): the user's dislike of an ad, told through its callback.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
