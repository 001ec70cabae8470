/*
 * Wraps a full-screen video ad object with the timestamp it was created with, and shows the ad on
 * an Activity. The show method reports failure through the listener's onShowFailed in three cases:
 * a non-Activity context, a null ad object, or any Throwable thrown while showing. When no
 * listener is set, those failures are dropped silently, so set the listener before calling show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.TTFullVideoObject;
import com.bytedance.sdk.dp.utils.LG;

public class FullVideoInteractionAd extends BaseFullVideoAd {

    protected TTFullVideoObject fullVideoObject;
    private long timestamp;
    protected AdCallbackHolder.FullVideoAdListener listener;

    public FullVideoInteractionAd(TTFullVideoObject obj, long timestamp) {
        this.fullVideoObject = obj;
        this.timestamp = timestamp;
    }

    @Override
    public void show(Context context) {
        // showFullVideoVs needs an Activity, so a plain context such as the application context is
        // rejected here, before the ad object is touched.
        if (!(context instanceof Activity)) {
            if (listener != null) {
                listener.onShowFailed(this);
            }
            return;
        }

        try {
            if (fullVideoObject != null) {
                fullVideoObject.showFullVideoVs((Activity) context);
            } else {
                if (listener != null) {
                    listener.onShowFailed(this);
                }
            }
        } catch (Throwable e) {
            // The Throwable is logged and then turned into a failure callback, so errors while
            // showing never reach the caller.
            LG.d("VfExpressInteractionAdNew", "show full screen activity error", e);

            if (listener != null) {
                listener.onShowFailed(this);
            }
        }
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setListener(AdCallbackHolder.FullVideoAdListener listener) {
        this.listener = listener;
    }

    public AdCallbackHolder.FullVideoAdListener getListener() {
        return listener;
    }
}
