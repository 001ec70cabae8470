/*
 * Gathers what the statistics report for one request of one ad source, as private fields read
 * through getters. Only some fields have setters. The rest have no writer among this class's
 * methods, so a bean filled only through setters shows them as null, 0 or false. No method
 * validates input, derives one field from another, or keeps related fields consistent. Each value
 * is exactly what was last set, so whoever fills the bean must keep related pairs, such as times
 * and takes, in step.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

import org.json.JSONObject;

/**
 * What the ad statistics report about one ad request of one ad source, filled as the request goes on.
 */
public class StatisticsAdBean {

    /**
     * There are three separate session ids, and only sessionId and sourceSessionId have setters.
     * reqSessionId can't be written through this class's methods.
     */
    private String sessionId;
    private String reqSessionId;
    private String sourceSessionId;
    /**
     * positionId and adPosId are independent strings with their own setters. Setting one leaves
     * the other unchanged.
     */
    private String positionId;
    private String adPosId;
    private String adPosDbId;
    private String adPosName;
    private String vAdPosId;
    private String vAdPosName;
    /**
     * The position type code and its name are both get-only and unlinked. A code of 0 with a null
     * name is what a bean built through the setters carries.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String placementId;
    private String placementRequestId;
    /**
     * csjRequestId is stored apart from placementRequestId, and neither setter touches the other
     * field.
     */
    private String csjRequestId;
    private String sourceId;
    /**
     * adType and adStyle have setters, but adStyleName does not. A setAdStyle call leaves the name
     * at whatever it was.
     */
    private int adType;
    private int adStyle;
    private String adStyleName;
    private String adMode;
    private String adModule;
    private String adModuleName;
    private String loadMode;
    /**
     * priority and weight are get-only ints, so an unset value and a real 0 read the same.
     */
    private int priority;
    private int weight;
    /**
     * adEcpm and adEcpmReveal are separate doubles with separate setters. Setting one leaves the
     * other as it was.
     */
    private double adEcpm;
    private double adEcpmReveal;
    /**
     * ecpmLimit is a primitive double, so "no limit" can't be told apart from a limit of 0.0 here.
     */
    private double ecpmLimit;
    private int showLimit;
    private String stgId;
    private String stgName;
    private String stgType;
    private String crowdId;
    private boolean useLocalStg;
    private int configResultCode;
    private String configResultMessage;
    private int unitRequestNum;
    private String unitRequestType;
    /**
     * The bean does not derive adRequestTake from these two times; each of the three is stored as
     * given. For example, a start of 1000 and a finish of 1800 leave adRequestTake at 0 until
     * setAdRequestTake(800) is called.
     */
    private long startRequestTime;
    private long finishRequestTime;
    private long adRequestTake;
    /**
     * These durations have getters but no setters, so through this class's methods they stay 0.
     */
    private long adImpressionTake;
    private long adClickTake;
    private long adCloseTake;
    private long adRewardTake;
    private long adRewardCloseTake;
    private long cacheTake;
    private long stratifyBestWaiting;
    /**
     * The impression order and daily and total counts are get-only, and nothing here increments
     * them.
     */
    private int impressionOrder;
    private String impressionType;
    private int todayImpTimes;
    private int totalImpTimes;
    private String fillType;
    private String fillAdpos;
    private int fillCount;
    private String adpoolAdposId;
    /**
     * The ad-pool eCPMs are primitive doubles, read back as 0.0 when never filled.
     */
    private double adPoolCachePlacementEcpm;
    private double winAdPoolCachePlacementEcpm;
    /**
     * The cache* and current* fields form two parallel sets of placement id, source id, eCPM and
     * priority. All of them are get-only.
     */
    private String cachePlacementId;
    private String cacheSourceId;
    private double cachePlacementEcpm;
    private int cachePlacementPriority;
    private String currentPlacementId;
    private String currentSourceId;
    private double currentPlacementEcpm;
    private int currentPlacementPriority;
    /**
     * promotionPrdEcpm is boxed, so its getter can return null. Unboxing it into a double throws
     * in that case.
     */
    private Double promotionPrdEcpm;
    private String mediation;
    private String mediationId;
    private int adSdkVersionCode;
    private String adSdkVersionName;
    private String limitStg;
    private int limitType;
    /**
     * The two limit lists are held by reference. Their setters keep the caller's list, not a copy,
     * so later changes to that list show through the getters.
     */
    private java.util.List<String> limitAdId;
    private java.util.List<String> limitPlatform;
    /**
     * The ad's content fields each have a plain setter, and none of them is trimmed or checked for
     * null.
     */
    private String adTitle;
    private String adDesc;
    private String adAppName;
    private String adAppPackageName;
    private String adAppDeveloperName;
    private String advertiser;
    private String aderIds;
    /**
     * The setter stores the given class name as it is, with no check of its form.
     */
    private String adReflectionAbnormalClassName;
    private boolean install;
    private boolean openShare;
    private boolean sourceRequestUpload;
    /**
     * The JSON object has a getter but no setter. The getter hands out the stored object itself,
     * so a caller's edits change the bean.
     */
    private JSONObject eventDataJsonObject;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * There is no matching setter, so through this class's methods this returns null.
     */
    public String getReqSessionId() {
        return reqSessionId;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public void setSourceSessionId(String sourceSessionId) {
        this.sourceSessionId = sourceSessionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getvAdPosId() {
        return vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    public String getCsjRequestId() {
        return csjRequestId;
    }

    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public String getAdStyleName() {
        return adStyleName;
    }

    public String getAdMode() {
        return adMode;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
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

    public double getEcpmLimit() {
        return ecpmLimit;
    }

    public int getShowLimit() {
        return showLimit;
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

    public String getStgType() {
        return stgType;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public boolean isUseLocalStg() {
        return useLocalStg;
    }

    public int getConfigResultCode() {
        return configResultCode;
    }

    public String getConfigResultMessage() {
        return configResultMessage;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public void setStartRequestTime(long startRequestTime) {
        this.startRequestTime = startRequestTime;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    public void setFinishRequestTime(long finishRequestTime) {
        this.finishRequestTime = finishRequestTime;
    }

    public long getAdRequestTake() {
        return adRequestTake;
    }

    /**
     * Stores the given duration as it is. It is not compared with or computed from the start and
     * finish times.
     */
    public void setAdRequestTake(long adRequestTake) {
        this.adRequestTake = adRequestTake;
    }

    public long getAdImpressionTake() {
        return adImpressionTake;
    }

    public long getAdClickTake() {
        return adClickTake;
    }

    public long getAdCloseTake() {
        return adCloseTake;
    }

    public long getAdRewardTake() {
        return adRewardTake;
    }

    public long getAdRewardCloseTake() {
        return adRewardCloseTake;
    }

    public long getCacheTake() {
        return cacheTake;
    }

    public long getStratifyBestWaiting() {
        return stratifyBestWaiting;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public String getImpressionType() {
        return impressionType;
    }

    public int getTodayImpTimes() {
        return todayImpTimes;
    }

    public int getTotalImpTimes() {
        return totalImpTimes;
    }

    public String getFillType() {
        return fillType;
    }

    public String getFillAdpos() {
        return fillAdpos;
    }

    public int getFillCount() {
        return fillCount;
    }

    public String getAdpoolAdposId() {
        return adpoolAdposId;
    }

    public double getAdPoolCachePlacementEcpm() {
        return adPoolCachePlacementEcpm;
    }

    public double getWinAdPoolCachePlacementEcpm() {
        return winAdPoolCachePlacementEcpm;
    }

    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    public int getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    public int getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    /**
     * This can return null. A caller that needs a number has to handle that before unboxing.
     */
    public Double getPromotionPrdEcpm() {
        return promotionPrdEcpm;
    }

    public String getMediation() {
        return mediation;
    }

    public String getMediationId() {
        return mediationId;
    }

    public int getAdSdkVersionCode() {
        return adSdkVersionCode;
    }

    public String getAdSdkVersionName() {
        return adSdkVersionName;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public java.util.List<String> getLimitAdId() {
        return limitAdId;
    }

    /**
     * Keeps the reference passed in. A null argument clears the field, and getLimitAdId then
     * returns null.
     */
    public void setLimitAdId(java.util.List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public java.util.List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(java.util.List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public String getAdAppName() {
        return adAppName;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public String getAdAppDeveloperName() {
        return adAppDeveloperName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getAderIds() {
        return aderIds;
    }

    public String getAdReflectionAbnormalClassName() {
        return adReflectionAbnormalClassName;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    public boolean isInstall() {
        return install;
    }

    public boolean isOpenShare() {
        return openShare;
    }

    public boolean isSourceRequestUpload() {
        return sourceRequestUpload;
    }

    /**
     * Returns the stored object, not a copy. Changes made through it stay in this bean.
     */
    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }
}
