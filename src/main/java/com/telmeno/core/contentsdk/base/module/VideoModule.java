/*
 * Defines a video-loading module with a fallback implementation. The fallback's loadVideo only
 * reports itself unsupported through ContentLogger and leaves the activity and configs untouched.
 * ModuleRegistry keys it by this interface's canonical name.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import unnamed.ContentDisplayConfig;
import unnamed.VideoLoader;

//视频播放组件接口
public interface VideoModule extends BaseModule, VideoLoader {
    final class VideoModuleImpl extends BaseModule.BaseModuleDefault
            implements   VideoModule   {

        @Override
        public void loadVideo(Activity activity, ContentDisplayConfig config, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // The arguments are ignored; no video is loaded.
            ContentLogger.notSupport(CryptoUtil.decrypt(""));
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770757L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
        }
    }
}
