/*
 * Holds five global ad switches as private fields behind getter and setter pairs. Nothing here
 * checks, derives or links the values, so each getter returns what its setter last stored, or the
 * Java default (null, false or 0) before any call.
 */
package com.telmeno.core.adcore.ad.loader.config;

/**
 * The ad platform's global switches.
 */
public class ExtraGlobalConfigBean {

    private String projectId;
    private boolean enableCSJExtraParams;
    private boolean openADCodeSharePool;
    /**
     * This is a boxed Double, unlike the other primitive fields, so "not set" can stay null
     * instead of reading as 0.0. Any code that unboxes it into a double must test for null first
     * or it throws.
     */
    private Double adCodeSharePoolLimitEcpm;
    private int gdtBiddingMode;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public boolean isEnableCSJExtraParams() {
        return enableCSJExtraParams;
    }

    public void setEnableCSJExtraParams(boolean enableCSJExtraParams) {
        this.enableCSJExtraParams = enableCSJExtraParams;
    }

    public boolean isOpenADCodeSharePool() {
        return openADCodeSharePool;
    }

    public void setOpenADCodeSharePool(boolean openADCodeSharePool) {
        this.openADCodeSharePool = openADCodeSharePool;
    }

    /** The lowest eCPM an ad needs to enter the shared code pool; null for no limit. */
    public Double getAdCodeSharePoolLimitEcpm() {
        return adCodeSharePoolLimitEcpm;
    }

    public void setAdCodeSharePoolLimitEcpm(Double adCodeSharePoolLimitEcpm) {
        this.adCodeSharePoolLimitEcpm = adCodeSharePoolLimitEcpm;
    }

    public int getGdtBiddingMode() {
        return gdtBiddingMode;
    }

    public void setGdtBiddingMode(int gdtBiddingMode) {
        this.gdtBiddingMode = gdtBiddingMode;
    }
}
