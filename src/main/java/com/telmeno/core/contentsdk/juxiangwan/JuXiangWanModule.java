/*
 * Connects a rewarded content SDK, driven through TooMeeManager, to the module framework.
 * setShowModule must run before nativeInit, which fails while no label is stored. nativeInit picks
 * a device identifier according to the Android version and granted permissions, then passes it to
 * initTooMee, which builds an options string and initialises the SDK. initTooMee also reads
 * sceneConfig and the key config, so both must be in place by then. startSdk stores the scene
 * config, checks it, the token and init state, then starts the SDK and reports the result to the
 * stored listener.
 */
package com.telmeno.core.contentsdk.juxiangwan;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ContentSdkConfig;
import com.telmeno.core.contentsdk.base.SdkConfig;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.module.AbstractModule;
import com.telmeno.core.contentsdk.base.module.IJuXiangWanSceneModule;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanLabel;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.ResultCallback;
import com.toomee.mengplus.manager.TooMeeManager;
import com.torreren.app.CryptoUtil;

import unnamed.DeviceInfo;
import unnamed.EventTracker;

public final class JuXiangWanModule extends AbstractModule implements IJuXiangWanSceneModule {

    private static final String TAG = CryptoUtil.decrypt("");

    private ResultCallback listener;
    private SceneConfig sceneConfig;
    private JuXiangWanLabel showLabel;

    @Override
    public void setShowModule(JuXiangWanLabel showLabel) {
        
        this.showLabel = showLabel;
        // The catch-all label is turned into the combined label, so initTooMee never sends "all"
        // itself.
        if(showLabel == JuXiangWanLabel.all) {
            this.showLabel = JuXiangWanLabel.isfast_ispuzzle_isfish_ismobile;
        }
        
    }
    private void initTooMee(String imei, String oaid) {
        
        // Each identifier block is added only when its value is non-empty, and the label block is
        // always added last. showLabel is non-null here because nativeInit returns early
        // otherwise.
        StringBuffer sb = new StringBuffer();
        if(!TextUtils.isEmpty(imei)) {
            
            sb.append(CryptoUtil.decrypt(""));
            sb.append(CryptoUtil.decrypt(""));
            sb.append(imei);
            sb.append(CryptoUtil.decrypt(""));
        }
        if(!TextUtils.isEmpty(oaid)) {
            
            sb.append(CryptoUtil.decrypt(""));
            sb.append(CryptoUtil.decrypt(""));
            sb.append(oaid);
            sb.append(CryptoUtil.decrypt(""));
        }
        sb.append(CryptoUtil.decrypt(""));
        sb.append(CryptoUtil.decrypt(""));
        sb.append(showLabel.toString());
        
        ContentLogger.e(TAG,CryptoUtil.decrypt("")+sceneConfig.getPlaceId());
        ContentLogger.e(TAG,CryptoUtil.decrypt("")+ DeviceInfo.getAndroidId(mApplication));
        // The token itself is not written to the log
        ContentLogger.e(TAG,CryptoUtil.decrypt(""));
        ContentLogger.e(TAG,CryptoUtil.decrypt("")+sb.toString());
        
        // The final argument is passed as null, and the token comes from the content key config.
        TooMeeManager.init(mApplication, sceneConfig.getPlaceId(), DeviceInfo.getAndroidId(mApplication),getKeyConfig().getJuxiangwanToken(), sb.toString(), null);

    
    }
    @Override
    public boolean nativeInit(Application app, SdkConfig config) {
        
        if(this.showLabel == null) {
            
            ContentLogger.e(TAG,CryptoUtil.decrypt(""));
            return false;
        }

        // Below API 23 there are no runtime permissions, so the IMEI is read directly and init
        // succeeds without any check.
        if (Build.VERSION.SDK_INT < 23) {
            ContentLogger.e(TAG,CryptoUtil.decrypt(""));
            initTooMee(DeviceInfo.getIMEI(app), null);
            return true;
        }
       
        // From API 23 on, this permission must be granted or init reports failure and the SDK is
        // never initialised.
        if (ContextCompat.checkSelfPermission(app, CryptoUtil.decrypt("")) !=  PackageManager.PERMISSION_GRANTED) {
            ContentLogger.e(TAG,CryptoUtil.decrypt(""));
            return false;
        }
        // On API 29 and above the OAID from AdConfigHolder replaces the IMEI, and an empty OAID
        // makes init fail.
        if (Build.VERSION.SDK_INT >= 29) {
            String oaid = AdConfigHolder.getMdidInfo().getOaid();
            ContentLogger.e(TAG,CryptoUtil.decrypt("")+oaid);
            if(TextUtils.isEmpty(oaid)) {
                ContentLogger.e(TAG, CryptoUtil.decrypt(""));
                return false;
            }
            initTooMee(null,oaid);

        } else {
            // On API 23 to 28 a second permission is also required before the IMEI is read.
            if (ContextCompat.checkSelfPermission(app, CryptoUtil.decrypt("")) !=  PackageManager.PERMISSION_GRANTED) {
                ContentLogger.e(TAG,CryptoUtil.decrypt(""));
                return false;
            }
            initTooMee(DeviceInfo.getIMEI(app), null);

        }
        return true;
    }
    @Override
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
    
    @Override
    public void startSdk(Activity activity,SceneConfig sceneConfig) {
    
        // The config is stored before it is checked, so a null argument still replaces any earlier
        // one. The listener is used without a null check, so setListener must be called first.
        this.sceneConfig = sceneConfig;
        if (sceneConfig == null || TextUtils.isEmpty(sceneConfig.getPlaceId())) {
            listener.onError(CryptoUtil.decrypt(""));
            return;
        }
        // mContentParams is checked first because getKeyConfig dereferences it.
        if (mContentParams == null || getKeyConfig() == null || TextUtils.isEmpty(getKeyConfig().getJuxiangwanToken())) {
            listener.onError(CryptoUtil.decrypt(""));
            return;
        }
        if(!checkInit()) {
            listener.onError(CryptoUtil.decrypt(""));
            return;
        }
        // The SDK is started before the event is sent and success is reported, and only after all
        // three checks pass.
        TooMeeManager.start(activity);
        EventTracker.newRequest(CryptoUtil.decrypt("")).config(sceneConfig).request();
        listener.onSuccess();
    
    }
    private ContentSdkConfig getKeyConfig(){
    
        return mContentParams.getContentKeyConfig();
    
    }
    
    @Override
    public String codeName() {
        
        return CryptoUtil.decrypt("");
    }
    @Override
    public int getCode() {
        // Reports this module's build version code, 221.
        return BuildConfig.VERSION_CODE;
    }
}
