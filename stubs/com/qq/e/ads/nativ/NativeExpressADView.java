// Stand-in for the GDT (Tencent) ad SDK (ad service): a template ad's view; rendered and on screen it is exposed,
// a tap is a click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import standin.StandInViews;

public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData boundData;
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        // The bound data here gives no price, unlike the SDK's, which reports the loaded ad's
        // ECPM.
        this.boundData = new AdData() {
            @Override
            public int getECPM() {
                return -1;
            }

            @Override
            public String getECPMLevel() {
                return null;
            }
        };
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void render() {
        if (!rendered) {
            rendered = true;
            // A panel of fixed height is drawn here, not a template laid out to the ADSize, which
            // this stub ignores.
            addView(StandInViews.panel(getContext(), Color.rgb(121, 85, 72)), new LayoutParams(LayoutParams.MATCH_PARENT, 300));
            listener.onRenderSuccess(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rendered && !exposed) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winnerAdnId) {
    }

    public void destroy() {
        removeAllViews();
    }
}
