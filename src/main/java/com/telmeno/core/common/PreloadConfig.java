/*
 * Holds the platform's preload list as plain beans. Each PreloadItem carries an id, a sort order,
 * an ad source id and a Launch, whose type id and LaunchParam give the app's package, download URL
 * and name. The classes only store what they are given: a missing list, launch or param stays
 * null, and nothing here sorts the items.
 */
package com.telmeno.core.common;

import java.util.List;

/**
 * The platform's list of apps to download ahead, each with the launch that would download it.
 */
public class PreloadConfig {

    /**
     * Null until setList is called, so readers must check it before iterating.
     */
    private List<PreloadItem> list;

    public List<PreloadItem> getList() {
        return list;
    }

    public void setList(List<PreloadItem> list) {
        this.list = list;
    }

    public static class PreloadItem {

        private int id;
        private int sort;
        private String adSourceId;
        private Launch launch;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /** The order of the download among the others: lower first. */
        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getAdSourceId() {
            return adSourceId;
        }

        public void setAdSourceId(String adSourceId) {
            this.adSourceId = adSourceId;
        }

        public Launch getLaunch() {
            return launch;
        }

        public void setLaunch(Launch launch) {
            this.launch = launch;
        }
    }

    /**
     * The type id is kept as a plain int with no check on its range, and param stays null when it
     * was never set.
     */
    public static class Launch {

        private int typeId;
        private LaunchParam param;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public LaunchParam getParam() {
            return param;
        }

        public void setParam(LaunchParam param) {
            this.param = param;
        }
    }

    /**
     * The same three facts CommonAdDownloadInfo keeps for a download (name, package and URL),
     * without its notify and market flags.
     */
    public static class LaunchParam {

        private String packageName;
        private String downloadUrl;
        private String appName;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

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
    }
}
