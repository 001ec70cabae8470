/*
 * Records one caller's ad from prepare to show. The fields hold ids, strategy data, eCPMs and
 * outcome flags, and take() measures the time elapsed. The preparation time is fixed when the bean
 * is created, so building the bean marks the start of the interval that take() measures. Several
 * fields, such as isCache, success and the type name, have getters only and keep their Java
 * defaults through this class's methods.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * What the statistics report about a caller's ad: prepared, got and shown, with the time from prepare to get.
 */
public class StatisticsEventBean {

    /**
     * This is final and set at construction, so no method can move the start of the interval.
     */
    private final long prepareTime = System.currentTimeMillis();
    private String sessionId;
    private String adPosId;
    private String adPosName;
    private int adPosType;
    private String adPosTypeName;
    private String vAdPosId;
    private String vadPosName;
    private String adScene;
    private String crowdId;
    private String stgId;
    private String stgName;
    private double adEcpm;
    private double adEcpmReveal;
    /**
     * isCache and success have no setters. getIsCache and isSuccess therefore return false unless
     * the fields are set outside these methods.
     */
    private boolean isCache;
    private boolean fill;
    private boolean success;
    private int resultCode;
    private String resultInfo;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPosType() {
        return adPosType;
    }

    public String getAdPosTypeName() {
        return adPosTypeName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public String getAdScene() {
        return adScene;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public double getAdEcpm() {
        return adEcpm;
    }

    public void setAdEcpm(double adEcpm) {
        this.adEcpm = adEcpm;
    }

    public double getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public void setAdEcpmReveal(double adEcpmReveal) {
        this.adEcpmReveal = adEcpmReveal;
    }

    /**
     * The getter is named after the field, isCache, and returns the plain field value.
     */
    public boolean getIsCache() {
        return isCache;
    }

    public boolean isFill() {
        return fill;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    /** Milliseconds from this bean's creation, when the ad was prepared, to now. */
    public long take() {
        // The result is computed on each call and not stored, so later calls return larger values.
        // For example, a bean created at 10000 ms and read at 10350 ms gives 350. The clock is
        // wall time, so a change to the system clock between the two reads shifts the result.
        return System.currentTimeMillis() - prepareTime;
    }
}
