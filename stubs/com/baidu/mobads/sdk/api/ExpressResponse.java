// Stand-in for the Baidu Mobads ad SDK (an ad service, not served): a template (express) ad; rendered, its view is
// exposed once on screen, and a tap on it is a click.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import standin.StandInViews;

public class ExpressResponse {

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    private final Context context;
    private ExpressInteractionListener listener;
    private View view;

    ExpressResponse(Context context) {
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (view != null) {
            return;
        }
        view = StandInViews.label(context, Color.rgb(21, 101, 192));
        StandInViews.whenOnScreen(view, () -> {
            if (listener != null) {
                listener.onAdExposed();
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        BaiduAdSdk.post(() -> {
            if (listener != null) {
                listener.onAdRenderSuccess(view, -1, 300);
            }
        });
    }

    /** Whether the ad is rendered and may be shown. */
    public boolean isAdAvailable() {
        return view != null;
    }

    public View getExpressAdView() {
        return view;
    }

    /** The template's layout style. */
    public int getStyleType() {
        return 1;
    }

    /** The activity a tap opens the ad's page over. */
    public void bindInteractionActivity(Activity activity) {
    }

    public String getECPMLevel() {
        return BaiduAdSdk.ECPM_LEVEL;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason) {
    }
}
