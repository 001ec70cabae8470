/*
 * Adapts the Xiaoman scene SDK to the content module framework. nativeInit reads the app key and
 * secret from the content key config and starts XMSdk, and loadEntrance and loadFragment build
 * scene objects after checkInit. getUserId supplies the id the scene fragment passes to the SDK,
 * preferring the logged-in Wx user's id and falling back to the Android ID. The version code it
 * reports comes from this module's BuildConfig.
 */
package com.telmeno.core.contentsdk.xiaoman.scene;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.bx.xmsdk.XMSdk;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ContentSdkConfig;
import com.telmeno.core.contentsdk.base.SdkConfig;
import com.telmeno.core.contentsdk.base.module.AbstractModule;
import com.telmeno.core.contentsdk.base.module.IXiaomanSceneModule;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntrance;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.torreren.app.CryptoUtil;

import unnamed.DeviceInfo;

public final class XiaomanModule extends AbstractModule implements IXiaomanSceneModule {
    public static final String TAG = CryptoUtil.decrypt("");

    /**
     * Needs an IUserService from ServiceLocator; when no Wx user info is present, a user who has
     * not logged in is identified by the device's Android ID instead.
     */
    public static String getUserId() {
        IUserService userService = ServiceLocator.getService(IUserService.class);
        WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
        String userId;
        if (wxUserInfo == null) {
            userId = DeviceInfo.getAndroidId(userService.getApplicationContext());
        } else {
            userId = wxUserInfo.getUserId();
        }
        return userId;
    }

    @Override public XiaomanEntrance loadEntrance(String placeId) {
        // checkInit runs before each scene object is built.
        checkInit();
        return new MaterialSceneEntrance(placeId);
    }

    @Override public XiaomanFragment loadFragment(Activity activity, String placeId, String type, String awardToast) {
        checkInit();
        return new XiaomanSceneFragment(activity, placeId, type, awardToast);
    }

    @Override public boolean nativeInit(Application application, SdkConfig sdkConfig) {
        // The SDK's debug mode follows the ad core's debug flag.
        XMSdk.setDebug(AdConfigHolder.isDebug());
        String appID = null, appSecret = null;
        ContentSdkConfig contentKeyConfig = mContentParams.getContentKeyConfig();
        if (contentKeyConfig != null) {
            appID = contentKeyConfig.getXiaomanSceneAppKey();
            appSecret = contentKeyConfig.getXiaomanSceneSecretKey();
        }
        // Key and secret must both be non-empty; otherwise the module reports itself as not
        // supported, returns false and leaves mInit unchanged.
        if (contentKeyConfig == null || TextUtils.isEmpty(appID) || TextUtils.isEmpty(appSecret)) {
            ContentLogger.notSupport(TAG, CryptoUtil.decrypt(""));
            return false;
        }
        // Initialization uses the stored mApplication rather than the application parameter, and
        // mInit is set only after XMSdk.init returns.
        XMSdk.init(mApplication, appID, appSecret);
        mInit = true;
        return true;
    }

    @Override public String codeName() {
        return CryptoUtil.decrypt("");
    }

    @Override public int getCode() {
        return BuildConfig.VERSION_CODE;
    }
}
