package com.telmeno.core.base.beans.ali;

/**
 * The Alipay account bound to the user.
 */
public class AliUserInfo {

    private String aliUserId;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
