package com.telmeno.core.base.services;

import android.content.Context;

import com.android.volley.Response;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;

/**
 * The signed-in user as the ad core knows it; the ad core registers its own at init.
 */
public interface IUserService {

    WxUserLoginResult getWxUserInfo();

    /** Whether the user has an Alipay account bound. */
    boolean hasBindAliInfo();

    /** Keeps the Alipay user id just bound with the user's account. */
    void saveAliInfoToAccount(String aliUserId);

    /** Signs the device's user in by its request head; the listener hears the signed-in user. */
    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    Context getApplicationContext();
}
