package com.telmeno.core.adcore.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.config.data.ConfigBean;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.net.RequestCallback;

import adplatform.AdPlatformServer;
import unnamed.AdConfigCache;
import unnamed.AdSourceIdManager;
import unnamed.ThreadUtil;

/**
 * Fetches the ad platform's configuration off the main thread and keeps it in {@link AdConfigCache}; answers on the
 * main thread.
 */
public final class AdConfigManager {

    private static volatile AdConfigManager instance;

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    /** The app's configuration; its ad source ids go to {@link AdSourceIdManager}. */
    public void requestConfig(RequestCallback<ConfigBean> callback) {
        ThreadUtil.runInGlobalWorkThread(() -> {
            ConfigBean config = null;
            try {
                config = JSON.parseObject(AdPlatformServer.config(AdConfigHolder.getPrdid()), ConfigBean.class);
            } catch (RuntimeException ignored) {
            }
            if (config != null) {
                AdLoaderConfig.getInstance().update(config.getGlobalConfig());
                // The cache's keys are hidden strings that may coincide here: the source ids go last, as the
                // sources need them to start.
                AdConfigCache.putGlobalConfigBean2(config.getGlobalConfig());
                AdConfigCache.setAppSourceConfigJson(config.getAppSourceConfig());
                AdSourceIdManager.reload();
            }
            ConfigBean result = config;
            ThreadUtil.runInUIThread(() -> {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFail("config unavailable");
                }
            });
        });
    }

    /**
     * A placement's waterfall, kept in the cache; when the platform gives none, the cached one if there is one.
     */
    public void requestPositionConfig(String positionId, RequestCallback<PositionConfigBean> callback) {
        ThreadUtil.runInGlobalWorkThread(() -> {
            PositionConfigBean config = null;
            try {
                String body = AdPlatformServer.positionConfig(AdConfigHolder.getPrdid(), positionId);
                if (!TextUtils.isEmpty(body)) {
                    config = JSON.parseObject(body, PositionConfigBean.class);
                }
            } catch (RuntimeException ignored) {
            }
            if (config != null) {
                AdConfigCache.putAdRule(positionId, config);
            } else {
                config = AdConfigCache.getAdRule(positionId);
            }
            PositionConfigBean result = config;
            ThreadUtil.runInUIThread(() -> {
                if (result != null && result.getAdConfig() != null && !result.getAdConfig().isEmpty()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFail("no ad configured for placement " + positionId);
                }
            });
        });
    }
}
