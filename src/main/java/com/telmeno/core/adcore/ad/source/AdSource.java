package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad network the ad core mediates: it starts the network's SDK once and makes the loader for a waterfall step.
 */
public abstract class AdSource {

    /** Told once the source has started, or failed to. */
    public interface InitCallback {
        void onInitDone(boolean success, String message);
    }

    private final String sourceType;
    private final List<InitCallback> waiting = new ArrayList<>();
    private volatile boolean ready;
    private boolean initializing;

    protected AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public boolean isReady() {
        return ready;
    }

    public void init(Context context, AdCoreParams params) {
        init(context, params, null);
    }

    /** Starts the network's SDK unless it runs already; the callback hears when it is ready. */
    public void init(Context context, AdCoreParams params, InitCallback callback) {
        synchronized (this) {
            if (!ready) {
                if (callback != null) {
                    waiting.add(callback);
                }
                if (initializing) {
                    return;
                }
                initializing = true;
            }
        }
        if (ready) {
            if (callback != null) {
                callback.onInitDone(true, null);
            }
            return;
        }
        doInit(context.getApplicationContext(), params);
    }

    /** Starts the network's SDK; reports through {@link #onInitDone}. */
    protected abstract void doInit(Context context, AdCoreParams params);

    protected void onInitDone(boolean success, String message) {
        List<InitCallback> callbacks;
        synchronized (this) {
            ready = success;
            initializing = false;
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (InitCallback callback : callbacks) {
            callback.onInitDone(success, message);
        }
    }

    /** The loader for one waterfall step of this source, or null for an ad type the source does not serve. */
    public abstract AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem positionConfigItem,
                                          IAdListener listener, AdWorkerParams params, String cyvoFenId);

    /** What kind of ad a step of this source's ad type serves. */
    public AdSourceType getAdSourceType(int adType) {
        return AdSourceType.OTHER;
    }
}
