package com.telmeno.core.adcore.ad.loader.config;

import java.util.List;

/**
 * The ad platform's global configuration entries, kept as the platform sends them.
 */
public class GlobalConfigBean {

    public List<String> configs;

    /** The platform's ad switches; adCacheNotify 1 turns the notices of cached ads on. */
    public AdConfig adConfig;

    public static class AdConfig {
        public int adCacheNotify;
    }
}
