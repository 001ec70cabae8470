package com.telmeno.core.adcore.core;

/**
 * The app's settings for the ad core, handed to {@link AdConfigHolder#init}.
 */
public class AdCoreParams {

    private String prdid;
    private String appName;
    private String csjAppId;
    private String rewardUnit;
    private Class<?> launchPageChecker;
    private boolean debug;
    private int netMode = 1;
    private boolean disableAndroidId;
    private boolean supportGroupPackages;
    private Class<?> mainActivityClass;
    private String appVersion;
    private int appVersionCode;
    private String activityChannel;
    private String kuaiShouAppId;

    /** The app's product id on the ad platform. */
    public String getPrdid() {
        return prdid;
    }

    public void setPrdid(String prdid) {
        this.prdid = prdid;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /** The app id on the Pangle (CSJ) network, used when the platform's source configuration names none. */
    public String getCsjAppId() {
        return csjAppId;
    }

    public void setCsjAppId(String csjAppId) {
        this.csjAppId = csjAppId;
    }

    /** The name of the app's reward unit, as its texts name it. */
    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    /** The app's check of its launch page (a LaunchPageChecker), made when first asked; null for none. */
    public Class<?> getLaunchPageChecker() {
        return launchPageChecker;
    }

    public void setLaunchPageChecker(Class<?> launchPageChecker) {
        this.launchPageChecker = launchPageChecker;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** 1 for the platform's production servers, any other value for its test servers. */
    public int getNetMode() {
        return netMode;
    }

    public void setNetMode(int netMode) {
        this.netMode = netMode;
    }

    public boolean isDisableAndroidId() {
        return disableAndroidId;
    }

    public void setDisableAndroidId(boolean disableAndroidId) {
        this.disableAndroidId = disableAndroidId;
    }

    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    public void setSupportGroupPackages(boolean supportGroupPackages) {
        this.supportGroupPackages = supportGroupPackages;
    }

    /** The app's main page, which a launch may open first. */
    public Class<?> getMainActivityClass() {
        return mainActivityClass;
    }

    public void setMainActivityClass(Class<?> mainActivityClass) {
        this.mainActivityClass = mainActivityClass;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    /** The channel of the campaign the app was installed from. */
    public String getActivityChannel() {
        return activityChannel;
    }

    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    /** The app id on the Kuaishou network. */
    public String getKuaiShouAppId() {
        return kuaiShouAppId;
    }

    public void setKuaiShouAppId(String kuaiShouAppId) {
        this.kuaiShouAppId = kuaiShouAppId;
    }
}
