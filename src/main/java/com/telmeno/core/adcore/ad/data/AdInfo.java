package com.telmeno.core.adcore.ad.data;

import com.telmeno.core.adcore.global.AdSourceType;

/**
 * What a worker tells its caller about the ad it loaded.
 */
public class AdInfo {

    private final double ecpm;
    private final String sessionId;
    private final String adCodeId;
    private final String sourceId;
    private final AdSourceType adSourceType;

    public AdInfo(double ecpm, String sessionId, String adCodeId, String sourceId, AdSourceType adSourceType) {
        this.ecpm = ecpm;
        this.sessionId = sessionId;
        this.adCodeId = adCodeId;
        this.sourceId = sourceId;
        this.adSourceType = adSourceType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The ad source's code id that served the ad. */
    public String getAdCodeId() {
        return adCodeId;
    }

    /** The ad source's type name. */
    public String getSourceId() {
        return sourceId;
    }

    public AdSourceType getAdSourceType() {
        return adSourceType;
    }
}
