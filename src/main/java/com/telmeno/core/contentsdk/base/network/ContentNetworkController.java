/*
 * Builds the requests that fetch content platform settings and platform keys from the server, and
 * tags their outcomes with a per-instance session id. getContentConfig posts a version and binds
 * the JSON reply into a ContentConfig, sending a tracking event on failure, on an empty reply and
 * on success. getContentKeyConfig posts a header, RSA-decrypts one string field of the reply and
 * parses it into ContentPlatformKey entries keyed by platform plus platform type. The static
 * update runs that key request through ThreadRunner2 and stores the resulting map in
 * PlatformKeyStore. getContentConfig must run before apiPath holds a value, and response mappers
 * read sessionId and apiPath when the response arrives, not when the request is built.
 */
package com.telmeno.core.contentsdk.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.contentsdk.base.ContentErrors;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ReportUtils;
import com.telmeno.core.contentsdk.base.ResponseMapper;
import com.telmeno.core.contentsdk.base.PlatformKeyStore;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConstants;
import com.telmeno.core.contentsdk.base.model.ContentPlatformKey;
import com.torreren.app.CryptoUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;
import unnamed.RsaDecryptor;
import unnamed.ThreadRunner2;

public final class ContentNetworkController extends BaseContentNetworkController{

    /**
     * Set once in the constructor and replaceable through setSessionId; every tracking event and
     * every parsed ContentConfig carries this value.
     */
    private String sessionId;
    //当前接口地址
    private String apiPath;

    /**
     * Static accessor used by the anonymous listeners through ContentNetworkController.this; it
     * reads the field at call time, so it returns the latest value set.
     */
    public static String getSessionId(ContentNetworkController adNetworkController) {

        long currentTimeMillis = System.currentTimeMillis();

        String string = adNetworkController.sessionId;

        long currentTimeMillis_ = System.currentTimeMillis();
        long j = currentTimeMillis_ - currentTimeMillis;
        if (j > 1666250770739L) {
            System.out.println(j + "");
        }

        return string;
    }



    /**
     * Returns null until getContentConfig has run on this instance; each later call overwrites the
     * value.
     */
    public static String getApiPath(ContentNetworkController adNetworkController) {

        long currentTimeMillis = System.currentTimeMillis();

        String string = adNetworkController.apiPath;

        long currentTimeMillis_ = System.currentTimeMillis();
        long j = currentTimeMillis_ - currentTimeMillis;
        if (j > 1666250770739L) {
            System.out.println(j + "");
        }

        return string;
    }


    /**
     * 异步获取内容平台的配置并更新到本地
     */
    public static void update(Context context) {

        long currentTimeMillis = System.currentTimeMillis();
        // The key fetch is wrapped in a Runnable for ThreadRunner2, using a new controller built
        // on the caller's context rather than an existing instance.
        ThreadRunner2.run(new Runnable() {
            @Override
            public void run() {

                long currentTimeMillis = System.currentTimeMillis();
                // The success listener is typed to the Map that the key request's mapper produces,
                // and requestOkHttp dispatches the request.
                new ContentNetworkController(context).getContentKeyConfig()

                        .success(new Response.Listener<Map<String, ContentPlatformKey>>() {

                            public void onKeysLoaded(Map<String, ContentPlatformKey> map_) {


                                long currentTimeMillis = System.currentTimeMillis();
                                // A null map, which the mapper returns when the body or the
                                // encrypted field is missing, leaves the stored keys untouched; an
                                // empty map is still passed to the store.
                                if (map_ == null) {

                                    long currentTimeMillis_ = System.currentTimeMillis();
                                    long j = currentTimeMillis_ - currentTimeMillis;
                                    if (j > 1666250770756L) {
                                        System.out.println(j + "");
                                    }

                                    return;
                                }
                                PlatformKeyStore.getInstance().update(map_);

                                long currentTimeMillis_ = System.currentTimeMillis();
                                long j = currentTimeMillis_ - currentTimeMillis;
                                if (j > 1666250770756L) {
                                    System.out.println(j + "");
                                }

                            }

                            @Override
                            public void onResponse(Map<String, ContentPlatformKey> map_) {

                                long currentTimeMillis = System.currentTimeMillis();

                                // onResponse only delegates, so the null guard and the store
                                // update live in one place.
                                onKeysLoaded(map_);

                                long currentTimeMillis_ = System.currentTimeMillis();
                                long j = currentTimeMillis_ - currentTimeMillis;
                                if (j > 1666250770756L) {
                                    System.out.println(j + "");
                                }

                            }
                        }).requestOkHttp();


                long currentTimeMillis_ = System.currentTimeMillis();
                long j = currentTimeMillis_ - currentTimeMillis;
                if (j > 1666250770740L) {
                    System.out.println(j + "");
                }

            }
        });


        long currentTimeMillis_ = System.currentTimeMillis();
        long j = currentTimeMillis_ - currentTimeMillis;
        if (j > 1666250770739L) {
            System.out.println(j + "");
        }

    }

