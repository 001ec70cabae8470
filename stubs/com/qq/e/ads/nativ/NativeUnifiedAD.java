// Stand-in for the GDT (Tencent) ad SDK (ad service): loads self-rendered ads: an image ad with its texts.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.AdInventory;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInViews;

public class NativeUnifiedAD {

    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    /**
     * The token is ignored here; the SDK uses it to load an ad won in server bidding.
     */
    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Loads up to that many ads; the stand-in has one a placement. */
    public void loadData(int count) {
        AdInventory.post(() -> {
            AdError error = AdInventory.check(posId, AdInventory.NATIVE_UNIFIED);
            if (error != null || count < 1) {
                listener.onNoAD(error != null ? error : new AdError(4001, "count below 1"));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            ads.add(new ImageAd());
            listener.onADLoaded(ads);
        });
    }

    private static final class ImageAd implements NativeUnifiedADData {

        private NativeADEventListener eventListener;
        private boolean exposed;
        private boolean destroyed;

        /**
         * The title and description are fixed texts here, the same for every load, where the SDK
         * gives the served ad's own.
         */
        @Override
        public String getTitle() {
            return "Ad title";
        }

        @Override
        public String getDesc() {
            return "Ad description";
        }

        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public String getImgUrl() {
            return "";
        }

        @Override
        public List<String> getImgList() {
            return Collections.emptyList();
        }

        @Override
        public int getAdPatternType() {
            return AD_PATTERN_IMAGE;
        }

        @Override
        public boolean isAppAd() {
            return false;
        }

        @Override
        public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
            return null;
        }

        /**
         * The logo params are ignored here; the SDK places its ad logo in the container at those
         * params.
         */
        @Override
        public void bindAdToView(Context context, NativeAdContainer adContainer, FrameLayout.LayoutParams logoParams,
                                 List<View> clickViews) {
            if (clickViews != null) {
                for (View view : clickViews) {
                    view.setOnClickListener(v -> {
                        if (eventListener != null && !destroyed) {
                            eventListener.onADClicked();
                        }
                    });
                }
            }
            StandInViews.whenOnScreen(adContainer, this::expose);
        }

        private void expose() {
            if (!exposed && !destroyed && eventListener != null) {
                exposed = true;
                eventListener.onADExposed();
            }
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            eventListener = listener;
        }

        @Override
        public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
            if (listener != null) {
                listener.onVideoError(new AdError(5003, "not a video ad"));
            }
        }

        @Override
        public int getECPM() {
            return -1;
        }

        @Override
        public String getECPMLevel() {
            return null;
        }

        @Override
        public void sendWinNotification(int price) {
        }

        @Override
        public void sendLossNotification(int price, int reason, String winnerAdnId) {
        }

        @Override
        public void resume() {
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
