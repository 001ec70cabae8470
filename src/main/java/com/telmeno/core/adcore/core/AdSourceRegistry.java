/*
 * Builds a single table of four ad sources, keyed by each source's getSourceType value, and starts
 * their SDKs with the settings given to the first build. AdConfigHolder calls initAll once the
 * platform configuration has answered or failed, and AdWorker looks up a waterfall step's platform
 * name here.
 */
package com.telmeno.core.adcore.core;

import android.content.Context;

import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.source.CSJSource;
import com.telmeno.core.baiducore.BaiduSource;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.kuaishoucore.KuaishouSource;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ad sources the ad core mediates, by their type name.
 */
public final class AdSourceRegistry {

    /**
     * The volatile field and the second check inside the lock make every thread get the first
     * registry built. Later buildInstance calls return it and ignore their params.
     */
    private static volatile AdSourceRegistry instance;

    private final AdCoreParams params;
    /**
     * Insertion order is kept, so initAll starts the sources in the order the constructor adds
     * them.
     */
    private final Map<String, AdSource> sources = new LinkedHashMap<>();

    private AdSourceRegistry(AdCoreParams params) {
        this.params = params;
        add(new CSJSource());
        add(new GDTSource());
        add(new KuaishouSource());
        add(new BaiduSource());
    }

    public static AdSourceRegistry buildInstance(AdCoreParams params) {
        if (instance == null) {
            synchronized (AdSourceRegistry.class) {
                if (instance == null) {
                    instance = new AdSourceRegistry(params);
                }
            }
        }
        return instance;
    }

    private void add(AdSource source) {
        sources.put(source.getSourceType(), source);
    }

    /** The source of that type name, or null when the ad core has none. */
    public AdSource getAdSource(String sourceType) {
        return sourceType == null ? null : sources.get(sourceType);
    }

    /** Starts every source's SDK. */
    public void initAll(Context context) {
        for (AdSource source : sources.values()) {
            source.init(context, params);
        }
    }
}