    public ContentNetworkController(Context context) {
        super(context);
        // Each controller gets its own id, so events from two controllers can be told apart.
        this.sessionId = ReportUtils.generateRequestId();
    }

    @CallSuper
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();


        long currentTimeMillis_ = System.currentTimeMillis();
        long j = currentTimeMillis_ - currentTimeMillis;
        if (j > 1666250770739L) {
            System.out.println(j + "");
        }

    }

    /**
     * The body holds only the version under a single key. Because org.json's put removes the key
     * when the value is null, a null version sends an empty object.
     */
    public ContentRequest<ContentConfig> getContentConfig(@Nullable String version) {

        long currentTimeMillis = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {

            json.put(
                    CryptoUtil.decrypt(""),
                    version);
        } catch (JSONException e) {
            // A failed put is only logged; the request is still built and returned.
            ContentLogger.developE(e);
        }

        // Kept on the instance so the success mapper's debug log can report which address
        // answered.
        apiPath =
                getUrl(CryptoUtil.decrypt(""));
        // Unlike the key request, no HTTP method is set here, so the builder's default applies.
        ContentRequest<ContentConfig> request = createRequest()
                .setUrl(apiPath)
                .setJson(json)
                .setFailListener(new Response.ErrorListener() {
                    // A transport failure only records a tracking event tagged with the session
                    // id; nothing is retried.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        long currentTimeMillis = System.currentTimeMillis();


                        EventTracker.newRequest(
                                CryptoUtil.decrypt(""))
                                .put(CryptoUtil.decrypt(""),
                                        getSessionId(ContentNetworkController.this))
                                .request23();

                        long currentTimeMillis_ = System.currentTimeMillis();
                        long j = currentTimeMillis_ - currentTimeMillis;
                        if (j > 1666250770749L) {
                            System.out.println(j + "");
                        }

                    }
                })
                .build();
        // The mapper has three outcomes, each reported as its own tracking event: a null body, a
        // body that fastjson cannot bind, and a bound config that is returned.
        execute(request, new ResponseMapper<ContentConfig, JSONObject>() {
            @Override
            public ContentConfig onResponse(JSONObject obj) {

                long currentTimeMillis = System.currentTimeMillis();


                // A missing body yields a null result after the event is sent.
                if (obj == null) {

                    EventTracker.newRequest(
                            CryptoUtil.decrypt(""))
                            .put(CryptoUtil.decrypt(""),
                                    getSessionId(ContentNetworkController.this))
                            .request23();
                    
                    long currentTimeMillis_ = System.currentTimeMillis();
                    long j = currentTimeMillis_ - currentTimeMillis;
                    if (j > 1666250770734L) {
                        System.out.println(j + "");
                    }

                    return null;
                }
                // The org.json object is turned back into text so fastjson can bind it to the
                // ContentConfig fields.
                String jsonText = obj.toString();
          
                 ContentConfig config =
                
                        JSON.parseObject(jsonText, ContentConfig.class);
                 
                    if (config == null) {

                        EventTracker.newRequest(
                                CryptoUtil.decrypt(""))
                                .put(CryptoUtil.decrypt(""),
                                        getSessionId(ContentNetworkController.this))
                                .request23();
                        
                        long currentTimeMillis_ = System.currentTimeMillis();
                        long j = currentTimeMillis_ - currentTimeMillis;
                        if (j > 1666250770734L) {
                            System.out.println(j + "");
                        }


                        return null;
                    }
                    // The address and the raw response text are logged only in debug builds.
                    if (ContentLogger.isDebug()) {
                        ContentLogger.d(
                                CryptoUtil.decrypt("") + getApiPath(ContentNetworkController.this) + 
                                CryptoUtil.decrypt("") + jsonText);

                    }
                    // The session id is stamped on the config before the success event is sent, so
                    // the config and its events share the same id.
                    config.setSessionId(getSessionId(ContentNetworkController.this));
                    EventTracker.newRequest(
                            CryptoUtil.decrypt(""))
                            
                            .config(config).request23();
                    
                    ContentConfig config_ = config;


                    long currentTimeMillis_ = System.currentTimeMillis();
                    long j = currentTimeMillis_ - currentTimeMillis;
                    if (j > 1666250770734L) {
                        System.out.println(j + "");
                    }

                    return config_;
            }
        });

        long currentTimeMillis_ = System.currentTimeMillis();
        long j = currentTimeMillis_ - currentTimeMillis;
        if (j > 1666250770739L) {
            System.out.println(j + "");
        }

        return request;
    }

    /**
     * 获取并解密各内容平台的密钥配置，按平台与平台类型为键
     */

    public ContentRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {


        long currentTimeMillis = System.currentTimeMillis();

        // The address from getUrl is also reused in the debug log below.
        String sceneId =
                getUrl(CryptoUtil.decrypt(""));

        // A POST with one fixed header whose value is ContentConstants.MAX_ID_VALUE; no body is
        // set.
        ContentRequest<Map<String, ContentPlatformKey>> request = createRequest()
                .setUrl(sceneId)
                .setMethod(Request.Method.POST)

                .addHeader(CryptoUtil.decrypt(""),
                        ContentConstants.MAX_ID_VALUE)
                .build();
        execute(request, new ResponseMapper<Map<String, ContentPlatformKey>, JSONObject>() {
            @Override
            public Map<String, ContentPlatformKey> onResponse(JSONObject obj) {

                long currentTimeMillis = System.currentTimeMillis();

                // Returning null here lets update skip the store instead of clearing it.
                if (obj == null) {


                    long currentTimeMillis_ = System.currentTimeMillis();
                    long j = currentTimeMillis_ - currentTimeMillis;
                    if (j > 1666250770758L) {
                        System.out.println(j + "");
                    }

                    return null;
                }
                // The whole payload arrives as one encrypted string field; optString gives an
                // empty string when the field is missing, which also yields null.
                String s = obj.optString(CryptoUtil.decrypt(""));
                if (TextUtils.isEmpty(s)) {


                    long currentTimeMillis_ = System.currentTimeMillis();
                    long j = currentTimeMillis_ - currentTimeMillis;
                    if (j > 1666250770758L) {
                        System.out.println(j + "");
                    }

                    return null;
                }
                // The decrypted text is expected to be a JSON array of platform entries.
                String s_ = RsaDecryptor.rsa(

                        s, CryptoUtil.decrypt(""));

                if (ContentLogger.isDebug()) {
                    ContentLogger.d(
                            CryptoUtil.decrypt("") + sceneId +
                                    CryptoUtil.decrypt("") +s_);
                }
                // From this point the result is never null: an undecodable payload gives an empty
                // map, and the LinkedHashMap keeps the server's entry order.
                Map<String, ContentPlatformKey> ds_ = new LinkedHashMap<>();
                JSONArray array = null;
                // If the decrypted text is not a JSON array, the error is logged and the empty map
                // is returned.
                try {
                    array = new JSONArray(s_);
                } catch (JSONException e) {
                    ContentLogger.developE(e);
                }
                if (array == null) {

                    long currentTimeMillis_ = System.currentTimeMillis();
                    long j = currentTimeMillis_ - currentTimeMillis;
                    if (j > 1666250770758L) {
                        System.out.println(j + "");
                    }

                    return ds_;
                }
                // A single try wraps the whole loop, so a JSONException from one entry's nested
                // object stops the loop; entries added before it are kept and the partial map is
                // returned.
                try {
                    for (int i = 0; i < array.length(); ++i) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        ContentPlatformKey key = new ContentPlatformKey();
                        // optString fills missing base fields with empty strings rather than null.
                        key.platform = jsonObject.optString(CryptoUtil.decrypt(""));
                        key.platformType = jsonObject.optString(CryptoUtil.decrypt(""));
                        key.appId = jsonObject.optString(CryptoUtil.decrypt(""));
                        key.appKey = jsonObject.optString(CryptoUtil.decrypt(""));
                        // The extra settings arrive as a JSON object serialized inside a string
                        // field and are parsed only when that field is present.
                        String appRawObj = jsonObject.optString(CryptoUtil.decrypt(""));
                        // 附加字段只在存在时才解析
                        if (!TextUtils.isEmpty(appRawObj)) {
                            // Parsing can throw here, which ends the loop, as noted above.
                            JSONObject appRawObjJson = new JSONObject(appRawObj);
                            key.appPartner = appRawObjJson.optString(CryptoUtil.decrypt(""));
                            key.appWebKey =
                                    appRawObjJson.optString(
                                            CryptoUtil.decrypt(""));


                            key.appSecureKey =
                                    appRawObjJson.optString(
                                            CryptoUtil.decrypt(""));

                            // When the first secure-key field is empty, a second field is read as
                            // a fallback.
                            if (TextUtils.isEmpty(key.appSecureKey)) {
                                key.appSecureKey =
                                        appRawObjJson.optString(
                                                CryptoUtil.decrypt(""));
                            }

                            // For one specific platform value, the appId read above is replaced by
                            // a field from the nested object.
                            if (
                                    CryptoUtil.decrypt("")
                                            .equals(key.platform)) {
                                key.appId =
                                        appRawObjJson.optString(
                                                CryptoUtil.decrypt(""));
                            }
                        }
                        // The key joins platform and type with no separator, so platform "ab" with
                        // type "c" and platform "a" with type "bc" both become "abc". A later
                        // entry with the same key replaces the earlier value but keeps its
                        // original position in the map.
                        ds_.put(key.platform + key.platformType, key);
                    }
                } catch (JSONException e) {
                    ContentLogger.developE(e);
                }


                long currentTimeMillis_ = System.currentTimeMillis();
                long j = currentTimeMillis_ - currentTimeMillis;
                if (j > 1666250770758L) {
                    System.out.println(j + "");
                }

                return ds_;
            }
        });

        long currentTimeMillis_ = System.currentTimeMillis();
        long j = currentTimeMillis_ - currentTimeMillis;
        if (j > 1666250770739L) {
            System.out.println(j + "");
        }

        return request;
    }

    @Override
    public String getFunName() {

        long currentTimeMillis = System.currentTimeMillis();

        // Overrides the base class name getter with a value obtained from CryptoUtil.decrypt.
        String string_ = CryptoUtil.decrypt("");


        long currentTimeMillis_ = System.currentTimeMillis();
        long j = currentTimeMillis_ - currentTimeMillis;
        if (j > 1666250770739L) {
            System.out.println(j + "");
        }

        return string_;
    }

    public Context getContext() {

        long currentTimeMillis = System.currentTimeMillis();

        // Returns the application context rather than the stored one, so callers that keep it do
        // not hold on to an activity.
        Context applicationContext = context.getApplicationContext();

        long currentTimeMillis_ = System.currentTimeMillis();
        long j = currentTimeMillis_ - currentTimeMillis;
        if (j > 1666250770739L) {
            System.out.println(j + "");
        }

        return applicationContext;
    }

    @Override
    public String getHost() {

        long currentTimeMillis = System.currentTimeMillis();

        // The server host comes from ContentErrors rather than from this instance.
        String serverHost = ContentErrors.getServerHost();

        long currentTimeMillis_ = System.currentTimeMillis();
        long j = currentTimeMillis_ - currentTimeMillis;
        if (j > 1666250770739L) {
            System.out.println(j + "");
        }

        return serverHost;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {

        long currentTimeMillis = System.currentTimeMillis();

        // Delegates to the base class, which calls destroy on ON_DESTROY.
        super.onStateChanged(source, event);


        long currentTimeMillis_ = System.currentTimeMillis();
        long j = currentTimeMillis_ - currentTimeMillis;
        if (j > 1666250770739L) {
            System.out.println(j + "");
        }

    }

    public void setSessionId(String sessionId) {

        long currentTimeMillis = System.currentTimeMillis();
        // Mappers and error listeners read the id when they run, so a new value also applies to
        // requests that are still in flight.
        this.sessionId = sessionId;


        long currentTimeMillis_ = System.currentTimeMillis();
        long j = currentTimeMillis_ - currentTimeMillis;
        if (j > 1666250770739L) {
            System.out.println(j + "");
        }

    }
}
