package com.telmeno.core.base.services;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;

/**
 * The signed-in user as the ad core knows it; registered by the part that signs users in.
 */
public interface IUserService {

    WxUserLoginResult getWxUserInfo();

    /** Whether the user has an Alipay account bound. */
    boolean hasBindAliInfo();

    /** Keeps the Alipay user id just bound with the user's account. */
    void saveAliInfoToAccount(String aliUserId);
}
