// Stand-in for the Kuaishou ad SDK (an ad service, not served): a draw (full-screen feed) video ad; its view, once on
// screen, is shown and starts playing, and a tap on it is a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import standin.StandInViews;

public final class KsDrawAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayEnd();

        void onVideoPlayError();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayStart();
    }

    private AdInteractionListener listener;
    private View view;

    KsDrawAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The ad's view: the same one on each call. */
    public View getDrawView(Context context) {
        if (view == null) {
            view = StandInViews.label(context, Color.rgb(69, 39, 160));
            StandInViews.whenOnScreen(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoPlayStart();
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
