/*
 * Signs a user in with Alipay and binds the Alipay account to the app account, reporting through
 * an IAliCallback and recording tracking events. If an account is already bound,
 * callAliLoginAuthorize answers at once from IUserService. Otherwise it fetches an auth string
 * from the server through AliLoginNetController, runs the Alipay AuthTask on a worker thread, and
 * on a success status sends the returned ids to the server to bind. init must run first, because
 * it creates the net controller that both network steps use. Failures before binding call
 * onLoginFailure and track step 3; binding results go through bindingAliUserIdTrack.
 */
package com.telmeno.core.support.commonsdk.aliapi;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.ali.AliUserInfo;
import com.telmeno.core.base.services.IAliLoginService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.torreren.app.CryptoUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseService;
import unnamed.CompressUtils;
import unnamed.Logger;
import unnamed.AppUtils2;
import unnamed.ThreadRunner;

@Keep
public class AliLoginService extends BaseService implements IAliLoginService {
    /**
     * Log tag, decrypted once when the class loads.
     */
    private static final String TAG = CryptoUtil.decrypt("");
    /**
     * Time of the last sign request in milliseconds; 0 means no request has been made yet.
     * getAiLoginSign uses it to drop requests sent less than a second apart.
     */
    private long aiLoginTime;
    /**
     * Assigned only in init and null until then.
     */
    private AliLoginNetController aliLoginNetController;

