package com.telmeno.core.base.common.ad;

import java.util.Objects;

/**
 * An ad request for one placement of the ad platform.
 */
public class CyvoFenRequest {

    private final String placementId;
    private CyvoFenPath adPath;

    public CyvoFenRequest(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** The placement id as the platform's statistics take it: the text of its number. */
    public String getCyvoFenIdInt() {
        return placementId;
    }

    /** Where in the app the ad is asked for. */
    public void setAdPath(CyvoFenPath adPath) {
        this.adPath = adPath;
    }

    public String getActivityEntrance() {
        return adPath == null ? null : adPath.getActivityEntrance();
    }

    public String getActivitySource() {
        return adPath == null ? null : adPath.getActivitySource();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CyvoFenRequest && Objects.equals(placementId, ((CyvoFenRequest) o).placementId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(placementId);
    }
}
