/*
 * Fetches a content configuration for one content id and hands it to the module that serves its
 * platform, or reports failure to the caller's listener. A caller sets an activity, a content id
 * and one target (novel, video or info parameters) through the chained setters, then calls
 * requestConfig. The network controller's success or fail hook then calls onResponse or
 * onErrorResponse on this same object. The target field is the shared state that decides both
 * which module family dispatchConfig picks and which listener receives errors. Setters must run
 * before requestConfig, since the request reads contentId when it is built and the callbacks read
 * target and activity when they fire.
 */
package com.telmeno.core.contentsdk;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.OnLoadedErrorListener;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfigPlatform;
import com.telmeno.core.contentsdk.base.module.ContentLoaderModule;
import com.telmeno.core.contentsdk.base.module.ContentParams;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.module.NovelLogModule;
import com.telmeno.core.contentsdk.base.module.NovelModule;
import com.telmeno.core.contentsdk.base.module.VideoModule;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;
import com.torreren.app.CryptoUtil;

import unnamed.AdLoadParams;
import unnamed.ContentDisplayConfig;

/**
 * Registers itself as both the success and the error listener of the request it starts, so the
 * callbacks see the fields set on this instance.
 */
public class ContentLoader implements Response.Listener ,Response.ErrorListener {
   /**
    * Application context taken from the constructor argument; only the info branch passes it to
    * its module.
    */
   private final Context appContext;
   /**
    * Null unless setActivity is called; the novel and video branches pass it to their modules as
    * is.
    */
   private Activity activity;
   private String contentId;
   /**
    * Holds whichever of AdLoadParams, ContentDisplayConfig or InfoConfig was set last; any other
    * value, including null, makes dispatchConfig do nothing and onErrorResponse find no listener.
    */
   private Object target;
   private final ContentNetworkController networkController;

   public ContentLoader(Context context) {
      // The network controller receives the context as passed; only the stored field is narrowed
      // to the application context.
      this.networkController = new ContentNetworkController(context);
      this.appContext = context.getApplicationContext();
   }

