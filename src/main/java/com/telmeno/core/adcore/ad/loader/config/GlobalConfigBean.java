package com.telmeno.core.adcore.ad.loader.config;

import java.util.List;

/**
 * The ad platform's global configuration entries, kept as the platform sends them.
 */
public class GlobalConfigBean {

    public List<String> configs;
}
