// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): takes the user's answer to an item's quiz.
package com.bytedance.sdk.dp;

public interface IDPQuizHandler {

    /** The index of the option the user chose; the feed keeps it as the item's last answer. */
    void reportResult(int index);
}
