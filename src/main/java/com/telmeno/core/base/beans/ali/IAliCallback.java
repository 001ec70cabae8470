package com.telmeno.core.base.beans.ali;

/**
 * The outcome of an Alipay sign-in.
 */
public interface IAliCallback {

    void onLoginSuccessful(AliUserInfo userInfo);

    void onLoginFailure(String message);
}
