package com.telmeno.core.support.commonsdk.aliapi;

import android.app.Application;

import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.NetUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform's Alipay sign-in calls: the signed request that opens Alipay's sign-in, and the binding of the
 * Alipay account that signed in to the user.
 */
public class AliLoginNetController {

    /** The platform function these calls go to. */
    private static final String FUN_NAME = "user-service";

    private final Application context;

    public AliLoginNetController(Application application) {
        this.context = application;
    }

    private String url(String path) {
        return NetUtils.getUrl(NetUtils.getBaseHost(), FUN_NAME, path);
    }

    /** The compressed Alipay sign-in request the platform signed. */
    public void getAiLoginSign(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        BaseNetRequest.requestBuilder(context)
                .Url(url("api/ali/loginSign"))
                .Json(new JSONObject())
                .Success(success)
                .Fail(fail)
                .build()
                .request();
    }

    public void bindAli(String openId, String userId, Response.Listener<JSONObject> success,
                        Response.ErrorListener fail) {
        JSONObject json = new JSONObject();
        try {
            json.put("openId", openId);
            json.put("userId", userId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        BaseNetRequest.requestBuilder(context)
                .Url(url("api/ali/bind"))
                .Json(json)
                .Success(success)
                .Fail(fail)
                .build()
                .request();
    }
}
