/*
 * Runs one placement as a chain of loaders. load asks AdConfigManager for the waterfall,
 * startWaterfall turns each usable step into an AdLoader linked to the next and starts the first,
 * and a per-step StepListener forwards that loader's events to the caller. The loader that reports
 * a load becomes loadedLoader, which show and getAdInfo read. The loading and destroyed flags are
 * shared by the calls and the callbacks: loading drops a second load until a load or failure is
 * reported, and destroyed stops new loads.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.config.AdConfigManager;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.CyvoFenRequest;
import com.telmeno.core.base.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads and shows the ad of one placement: fetches the placement's waterfall from the ad platform, tries its steps
 * in order until one loads, and reports the ad's events to its listener.
 */
public class AdWorker {

    /**
     * These codes go in the ErrorInfo of onAdShowFailed. Code 1 is used when show finds no loaded
     * ad or the worker is destroyed, and code 2 when the loaded ad reports that it failed to show.
     */
    public static final int ERROR_NOT_LOADED = 1;
    public static final int ERROR_SHOW_FAILED = 2;

    private final Context context;
    private final CyvoFenRequest request;
    private final AdWorkerParams params;
    /**
     * Holds the current waterfall's loaders in step order. Each is linked to the next through
     * setNextLoader, and all are destroyed when a new waterfall starts or the worker is destroyed.
     */
    private final List<AdLoader> loaders = new ArrayList<>();
    private IAdWorkerListener listener;
    /**
     * Cleared when a new load starts, so show and getAdInfo see nothing until the new waterfall
     * reports a load.
     */
    private AdLoader loadedLoader;
    private boolean loading;
    private boolean destroyed;

    public AdWorker(Context context, CyvoFenRequest request) {
        this(context, request, null);
    }

    public AdWorker(Context context, CyvoFenRequest request, AdWorkerParams params) {
        this.context = context;
        this.request = request;
        // A null params becomes an empty one, so loaders and getParams always get an object.
        this.params = params == null ? new AdWorkerParams() : params;
    }

    public void setAdListener(IAdWorkerListener listener) {
        this.listener = listener;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public CyvoFenRequest getCyvoFenRequest() {
        return request;
    }

    /** Loads the placement's ad; a load while one runs does nothing. */
    public void load() {
        if (loading || destroyed) {
            return;
        }
        loading = true;
        loadedLoader = null;
        AdConfigManager.getInstance(context).requestPositionConfig(request.getPlacementId(),
                new RequestCallback<PositionConfigBean>() {
                    @Override
                    public void onSuccess(PositionConfigBean config) {
                        // The answer may arrive after destroy, and in that case no waterfall is
                        // started.
                        if (!destroyed) {
                            startWaterfall(config);
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // fail checks destroyed itself, so a failure arriving after destroy only
                        // clears loading.
                        fail(error);
                    }
                });
    }

    private void startWaterfall(PositionConfigBean config) {
        // Loaders left from an earlier load are destroyed and dropped before the new chain is
        // built.
        releaseLoaders();
        // The registry is a singleton, so these params only count if no registry exists yet.
        AdSourceRegistry sources = AdSourceRegistry.buildInstance(AdConfigHolder.getParams());
        for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
            // A step that is limited, names a platform the registry lacks, or yields a null loader
            // is left out of the chain. With steps A, B and C where B is skipped, A's next loader
            // is C.
            if (isLimited(config, item)) {
                continue;
            }
            AdSource source = sources.getAdSource(item.getAdPlatform());
            if (source == null) {
                continue;
            }
            StepListener stepListener = new StepListener();
            AdLoader loader = source.createLoader(context, item, stepListener, params, request.getPlacementId());
            if (loader == null) {
                continue;
            }
            // The listener has to exist before createLoader, so its loader is filled in
            // afterwards; onAdLoaded reads it.
            stepListener.loader = loader;
            if (!loaders.isEmpty()) {
                loaders.get(loaders.size() - 1).setNextLoader(loader);
            }
            loaders.add(loader);
        }
        if (loaders.isEmpty()) {
            fail("no ad source serves placement " + request.getPlacementId());
            return;
        }
        // Only the first loader is started here. The later ones are reached only through the next
        // links set above.
        loaders.get(0).load();
    }

    private static boolean isLimited(PositionConfigBean config, PositionConfigBean.PositionConfigItem item) {
        // A step is limited when the placement's limit lists contain its ad id or its platform. A
        // null list limits nothing.
        return (config.getLimitAdId() != null && config.getLimitAdId().contains(item.getAdId()))
                || (config.getLimitPlatform() != null && config.getLimitPlatform().contains(item.getAdPlatform()));
    }

    private void fail(String error) {
        // loading is cleared before the listener is told, so a load called from inside onAdFailed
        // is not dropped.
        loading = false;
        if (!destroyed && listener != null) {
            listener.onAdFailed(error);
        }
    }

    /** Shows the loaded ad; without one, the listener hears that the show failed. */
    public void show(Activity activity) {
        if (loadedLoader == null || destroyed) {
            if (listener != null) {
                listener.onAdShowFailed(new ErrorInfo(ERROR_NOT_LOADED, "no ad loaded"));
            }
            return;
        }
        loadedLoader.show(activity);
    }

    /** The step whose ad loaded, or null before one has. */
    public AdLoader getSucceedLoader() {
        return loadedLoader;
    }

    /** The loaded ad, or null before one has loaded. */
    public AdInfo getAdInfo() {
        AdLoader loader = loadedLoader;
        if (loader == null) {
            return null;
        }
        // A new AdInfo is built on each call from the loader's current values. The source type is
        // null when the loader has no source.
        return new AdInfo(loader.getEcpm(), loader.getSessionId(), loader.getPositionId(),
                loader.getSource() == null ? null : loader.getSource().getSourceType(), loader.getSourceAdType());
    }

    public void destroy() {
        // destroyed blocks later loads and reports, and dropping the listener silences any events
        // the StepListeners still forward.
        destroyed = true;
        releaseLoaders();
        listener = null;
    }

    private void releaseLoaders() {
        for (AdLoader loader : loaders) {
            loader.destroy();
        }
        loaders.clear();
    }

    /** One step's events: the first step that loads becomes the worker's ad. */
    private final class StepListener implements IAdListener {

        AdLoader loader;

        @Override
        public void onAdLoaded() {
            // Ends loading so that load can run again, and makes this step's loader the one that
            // show and getAdInfo use.
            loading = false;
            loadedLoader = loader;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            // A step's failure is reported as the worker's failure through fail, which also ends
            // loading.
            fail(msg);
        }

        @Override
        public void onAdShowed() {
            if (listener != null) {
                listener.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (listener != null) {
                listener.onAdShowFailed(new ErrorInfo(ERROR_SHOW_FAILED, "show failed"));
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onRewardFinish() {
            if (listener != null) {
                listener.onRewardFinish();
            }
        }

        @Override
        public void onVideoFinish() {
            if (listener != null) {
                listener.onVideoFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (listener != null) {
                listener.onStimulateSuccess();
            }
        }
    }
}
