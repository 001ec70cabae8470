/*
 * Provides a Xiaoman scene for one content id in three forms: an entrance fetched over the
 * network, a fragment, or a standalone activity. getEntrance requests the scene config, caches it
 * on the provider and then asks the registered scene module for an entrance built from its place
 * id. getFragment and startActivity both read that cached config: when it is present they pass the
 * whole config, otherwise only the content id. Their output therefore depends on whether a
 * getEntrance request has succeeded before they are called.
 */
package com.telmeno.core.contentsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.module.IXiaomanSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.SceneNetworkController;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntrance;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntranceListener;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.telmeno.core.contentsdk.scene.xiaoman.SceneXiaomanActivity;
import com.telmeno.core.contentsdk.scene.xiaoman.SceneXiaomanFragment;
import com.torreren.app.CryptoUtil;

import unnamed.AppUtils2;
import unnamed.IXiaomanLauncher;

public final class XiaomanSceneProvider implements IXiaomanLauncher {
   /**
    * Null until a getEntrance request succeeds; each later success replaces it.
    */
   private SceneConfig sceneConfig;
   private final String contentId;

   public XiaomanSceneProvider(String contentId) {
      this.contentId = contentId;
   }

    // Stores the loaded config on the provider; used by the request callback.
    public static SceneConfig storeSceneConfig(XiaomanSceneProvider provider, SceneConfig config) {
        long startTime = System.currentTimeMillis();
        provider.sceneConfig = config;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250767975L) {
            System.out.println(endTime - startTime + "");
        }

        // The handler in getEntrance ignores this returned value.
        return config;
    }

   @NonNull
   private Context getContext(@Nullable Context context) {
      long startTime = System.currentTimeMillis();
      // Falls back to the application from AdConfigHolder when no context is given, so callers may
      // pass null.
      if (context == null) {
         Application application = AdConfigHolder.getApplication();
         long endTime = System.currentTimeMillis();
         if (endTime - startTime > 1666250767975L) {
            System.out.println(endTime - startTime + "");
         }

         return application;
      } else {
         long endTime = System.currentTimeMillis();
         if (endTime - startTime > 1666250767975L) {
            System.out.println(endTime - startTime + "");
         }

         return context;
      }
   }

   @Override
   public void getEntrance(Context context, final XiaomanEntranceListener listener) {
      // A new network controller is made on each call; on success the config is cached before the
      // listener is checked, so the cache fills even when no listener is given.
      long startTime = System.currentTimeMillis();
      (new SceneNetworkController(this.getContext(context))).getXiaomanConfig(this.contentId).success((new Response.Listener() {
         public void handleConfig(SceneConfig config) {
            long handleStart = System.currentTimeMillis();
            XiaomanSceneProvider.storeSceneConfig(XiaomanSceneProvider.this, config);
            if (listener != null) {
               // The entrance is built by the registered IXiaomanSceneModule from the config's
               // placeId alone, and only when a listener exists to receive it.
               XiaomanEntrance entrance = ModuleRegistry.get(IXiaomanSceneModule.class).loadEntrance(config.placeId);
               listener.onSuccess(entrance);
            }

            long handleEnd = System.currentTimeMillis();
            if (handleEnd - handleStart > 1666250767972L) {
               System.out.println(handleEnd - handleStart + "");
            }

         }

         @Override
         public void onResponse(Object response) {
            long responseStart = System.currentTimeMillis();
            // The cast assumes the controller delivers a SceneConfig; any other response type
            // throws ClassCastException here.
            this.handleConfig((SceneConfig)response);
            long responseEnd = System.currentTimeMillis();
            if (responseEnd - responseStart > 1666250767972L) {
               System.out.println(responseEnd - responseStart + "");
            }

         }
      })).fail(new Response.ErrorListener() {
         @Override
         public void onErrorResponse(VolleyError error) {
            long errorStart = System.currentTimeMillis();
            // A failure leaves the cached config untouched, so a config from an earlier success
            // stays in use.
            if (listener != null) {
               listener.onError(error);
            }

            long errorEnd = System.currentTimeMillis();
            if (errorEnd - errorStart > 1666250767968L) {
               System.out.println(errorEnd - errorStart + "");
            }

         }
      }).requestAfterLogin();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767975L) {
         System.out.println(endTime - startTime + "");
      }

   }

   @Override
   @NonNull
   public XiaomanFragment getFragment() {
      long startTime = System.currentTimeMillis();
      SceneXiaomanFragment fragment = new SceneXiaomanFragment();
      Bundle bundle = new Bundle();
      // Without a cached config the fragment gets the content id; with one it gets the serialized
      // config instead, and never both.
      if (this.sceneConfig == null) {
         bundle.putString(CryptoUtil.decrypt(""), this.contentId);
      } else {
         bundle.putSerializable(CryptoUtil.decrypt(""), this.sceneConfig);
      }

      fragment.setArguments(bundle);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767975L) {
         System.out.println(endTime - startTime + "");
      }

      return fragment;
   }

   @Override
   public void startActivity(Context context) {
      long startTime = System.currentTimeMillis();
      // A null context is replaced by the application, which is not an Activity, so the flag set
      // below applies to it.
      context = this.getContext(context);
      Intent intent = new Intent(context, SceneXiaomanActivity.class);
      if (this.sceneConfig == null) {
         intent.putExtra(CryptoUtil.decrypt(""), this.contentId);
      } else {
         intent.putExtra(CryptoUtil.decrypt(""), this.sceneConfig);
      }

      // An intent launched from a context that is not an Activity gets this flag set before
      // launch.
      if (!(context instanceof Activity)) {
         intent.setFlags(268435456);
      }

      // The launch itself is delegated to AppUtils2.startActivitySafely rather than called on the
      // context directly.
      AppUtils2.startActivitySafely(context, intent);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767975L) {
         System.out.println(endTime - startTime + "");
      }

   }
}
