package com.telmeno.core.adcore.config.data;

import com.telmeno.core.adcore.ad.loader.config.ExtraGlobalConfigBean;

import java.util.List;

/**
 * The ad platform's configuration for the app: the ad sources' app ids (Base64 of a JSON list), the user's city and
 * the global switches.
 */
public class ConfigBean {

    private String appSourceConfig;
    private String city;
    private ExtraGlobalConfigBean globalConfig;
    private List<String> cachePositionList;

    public String getAppSourceConfig() {
        return appSourceConfig;
    }

    public void setAppSourceConfig(String appSourceConfig) {
        this.appSourceConfig = appSourceConfig;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ExtraGlobalConfigBean getGlobalConfig() {
        return globalConfig;
    }

    public void setGlobalConfig(ExtraGlobalConfigBean globalConfig) {
        this.globalConfig = globalConfig;
    }

    /** The placements whose ads are loaded ahead and kept. */
    public List<String> getCachePositionList() {
        return cachePositionList;
    }

    public void setCachePositionList(List<String> cachePositionList) {
        this.cachePositionList = cachePositionList;
    }
}
