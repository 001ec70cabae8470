// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): the listener of a paged (draw) video feed, with the
// quiz the host lays over each item.
package com.bytedance.sdk.dp;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDPDrawListener extends IDPBaseListener {

    /** The host's quiz view for an item, made in the item's container; null for none. */
    public View onCreateQuizView(ViewGroup container) {
        return null;
    }

    /** Fills an item's quiz view: its options, the index of the right one, and the user's last answer (-1 for none). */
    public void onQuizBindData(View view, List<String> options, int answer, int lastAnswer, IDPQuizHandler quizHandler,
                               Map<String, Object> feedParamsForCallback) {
    }

    public void onDPPageStateChanged(DPPageState pageState) {
    }
}
