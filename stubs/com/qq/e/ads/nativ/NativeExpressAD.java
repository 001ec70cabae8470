// Stand-in for the GDT (Tencent) ad SDK (ad service): loads template ads, each a view of its own.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.AdInventory;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> ads);

        void onNoAD(AdError error);

        void onADClosed(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onRenderFail(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener, null);
    }

    /**
     * The token is ignored here; the SDK uses it to load an ad won in server bidding.
     */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The options are ignored here, while the SDK applies them to the template ads' videos.
     */
    public void setVideoOption(VideoOption option) {
    }

    /** Loads up to that many ads; the stand-in has one a placement. */
    public void loadAD(int count) {
        AdInventory.post(() -> {
            AdError error = AdInventory.check(posId, AdInventory.NATIVE_EXPRESS);
            if (error != null || count < 1) {
                listener.onNoAD(error != null ? error : new AdError(4001, "count below 1"));
                return;
            }
            List<NativeExpressADView> ads = new ArrayList<>();
            ads.add(new NativeExpressADView(context, listener));
            listener.onADLoaded(ads);
        });
    }
}
