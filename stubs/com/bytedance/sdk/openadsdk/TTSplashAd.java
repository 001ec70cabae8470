// Stand-in for the Pangle (CSJ) ad SDK (ad service): a splash view; once on screen it counts down, or is skipped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TTSplashAd {

    static final long COUNTDOWN_MS = 3000;
    static final int INTERACTION_TYPE = 1;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final FrameLayout splashView;
    private final Runnable timeOver = this::timeOver;
    private AdInteractionListener listener;
    private ISplashClickEyeListener clickEyeListener;
    private boolean shown;
    private boolean ended;

    TTSplashAd(Context context, AdSlot adSlot) {
        mediaExtraInfo.put("request_id", UUID.randomUUID().toString());
        mediaExtraInfo.put("code_id", adSlot.getCodeId());
        // The view is a plain colored panel with a Skip label, whereas the real splash view
        // renders the ad's creative.
        splashView = new FrameLayout(context);
        splashView.setBackgroundColor(Color.rgb(57, 73, 171));
        // A tap only reports the click here, whereas in the real SDK a click also opens the ad's
        // landing page or download.
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, INTERACTION_TYPE);
            }
        });
        TextView skip = new TextView(context);
        skip.setText("Skip");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.argb(160, 0, 0, 0));
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(v -> end(false));
        splashView.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                show();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    /**
     * The download listener is dropped, whereas the real SDK reports the download progress of app
     * ads to it.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    public void splashClickEyeAnimationFinish() {
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeAnimationFinish();
        }
    }

    private void show() {
        if (shown) {
            return;
        }
        shown = true;
        if (listener != null) {
            listener.onAdShow(splashView, INTERACTION_TYPE);
        }
        main.postDelayed(timeOver, COUNTDOWN_MS);
    }

    private void timeOver() {
        end(true);
    }

    private void end(boolean countedDown) {
        if (ended) {
            return;
        }
        ended = true;
        main.removeCallbacks(timeOver);
        if (listener == null) {
            return;
        }
        if (countedDown) {
            listener.onAdTimeOver();
        } else {
            listener.onAdSkip();
        }
    }
}
