// Stand-in for the GDT (Tencent) ad SDK (ad service): a banner view; on screen it is exposed, a tap is a click.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.AdInventory;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.StandInViews;

public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean loaded;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> params, String token) {
        // The params map and the token are ignored here; the SDK uses a token to load the ad won
        // in server bidding.
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
    }

    /** Seconds between the banner's refreshes, 0 for none. */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        AdInventory.post(() -> {
            AdError error = AdInventory.check(posId, AdInventory.BANNER);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            addView(StandInViews.panel(getContext(), Color.rgb(0, 105, 92)),
                    new LayoutParams(LayoutParams.MATCH_PARENT, 150));
            listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !exposed) {
            exposed = true;
            listener.onADExposure();
        }
    }

    /**
     * This is always -1 here, where the SDK's banner gives a bidding placement's loaded price.
     */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winnerAdnId) {
    }

    public void destroy() {
        removeAllViews();
    }
}
