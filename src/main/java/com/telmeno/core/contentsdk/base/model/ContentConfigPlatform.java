package com.telmeno.core.contentsdk.base.model;

/**
 * The platform a content configuration names ({@link ContentConfig#platform}), which picks the module that serves it.
 */
public enum ContentConfigPlatform {
    BAIDU("BAIDU"),
    CSJ_INFO("CSJ_INFO"),
    CSJ_VIDEO("CSJ_VIDEO"),
    CSJ_NOVEL("CSJ_NOVEL"),
    KS_VIDEO("KS_VIDEO"),
    KS_SHOP("KS_SHOP"),
    XIAOMAN("XIAOMAN");

    private final String platform;

    ContentConfigPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
