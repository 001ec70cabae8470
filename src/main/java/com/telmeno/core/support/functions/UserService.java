package com.telmeno.core.support.functions;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.NetHeaderUtils;
import com.telmeno.core.base.net.NetUtils;
import com.telmeno.core.base.services.IUserService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad core's signed-in user: the one the platform signs in by the device's request head, with the Alipay account
 * bound to it.
 */
public class UserService implements IUserService {

    /** The platform function these calls go to. */
    private static final String FUN_NAME = "user-service";

    private final Application application;

    private volatile WxUserLoginResult user;

    public UserService(Application application) {
        this.application = application;
    }

    /** The signed-in user; null before a sign-in or a binding. */
    @Override
    public WxUserLoginResult getWxUserInfo() {
        return user;
    }

    @Override
    public boolean hasBindAliInfo() {
        WxUserLoginResult current = user;
        return current != null && !TextUtils.isEmpty(current.getAliUserId());
    }

    @Override
    public synchronized void saveAliInfoToAccount(String aliUserId) {
        if (user == null) {
            user = new WxUserLoginResult();
        }
        user.setAliUserId(aliUserId);
    }

    /** Signs the device's user in by its request head; an Alipay account bound before stays with the user. */
    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("phead", NetHeaderUtils.getPheadJson(application));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        BaseNetRequest.requestBuilder(application)
                .Url(NetUtils.getUrl(NetUtils.getBaseHost(), FUN_NAME, "api/user/loginByAdHead"))
                .Json(json)
                .Success(response -> {
                    WxUserLoginResult signedIn = JSON.parseObject(response.toString(), WxUserLoginResult.class);
                    synchronized (this) {
                        if (user != null && TextUtils.isEmpty(signedIn.getAliUserId())) {
                            signedIn.setAliUserId(user.getAliUserId());
                        }
                        user = signedIn;
                    }
                    listener.onResponse(signedIn);
                })
                .Fail(errorListener)
                .build()
                .request();
    }

    @Override
    public Context getApplicationContext() {
        return application;
    }
}
