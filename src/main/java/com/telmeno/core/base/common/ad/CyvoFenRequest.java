package com.telmeno.core.base.common.ad;

import java.util.Objects;

/**
 * An ad request for one placement of the ad platform.
 */
public class CyvoFenRequest {

    private final String placementId;

    public CyvoFenRequest(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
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
