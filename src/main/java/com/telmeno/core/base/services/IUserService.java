package com.telmeno.core.base.services;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;

/**
 * The signed-in user as the ad core knows it; registered by the part that signs users in.
 */
public interface IUserService {

    WxUserLoginResult getWxUserInfo();
}
