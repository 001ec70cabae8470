/*
 * Fetches a scene config over the network for one scene id and passes it to a scene module looked
 * up once from ModuleRegistry. startActivity first sets the module's label and result callback,
 * then calls getEntrance. getEntrance asks SceneNetworkController for the config; on success it
 * stores the config and starts the module's SDK with the activity, and on failure it sends the
 * error message to the callback. The module is shared state, so the label and listener from the
 * latest startActivity are the ones in effect.
 */
package com.telmeno.core.contentsdk;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.module.IJuXiangWanSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.SceneNetworkController;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanLabel;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.ResultCallback;

import unnamed.IJuXiangWanLauncher;

public final class JuXiangWanLauncher implements IJuXiangWanLauncher {

    private final String sceneId;
    /**
     * Holds the last config received; it is null until the first successful response and replaced
     * on each later one.
     */
    private SceneConfig config;
    private IJuXiangWanSceneModule sceneModule;

    public JuXiangWanLauncher(String sceneId) {
        this.sceneId = sceneId;
        sceneModule = ModuleRegistry.get(IJuXiangWanSceneModule.class);
    }

    @Override
    public void startActivity(Activity activity, JuXiangWanLabel label, ResultCallback callback) {
        long tid = System.currentTimeMillis();
        // The label and listener are set before the request goes out, so they are in place by the
        // time startSdk runs in the success callback.
        sceneModule.setShowModule(label);
        sceneModule.setListener(callback);
        getEntrance(activity, callback);
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767971L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void getEntrance(Activity activity, ResultCallback callback) {
        long tid = System.currentTimeMillis();
        // The controller is built on the application context; only the success callback holds the
        // Activity, which it needs for startSdk.
        new SceneNetworkController(activity.getApplicationContext())
                .getJuXiangWanConfig(sceneId)
                .success(new Response.Listener<SceneConfig>() {

                    private void onConfigLoaded(SceneConfig result) {
                        long tid = System.currentTimeMillis();
                        // The config is stored before startSdk, so the field already holds the
                        // config the SDK is started with.
                        config = result;
                        sceneModule.startSdk(activity, config);
                        long elapsed = System.currentTimeMillis() - tid;
                        if (elapsed > 1666250767977L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }

                    @Override
                    public void onResponse(SceneConfig response) {
                        long tid = System.currentTimeMillis();
                        onConfigLoaded(response);
                        long elapsed = System.currentTimeMillis() - tid;
                        if (elapsed > 1666250767977L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long tid = System.currentTimeMillis();
                        // A null callback, which getEntrance accepts, makes a failure silent.
                        if (callback != null) {
                            callback.onError(error.getMessage());
                        }
                        long elapsed = System.currentTimeMillis() - tid;
                        if (elapsed > 1666250767973L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }
                })
                .requestAfterLogin();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767971L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @NonNull
    private Context getContext(@Nullable Context context) {
        long tid = System.currentTimeMillis();
        if (context == null) {
            var __ret = AdConfigHolder.getApplication();
            long elapsed = System.currentTimeMillis() - tid;
            if (elapsed > 1666250767971L) {
                System.out.println(elapsed + "ms)");
            }
            return __ret;
        }
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767971L) {
            System.out.println(elapsed + "ms)");
        }
        return context;
    }

}
