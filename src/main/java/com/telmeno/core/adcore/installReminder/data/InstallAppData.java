/*
 * A mutable record of one app downloaded through an ad, filled through setters and read through
 * getters; each field is a string that stays null until set, and nothing checks its value.
 */
package com.telmeno.core.adcore.installReminder.data;

/**
 * An app that an ad downloaded, waiting to be installed: where it came from and where its file lies.
 */
public class InstallAppData {

    private String adPlacement;
    private String adResourceId;
    private String adSource;
    private String adType;
    private String packageName;
    private String filePath;
    /**
     * Stored as free text; this class enforces no set of values and no order of changes.
     */
    private String installState;

    public String getAdPlacement() {
        return adPlacement;
    }

    public void setAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
    }

    public String getAdResourceId() {
        return adResourceId;
    }

    public void setAdResourceId(String adResourceId) {
        this.adResourceId = adResourceId;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getInstallState() {
        return installState;
    }

    public void setInstallState(String installState) {
        this.installState = installState;
    }

    @Override
    public String toString() {
        // Joins six fields with single spaces, source first and install state last, and leaves out
        // adType; an unset field prints as null, so a fresh record gives six null words.
        return adSource + " " + adPlacement + " " + adResourceId + " " + packageName + " " + filePath + " " + installState;
    }
}
