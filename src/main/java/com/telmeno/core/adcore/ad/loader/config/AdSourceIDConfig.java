package com.telmeno.core.adcore.ad.loader.config;

/**
 * An ad source's ids for this app, as the ad platform's configuration gives them.
 */
public class AdSourceIDConfig {

    public String platform;

    public String appId;

    @Override
    public String toString() {
        return platform + ":" + appId;
    }
}
