package com.telmeno.core.base.common.ad;

/**
 * Where in the app an ad, ad page or dialog was asked for: the entrance and the source of the activity around it.
 */
public class CyvoFenPath {

    private final String activityEntrance;
    private final String activitySource;

    public CyvoFenPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }
}
