/*
 * Builds and starts signed scene-configuration requests and maps their JSON replies into
 * SceneConfig objects. Each config method puts the scene id and one fixed field into a JSON body,
 * signs the path with buildSign, builds a request with method code 1 (the value of Volley's
 * Request.Method.POST), hands it to the base class's execute with a mapper, and returns it. The
 * host comes from ContentErrors.getServerPath(); teardown and lifecycle events are passed straight
 * to the base controller.
 */
package com.telmeno.core.contentsdk.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.telmeno.core.contentsdk.base.ContentErrors;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ResponseMapper;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.torreren.app.CryptoUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context mApplication) {
        super(mApplication);
    }

    /**
     * Only base-class teardown runs; this controller keeps no fields of its own to release.
     */
    @CallSuper
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770754L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The host is not stored here but read from ContentErrors each time it is asked for.
     */
    @Override
    public String getHost() {
        long start = System.currentTimeMillis();
        String result = ContentErrors.getServerPath();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770754L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * A JSONException while filling the body is only logged, so the request is still built and
     * sent with whichever fields were added.
     */
    public ContentRequest<SceneConfig> getJuXiangWanConfig(final String sceneId){
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(CryptoUtil.decrypt(""), sceneId);
            json.put(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        } catch (JSONException e) {
            ContentLogger.developE(e);
        }
        // Final so the mapper below can put the signed URL into its debug log.
        final String url = buildSign(CryptoUtil.decrypt(""));
        ContentRequest<SceneConfig> request = createRequest().setJson(json)
                .setUrl(url).setMethod(1).build();
        // The mapper is passed to execute rather than set with setParser here, and the request is
        // returned after that call.
        execute(request, new ResponseMapper<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig onResponse(JSONObject response) {
            long start = System.currentTimeMillis();
            SceneConfig data = new SceneConfig();
            // A null response yields an empty SceneConfig rather than null, so a success listener
            // never receives null from this mapper.
            if (response == null) {
                 long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666250770733L) {
                    System.out.println(elapsed + "");
                }
                return data;
            }
            if (ContentLogger.isDebug()) {
                ContentLogger.d(CryptoUtil.decrypt("") + url + CryptoUtil.decrypt("") + response.toString());
            }
            // Unlike the debug log above, this error-level log of the whole response is written on
            // every non-null mapping, debug or not.
            String log = CryptoUtil.decrypt("") + response.toString();
            Log.e(CryptoUtil.decrypt(""), log);
            // optString gives an empty string for a missing key, so absent fields become empty
            // strings, not null.
            data.adId = response.optString(CryptoUtil.decrypt(""));
            data.adInsertId = response.optString(CryptoUtil.decrypt(""));
            data.placeId = response.optString(CryptoUtil.decrypt(""));
            data.id = response.optString(CryptoUtil.decrypt(""));
            data.platformName = response.optString(CryptoUtil.decrypt(""));
            // The scene id is copied from the argument, not read from the response.
            data.sceneId = sceneId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666250770733L) {
                System.out.println(elapsed + "");
            }
            return data;
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770754L) {
            System.out.println(elapsed + "");
        }
        return request;
    }
    /**
     * Apart from not writing the error-level log of the response, this method repeats the steps of
     * getJuXiangWanConfig.
     */
    public ContentRequest<SceneConfig> getXiaomanConfig(final String sceneId) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(CryptoUtil.decrypt(""), sceneId);
            json.put(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        } catch (JSONException e) {
            ContentLogger.developE(e);
        }
        final String url = buildSign(CryptoUtil.decrypt(""));
        ContentRequest<SceneConfig> request = createRequest().setJson(json)
                .setUrl(url).setMethod(1).build();

        execute(request, new ResponseMapper<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig onResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                SceneConfig data = new SceneConfig();
                // As above, a missing response still returns an empty SceneConfig.
                if(response == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666250770751L) {
                        System.out.println(elapsed + "");
                    }
                    return data;
                }
                if(ContentLogger.isDebug()) {
                    ContentLogger.d(CryptoUtil.decrypt("") + url + CryptoUtil.decrypt("") + response.toString());
                }
                data.adId = response.optString(CryptoUtil.decrypt(""));
                data.adInsertId = response.optString(CryptoUtil.decrypt(""));
                data.placeId = response.optString(CryptoUtil.decrypt(""));
                data.id = response.optString(CryptoUtil.decrypt(""));
                data.platformName = response.optString(CryptoUtil.decrypt(""));
                data.sceneId = sceneId;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666250770751L) {
                    System.out.println(elapsed + "");
                }
                return data;
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770754L) {
            System.out.println(elapsed + "");
        }
        return request;
    }


    /**
     * Lifecycle events go straight to the base controller; this class adds no handling of its own.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source,@NonNull Lifecycle.Event event) {
        long start = System.currentTimeMillis();
        super.onStateChanged(source, event);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770754L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns a fixed, decrypted name; no state of the controller affects it.
     */
    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String result = CryptoUtil.decrypt("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770754L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
