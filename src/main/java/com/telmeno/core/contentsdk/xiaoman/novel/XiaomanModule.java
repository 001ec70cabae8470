/*
 * Plugs the novel SDK into the content module system. nativeInit starts the SDK with the
 * configured key pair and registers the WebActivity timer. loadNovel hands the caller a loader
 * once initialisation has succeeded.
 */
package com.telmeno.core.contentsdk.xiaoman.novel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.telmeno.core.contentsdk.base.SdkConfig;
import com.telmeno.core.contentsdk.base.ContentSdkConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.module.AbstractModule;
import com.telmeno.core.contentsdk.base.module.NovelModule;
import com.torreren.app.CryptoUtil;

import iwangzha.com.novel.manager.NovelSdk;

import unnamed.AdLoadListener;
import unnamed.AdLoadParams;

/**
 * 小满小说模块
 *
 */
public final class XiaomanModule extends AbstractModule implements NovelModule {
  @Override
  public boolean nativeInit(Application application, SdkConfig sdkConfig) {
    // Returns false without touching the SDK when any input, the key config, or either key is
    // missing or empty.
    if (application == null || sdkConfig == null) {
      return false;
    }
    ContentSdkConfig contentSdkConfig = sdkConfig.getContentKeyConfig();
    if (contentSdkConfig == null) {
      return false;
    }
    String appKey = contentSdkConfig.getXiaomanContentAppKey();
    String appSecret = contentSdkConfig.getXiaomanContentSecretKey();
    if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
      return false;
    }
    NovelSdk.init(application, appKey, appSecret);
    NovelSdk.setDebug(sdkConfig.isDebug());
    // Each successful call registers another timer instance. The timer takes its config from
    // WebActivityTimer.setConfig, not from here.
    application.registerActivityLifecycleCallbacks(new WebActivityTimer());
    return true;
  }

  @Override
  public void loadNovel(Activity activity, AdLoadParams adLoadParams, ContentConfig contentConfig) {
    if (!checkInit()) {
      return;
    }
    AdLoadListener adLoadListener = adLoadParams.getListener();
    // Without a listener nobody can receive the loader, so none is created.
    if (adLoadListener == null) {
      return;
    }
    adLoadListener.onLoaded(new XiaomanNovelLoader(activity, adLoadParams, contentConfig));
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
