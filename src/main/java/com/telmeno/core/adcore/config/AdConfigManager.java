package com.telmeno.core.adcore.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.config.data.ConfigBean;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.NetUtils;
import com.telmeno.core.base.net.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfigCache;
import unnamed.AdSourceIdManager;

/**
 * Asks the ad platform for its configuration through the ad core's request queue and keeps it in
 * {@link AdConfigCache}; answers on the main thread.
 */
public final class AdConfigManager {

    /** The platform function these calls go to. */
    private static final String FUN_NAME = "config-service";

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
        request("api/config/app", null, body -> {
            ConfigBean config = null;
            try {
                config = JSON.parseObject(body, ConfigBean.class);
            } catch (RuntimeException ignored) {
            }
            if (config != null) {
                AdLoaderConfig.getInstance().update(config.getGlobalConfig());
                // The cache's keys are hidden strings that may coincide here: the source ids go last, as the
                // sources need them to start.
                AdConfigCache.putGlobalConfigBean2(config.getGlobalConfig());
                AdConfigCache.setAppSourceConfigJson(config.getAppSourceConfig());
                AdSourceIdManager.reload();
                callback.onSuccess(config);
            } else {
                callback.onFail("config unavailable");
            }
        });
    }

    /**
     * A placement's waterfall, kept in the cache; when the platform gives none, the cached one if there is one.
     */
    public void requestPositionConfig(String positionId, RequestCallback<PositionConfigBean> callback) {
        request("api/config/position", positionId, body -> {
            PositionConfigBean config = null;
            try {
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
            if (config != null && config.getAdConfig() != null && !config.getAdConfig().isEmpty()) {
                callback.onSuccess(config);
            } else {
                callback.onFail("no ad configured for placement " + positionId);
            }
        });
    }

    /**
     * Posts the app's product id (and the placement, when given) to a path of the platform's config function; the
     * answer hears the reply's body, null when the call failed.
     */
    private static void request(String path, String positionId, Response.Listener<String> answer) {
        JSONObject json = new JSONObject();
        try {
            json.put("prdid", AdConfigHolder.getPrdid());
            json.put("positionId", positionId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        BaseNetRequest.requestBuilder(AdConfigHolder.getApplication())
                .Url(NetUtils.getUrl(NetUtils.getBaseHost(), FUN_NAME, path))
                .Json(json)
                .Success(response -> answer.onResponse(response.toString()))
                .Fail(error -> answer.onResponse(null))
                .build()
                .request();
    }
}
