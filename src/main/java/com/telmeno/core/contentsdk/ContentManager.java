/*
 * Implements the content API by creating a fresh ContentLoader for each load call and by lazily
 * creating one launcher factory for the JuXiangWan and Xiaoman entry points. Each load overload
 * copies the content id out of its parameter object, sets that object as the loader's target and
 * starts the config request. A null parameter object yields a null content id and a null target.
 */
package com.telmeno.core.contentsdk;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.content.ContentApi;
import com.torreren.app.CryptoUtil;

import unnamed.AdLoadParams;
import unnamed.ContentDisplayConfig;
import unnamed.EventTracker;
import unnamed.IContentSdkLauncher;
import unnamed.IJuXiangWanLauncher;
import unnamed.IXiaomanLauncher;

public final class ContentManager implements ContentApi {
   /**
    * Created on the first launch call and reused afterwards, so both launch methods share one
    * ContentSdkFactory.
    */
   private IContentSdkLauncher provider;

   public ContentManager() {
      // Sends a tracking request once for each manager instance, at construction.
      EventTracker.newRequest(CryptoUtil.decrypt("")).request();
   }

   @Override
   public IJuXiangWanLauncher launchJuXiangWan(String contentId) {
      long startTime = System.currentTimeMillis();
      if (this.provider == null) {
         this.provider = new ContentSdkFactory();
      }

      // Launcher construction is delegated entirely; this method only ensures the factory exists
      // first.
      IJuXiangWanLauncher launcher = this.provider.launchJuXiangWan(contentId);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767969L) {
         System.out.println(endTime - startTime + "");
      }

      return launcher;
   }

   @Override
   public IXiaomanLauncher launchXiaoman(String contentId) {
      long startTime = System.currentTimeMillis();
      if (this.provider == null) {
         this.provider = new ContentSdkFactory();
      }

      IXiaomanLauncher launcher = this.provider.launchXiaoman(contentId);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767969L) {
         System.out.println(endTime - startTime + "");
      }

      return launcher;
   }

   @Override
   public void load(Context context, InfoConfig infoConfig) {
      // Info loads skip setActivity, which works because ContentLoader dispatches info configs
      // with its application context.
      long startTime = System.currentTimeMillis();
      (new ContentLoader(context)).setContentId(infoConfig == null ? null : infoConfig.getContentId()).setInfoTarget(infoConfig).requestConfig();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767969L) {
         System.out.println(endTime - startTime + "");
      }

   }

   @Override
   public void preloadInfo(Activity activity, InfoConfig infoConfig) {
      long startTime = System.currentTimeMillis();
      // Preloading runs the same info load; the Activity is passed only as a Context and no
      // activity is set on the loader.
      this.load(activity, infoConfig);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767969L) {
         System.out.println(endTime - startTime + "");
      }

   }

   @Override
   public void load(Activity activity, ContentDisplayConfig videoConfig) {
      // Video and novel loads set the activity first because their modules receive it from the
      // loader at dispatch time.
      long startTime = System.currentTimeMillis();
      (new ContentLoader(activity)).setActivity(activity).setContentId(videoConfig == null ? null : videoConfig.getContentId()).setVideoTarget(videoConfig).requestConfig();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767969L) {
         System.out.println(endTime - startTime + "");
      }

   }

   @Override
   public void load(Activity activity, AdLoadParams novelParams) {
      // Same chain as the video overload, differing only in the target setter, which routes the
      // config to the novel modules.
      long startTime = System.currentTimeMillis();
      (new ContentLoader(activity)).setActivity(activity).setContentId(novelParams == null ? null : novelParams.getContentId()).setNovelTarget(novelParams).requestConfig();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1666250767969L) {
         System.out.println(endTime - startTime + "");
      }

   }
}
