package com.telmeno.core.ext;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.AdInfo;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsEventBean;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdWorkerListener;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.CyvoFenRequest;

import unnamed.AdStatistics;

/**
 * The app's handle on an {@link AdWorker}: the worker's events go to a {@link SimpleAdListenerExt}, and the app marks
 * when it prepares an ad and when it takes the loaded one.
 */
public class AdWorkerExt {

    private final AdWorker adWorker;
    private final StatisticsEventBean eventBean = new StatisticsEventBean();

    public AdWorkerExt(Context context, CyvoFenRequest request, AdWorkerParams params, SimpleAdListenerExt listener) {
        adWorker = new AdWorker(context, request, params);
        adWorker.setAdListener(new ListenerBridge(listener));
        eventBean.setAdPosId(request.getPlacementId());
        eventBean.setSessionId(AdStatistics.randomSessionId());
    }

    public void load() {
        adWorker.load();
    }

    public void show(Activity activity) {
        adWorker.show(activity);
    }

    public void destroy() {
        adWorker.destroy();
    }

    /** The loaded ad, or null before one has loaded. */
    public AdInfo getAdInfo() {
        return adWorker.getAdInfo();
    }

    /** Records that the app prepares an ad for the placement. */
    public void trackMPrepare() {
        AdStatistics.trackMPrepare(eventBean);
    }

    /** Records that the app takes the placement's ad, and whether one had loaded. */
    public void trackMGet() {
        AdInfo info = adWorker.getAdInfo();
        eventBean.setFill(info != null);
        eventBean.setAdEcpm(info == null ? 0 : info.getEcpm());
        AdStatistics.trackMGet(eventBean);
    }

    private static final class ListenerBridge implements IAdWorkerListener {

        private final SimpleAdListenerExt listener;

        ListenerBridge(SimpleAdListenerExt listener) {
            this.listener = listener;
        }

        @Override
        public void onAdLoaded() {
            listener.onAdLoaded();
        }

        @Override
        public void onAdFailed(String msg) {
            listener.onAdFailed(msg);
        }

        @Override
        public void onAdShowed() {
            listener.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            listener.onAdShowFailed();
        }

        @Override
        public void onAdShowFailed(ErrorInfo error) {
            listener.onAdShowFailed();
        }

        @Override
        public void onAdClicked() {
            listener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed();
        }

        @Override
        public void onRewardFinish() {
            listener.onRewardFinish();
        }

        @Override
        public void onVideoFinish() {
            listener.onVideoFinish();
        }

        @Override
        public void onSkippedVideo() {
            listener.onSkippedVideo();
        }

        @Override
        public void onStimulateSuccess() {
        }
    }
}
