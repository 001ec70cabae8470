package com.telmeno.core.base.beans.wx;

/**
 * A signed-in WeChat user, with where the platform saw the sign-in come from.
 */
public class WxUserLoginResult {

    private String userId;
    private String currentIp;
    private String currentCity;
    private String aliUserId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    /** The user's bound Alipay user id, or null when none is bound. */
    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