    /**
     * Hands the auth to ThreadRunner because AuthTask.authV2 blocks until the Alipay flow returns.
     * This method returns at once, and the callback fires later from that thread or from the
     * network callbacks.
     */
    private void aliLogin(final Activity activity, final String authInfo, final IAliCallback callback) {
        final long funcStart = System.currentTimeMillis();

        ThreadRunner.runInThread(() -> authWithAlipay(activity, authInfo, callback));

        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if (useTime > 1666250770204L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * Builds the login tracking event. Step 1 marks the start of auth, 2 a successful auth status
     * and 3 a failure. userId and openId are added only when non-empty, so steps 1 and 3 carry
     * neither. On a JSONException the trace is printed and the fields put so far are still sent.
     */
    private void aliLoginTrack(final int step, final String errorMess, String userId, String openId) {
        final long funcStart = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CryptoUtil.decrypt(""), step);
            jsonObject.put(CryptoUtil.decrypt(""), errorMess);
            jsonObject.put(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(CryptoUtil.decrypt(""), userId);
            }
            if (!TextUtils.isEmpty(openId)) {
                jsonObject.put(CryptoUtil.decrypt(""), openId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdConfigHolder.track(CryptoUtil.decrypt(""), jsonObject);
        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if (useTime > 1666250770204L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * Same shape as aliLoginTrack, for the binding result, but with a success flag in place of the
     * step and without the fixed extra field. It is also used when the account was already bound.
     */
    private void bindingAliUserIdTrack(boolean isSuccessful, String errorMess, String userId, String openId) {
        final long funcStart = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CryptoUtil.decrypt(""), isSuccessful);
            jsonObject.put(CryptoUtil.decrypt(""), errorMess);
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(CryptoUtil.decrypt(""), userId);
            }
            if (!TextUtils.isEmpty(openId)) {
                jsonObject.put(CryptoUtil.decrypt(""), openId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdConfigHolder.track(CryptoUtil.decrypt(""), jsonObject);
        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if (useTime > 1666250770204L) {
            System.out.println(useTime + "");
        }
    }

    private void getAiLoginSign(final Activity activity, final IAliCallback callback) {
        final long funcStart = System.currentTimeMillis();

        // Example: a request at t=5000 sets aiLoginTime. A call at 5600 gives 600 < 1000 and is
        // dropped here without any callback, while a call at 6200 goes through. The zero check
        // always lets the first call through.
        if (aiLoginTime != 0 && System.currentTimeMillis() - aiLoginTime < 1000) {
            Logger.logi(TAG, CryptoUtil.decrypt(""));
            final long funcEnd = System.currentTimeMillis();
            long useTime = funcEnd - funcStart;
            if (useTime > 1666250770204L) {
                System.out.println(useTime + "");
            }
            return;
        }

        // The time is stored before the request is sent, so the one-second window counts from the
        // send, not from the reply.
        aiLoginTime = System.currentTimeMillis();

        aliLoginNetController.getAiLoginSign(jsonObject -> handleAiLoginSign(activity, callback, jsonObject), error -> onAiLoginSignFailure(callback, error));
        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if (useTime > 1666250770204L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * Shared end for sign failures: the caller is told first, then step 3 is tracked with the same
     * message.
     */
    private void loginSignFailure(final String message, final IAliCallback callback) {
        final long funcStart = System.currentTimeMillis();

        callback.onLoginFailure(message);
        aliLoginTrack(3, message, null, null);
        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if (useTime > 1666250770204L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * Saves the Alipay user id to the account, then reports success with an AliUserInfo that
     * carries only that id.
     */
    private void onBindAliSuccess(String userId, IAliCallback callback, String openId, JSONObject jsonObject) {
        final long funcStart = System.currentTimeMillis();

        ServiceLocator.getService(IUserService.class).saveAliInfoToAccount(userId);
        AliUserInfo wxUserInfo = new AliUserInfo();
        wxUserInfo.setAliUserId(userId);
        callback.onLoginSuccessful(wxUserInfo);
        String message = CryptoUtil.decrypt("");
        Logger.logi(TAG, message);
        bindingAliUserIdTrack(true, message, userId, openId);
        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if (useTime > 1666250770204L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * The sign field holds compressed text, which is decompressed before it is used as the
     * AuthTask auth string. A null reply, a reply without the field, or a JSONException on reading
     * it all end in loginSignFailure.
     */
    private void handleAiLoginSign(final Activity activity, final IAliCallback callback, JSONObject jsonObject) {
        final long funcStart = System.currentTimeMillis();

        try {
            if (jsonObject != null && jsonObject.has(CryptoUtil.decrypt(""))) {
                aliLogin(activity, CompressUtils.decompress(jsonObject.getString(CryptoUtil.decrypt(""))), callback);
            } else {
                loginSignFailure(CryptoUtil.decrypt(""), callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loginSignFailure(CryptoUtil.decrypt(""), callback);
        }
        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if (useTime > 1666250770204L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * Runs on the worker thread, so failure callbacks from here arrive on that thread as well.
     */
    private void authWithAlipay(Activity activity, String authInfo, final IAliCallback callback) {
        final long funcStart = System.currentTimeMillis();

        try {
            //检查支付宝sdk是否存在
            Class.forName(CryptoUtil.decrypt(""));
            // A missing SDK class throws ClassNotFoundException at the lookup just above, which
            // skips to the catch before any tracking. Both branches here track step 1; only the
            // message depends on whether the Alipay app is installed.
            if (AppUtils2.isInstallAlipay(activity.getApplicationContext())) {
                aliLoginTrack(1, CryptoUtil.decrypt(""), null, null);
            } else {
                aliLoginTrack(1, CryptoUtil.decrypt(""), null, null);
            }
            AuthTask authTask = new AuthTask(activity);
            // authV2 blocks until the user completes or leaves the Alipay flow and returns the
            // result as a map, which AliAuthResult parses.
            Map<String, String> result = authTask.authV2(authInfo, true);
            AliAuthResult authResult = new AliAuthResult(result, true);
            String resultStatus = authResult.getResultStatus();
            Logger.logi(TAG, CryptoUtil.decrypt("") + resultStatus);
            // Only one status counts as success. For any other status the caller gets the status
            // appended to a message, while the tracked message also includes the memo.
            if (CryptoUtil.decrypt("").equals(resultStatus)) {
                String openId = authResult.getAlipayOpenId();
                String userId = authResult.getUserId();
                // Binding starts only after step 2 is tracked, and its outcome arrives through the
                // net controller's callbacks.
                aliLoginTrack(2, CryptoUtil.decrypt(""), userId, openId);
                //绑定支付宝账号

                aliLoginNetController.bindAli(openId, userId, jsonObject -> onBindAliSuccess(userId, callback, openId, jsonObject), error -> onBindAliFailure(callback, userId, openId, error));
            } else {
                String message = String.format(CryptoUtil.decrypt(""), resultStatus, authResult.getMemo());
                callback.onLoginFailure(CryptoUtil.decrypt("") + resultStatus);
                aliLoginTrack(3, message, null, null);
            }
        } catch (ClassNotFoundException e) {
            String message = CryptoUtil.decrypt("");
            callback.onLoginFailure(message);
            aliLoginTrack(3, message, null, null);
        }
        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if (useTime > 1666250770204L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * Passes the Volley error text to the caller and tracks a failed binding with the ids that
     * auth returned.
     */
    private void onBindAliFailure(IAliCallback callback, String userId, String openId, VolleyError error) {
        final long funcStart = System.currentTimeMillis();

        String info = CryptoUtil.decrypt("") + error.toString();

        Logger.logi(TAG, info);
        callback.onLoginFailure(info);
        bindingAliUserIdTrack(false, info, userId, openId);
        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if (useTime > 1666250770204L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * The Volley error is not passed on; the caller gets a fixed message through loginSignFailure.
     */
    private void onAiLoginSignFailure(IAliCallback callback, VolleyError error) {
        final long funcStart = System.currentTimeMillis();

        loginSignFailure(CryptoUtil.decrypt(""), callback);
        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if (useTime > 1666250770204L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * When an account is already bound, success is reported from the stored id without contacting
     * Alipay or the server, and the bound result is tracked.
     */
    @Override
    public void callAliLoginAuthorize(Activity activity, IAliCallback callback) {
        final long funcStart = System.currentTimeMillis();

        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService.hasBindAliInfo()) {
            bindingAliUserIdTrack(true, CryptoUtil.decrypt(""), userService.getWxUserInfo().getAliUserId(), null);
            AliUserInfo wxUserInfo = new AliUserInfo();
            wxUserInfo.setAliUserId(userService.getWxUserInfo().getAliUserId());
            callback.onLoginSuccessful(wxUserInfo);
            final long funcEnd = System.currentTimeMillis();
            long useTime = funcEnd - funcStart;
            if (useTime > 1666250770204L) {
                System.out.println(useTime + "");
            }
            return;
        }
        getAiLoginSign(activity, callback);
        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if (useTime > 1666250770204L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * The controller is built from mApplication after super.init. This must run before any login,
     * because getAiLoginSign and authWithAlipay use the controller.
     */
    @Override
    public void init(Application application) {
        final long funcStart = System.currentTimeMillis();
        super.init(application);
        aliLoginNetController = new AliLoginNetController(mApplication);
        final long funcEnd = System.currentTimeMillis();
        long useTime = funcEnd - funcStart;
        if (useTime > 1666250770204L) {
            System.out.println(useTime + "");
        }
    }
}
