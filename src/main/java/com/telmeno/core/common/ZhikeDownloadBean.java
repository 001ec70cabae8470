/*
 * Keeps one download's URL, app name and package, which are fixed at construction, along with a
 * changeable time of its last notification refresh.
 */
package com.telmeno.core.common;

/**
 * A direct ad's app download in progress, with when its notification was last refreshed.
 */
public class ZhikeDownloadBean {

    private final String downloadUrl;
    private final String appName;
    private final String packageName;
    /**
     * Starts at 0 and changes only through setLastUpdateTime. It is the only field that can change
     * after construction.
     */
    private long lastUpdateTime;

    public ZhikeDownloadBean(String downloadUrl, String appName, String packageName) {
        this.downloadUrl = downloadUrl;
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
