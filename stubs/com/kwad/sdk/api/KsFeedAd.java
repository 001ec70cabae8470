// Stand-in for the Kuaishou ad SDK (an ad service, not served): a template feed ad; its view, once on screen, is shown,
// and a tap on it is a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import standin.StandInViews;

public final class KsFeedAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();
    }

    private AdInteractionListener listener;
    private View view;

    KsFeedAd() {
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The ad's view: the same one on each call. */
    public View getFeedView(Context context) {
        if (view == null) {
            view = StandInViews.label(context, Color.rgb(230, 81, 0));
            StandInViews.whenOnScreen(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
        }
        return view;
    }
}