   // Routes the fetched config to the module that serves its platform, based on the kind of target set.
   public void dispatchConfig(ContentConfig config) {
      long startTime = System.currentTimeMillis();
      String platform = config.platform;
      Object target = this.target;
      // Novel targets accept two platforms, each served by a different module; for example a
      // config whose platform matches CSJ_NOVEL goes to NovelLogModule, not NovelModule.
      if (target instanceof AdLoadParams) {
         AdLoadParams param = (AdLoadParams)target;
         // The platform constant is on the left of equals, so a null platform matches no branch
         // and falls through to the not-supported error instead of throwing.
         if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
            ContentLogger.d(CryptoUtil.decrypt("") + platform);
            ModuleRegistry.get(NovelModule.class).loadNovel(this.activity, param, config);
         } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
            ContentLogger.d(CryptoUtil.decrypt("") + platform);
            ModuleRegistry.get(NovelLogModule.class).loadNovel(this.activity, param, config);
         } else {
            // An unmatched platform is logged and turned into a VolleyError passed to
            // onErrorResponse, so the caller's listener hears it the same way as a network
            // failure.
            String msg = CryptoUtil.decrypt("") + platform + CryptoUtil.decrypt("");
            ContentLogger.notSupport(msg);
            this.onErrorResponse(new VolleyError(msg));
         }
      } else if (target instanceof ContentDisplayConfig) {
         ContentDisplayConfig param = (ContentDisplayConfig)target;
         // CSJ_VIDEO is served by the ContentParams module, while both KS_VIDEO and KS_SHOP go to
         // VideoModule with the same arguments.
         if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
            ContentLogger.d(CryptoUtil.decrypt("") + platform);
            ModuleRegistry.get(ContentParams.class).loadVideo(this.activity, param, config);
         } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
            ContentLogger.d(CryptoUtil.decrypt("") + platform);
            ModuleRegistry.get(VideoModule.class).loadVideo(this.activity, param, config);
         } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
            ContentLogger.d(CryptoUtil.decrypt("") + platform);
            ModuleRegistry.get(VideoModule.class).loadVideo(this.activity, param, config);
         } else {
            String msg = CryptoUtil.decrypt("") + platform + CryptoUtil.decrypt("");
            ContentLogger.notSupport(msg);
            this.onErrorResponse(new VolleyError(msg));
         }
      } else if (target instanceof InfoConfig) {
         InfoConfig param = (InfoConfig)target;
         // Info targets use the application context rather than the activity, so they work without
         // setActivity; BAIDU goes to ContentLoaderModule and CSJ_INFO to ContentParams.
         if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
            ContentLogger.d(CryptoUtil.decrypt("") + platform);
            ModuleRegistry.get(ContentLoaderModule.class).loadInfo(this.appContext, param, config);
         } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
            ContentLogger.d(CryptoUtil.decrypt("") + platform);
            ModuleRegistry.get(ContentParams.class).loadInfo(this.appContext, param, config);
         } else {
            String msg = CryptoUtil.decrypt("") + platform + CryptoUtil.decrypt("");
            ContentLogger.notSupport(msg);
            this.onErrorResponse(new VolleyError(msg));
         }
      }

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767978L) {
         System.out.println(endTime - startTime + "");
      }

   }

   @Override
   public void onErrorResponse(VolleyError error) {
      long startTime = System.currentTimeMillis();
      String message;
      // A null error still yields a message; a non-null error passes its getMessage value, which
      // can itself be null.
      if (error == null) {
         message = CryptoUtil.decrypt("");
      } else {
         message = error.getMessage();
      }

      // The listener is taken from the current target; with no target or an unrecognised one it
      // stays null and the error is dropped.
      OnLoadedErrorListener listener = null;
      Object target = this.target;
      if (target instanceof AdLoadParams) {
         listener = ((AdLoadParams) target).getListener();
      } else if (target instanceof ContentDisplayConfig) {
         listener = ((ContentDisplayConfig) target).getListener();
      } else if (target instanceof InfoConfig) {
         listener = ((InfoConfig) target).getListener();
      }

      if (listener != null) {
         listener.onLoadedError(message);
      }

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767978L) {
         System.out.println(endTime - startTime + "");
      }

   }

   @Override
   public void onResponse(Object response) {
      long startTime = System.currentTimeMillis();
      // The cast assumes the controller delivers a ContentConfig; any other response type throws
      // ClassCastException here.
      this.dispatchConfig((ContentConfig)response);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767978L) {
         System.out.println(endTime - startTime + "");
      }

   }

   /**
    * Each target setter overwrites the single target field, so calling setInfoTarget after
    * setVideoTarget makes the loader treat the request as an info load.
    */
   public ContentLoader setInfoTarget(InfoConfig infoConfig) {
      long startTime = System.currentTimeMillis();
      this.target = infoConfig;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767978L) {
         System.out.println(endTime - startTime + "");
      }

      return this;
   }

   public ContentLoader setVideoTarget(ContentDisplayConfig videoConfig) {
      long startTime = System.currentTimeMillis();
      this.target = videoConfig;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767978L) {
         System.out.println(endTime - startTime + "");
      }

      return this;
   }

   public ContentLoader setNovelTarget(AdLoadParams novelParams) {
      long startTime = System.currentTimeMillis();
      this.target = novelParams;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767978L) {
         System.out.println(endTime - startTime + "");
      }

      return this;
   }

   /**
    * Read by requestConfig when the request is built, so it must be set before that call.
    */
   public ContentLoader setContentId(String contentId) {
      long startTime = System.currentTimeMillis();
      this.contentId = contentId;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767978L) {
         System.out.println(endTime - startTime + "");
      }

      return this;
   }

   /**
    * Only the novel and video branches of dispatchConfig use this; info dispatch ignores it.
    */
   public ContentLoader setActivity(Activity activity) {
      long startTime = System.currentTimeMillis();
      this.activity = activity;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767978L) {
         System.out.println(endTime - startTime + "");
      }

      return this;
   }

   public void requestConfig() {
      long startTime = System.currentTimeMillis();
      // Builds the config request for contentId, registers this loader for both outcomes and sends
      // it through requestAfterLogin.
      this.networkController.getContentConfig(this.contentId).success(this).fail(this).requestAfterLogin();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767978L) {
         System.out.println(endTime - startTime + "");
      }

   }
}
