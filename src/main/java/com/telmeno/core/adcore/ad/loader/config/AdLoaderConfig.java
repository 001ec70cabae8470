package com.telmeno.core.adcore.ad.loader.config;

import unnamed.AdConfigCache;

/**
 * The ad platform's global switches for the loaders, as last received; until then, as last cached.
 */
public final class AdLoaderConfig {

    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();

    private volatile ExtraGlobalConfigBean config;

    private AdLoaderConfig() {
    }

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void update(ExtraGlobalConfigBean received) {
        config = received;
    }

    private synchronized ExtraGlobalConfigBean config() {
        if (config == null) {
            config = AdConfigCache.getGlobalConfigBean2();
        }
        return config == null ? new ExtraGlobalConfigBean() : config;
    }

    public String getProjectId() {
        return config().getProjectId();
    }

    public boolean isEnableCSJExtraParams() {
        return config().isEnableCSJExtraParams();
    }

    /** How GDT steps bid: 1 server to server, 2 in the client; 0, no setting, bids in the client. */
    public int getGDTBiddingMode() {
        return config().getGdtBiddingMode();
    }

    public static boolean isOpenADCodeSharePool() {
        return INSTANCE.config().isOpenADCodeSharePool();
    }

    public static Double getADCodeSharePoolLimitEcpm() {
        return INSTANCE.config().getAdCodeSharePoolLimitEcpm();
    }
}
