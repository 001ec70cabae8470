// Stand-in for the GDT (Tencent) ad SDK (ad service): a splash; shown in its container it counts down, or is skipped.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.AdInventory;
import com.qq.e.comm.util.AdError;

import standin.StandInViews;

public class SplashAD extends LiteAbstractAD {

    static final long COUNTDOWN_MS = 3000;
    static final long TICK_MS = 500;
    static final long VALID_MS = 30 * 60 * 1000;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;
    private boolean shown;
    private boolean ended;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    /**
     * The fetchDelay argument is ignored in this stub, unlike the GDT SDK, where it sets how long
     * a load may wait for an ad before giving up.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /** Loads the splash without showing it. */
    public void fetchAdOnly() {
        AdInventory.post(() -> {
            AdError error = AdInventory.check(posId, AdInventory.SPLASH);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADLoaded(System.currentTimeMillis() + VALID_MS);
        });
    }

    /** Puts the loaded splash in the container; once on screen it counts down to its dismissal. */
    public void showAd(ViewGroup container) {
        if (!loaded || shown || container == null) {
            return;
        }
        shown = true;
        FrameLayout view = StandInViews.panel(context, Color.rgb(40, 53, 147));
        view.setOnClickListener(v -> listener.onADClicked());
        TextView skip = new TextView(context);
        skip.setText("Skip");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.argb(160, 0, 0, 0));
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(v -> dismiss());
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onADPresent();
                listener.onADExposure();
                tick(COUNTDOWN_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void tick(long left) {
        if (ended) {
            return;
        }
        listener.onADTick(left);
        if (left <= 0) {
            dismiss();
        } else {
            AdInventory.postDelayed(() -> tick(left - TICK_MS), TICK_MS);
        }
    }

    private void dismiss() {
        if (!ended) {
            ended = true;
            listener.onADDismissed();
        }
    }
}
