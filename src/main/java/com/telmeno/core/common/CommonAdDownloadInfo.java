package com.telmeno.core.common;

import java.io.Serializable;

/**
 * An app that an ad offers to download: where from, its name and package, and how the download is shown.
 */
public class CommonAdDownloadInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String downloadUrl;
    private String appName;
    private String packageName;
    /** Whether the download asks first and shows its progress in a notification. */
    private boolean needNotify;
    /** Whether the app is fetched from the phone's app market instead. */
    private boolean jumpMarket;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    public boolean isJumpMarket() {
        return jumpMarket;
    }

    public void setJumpMarket(boolean jumpMarket) {
        this.jumpMarket = jumpMarket;
    }
}
