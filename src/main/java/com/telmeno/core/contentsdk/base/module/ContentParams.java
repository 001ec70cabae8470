/*
 * Defines a module that combines info loading, video loading and an app-log flag, plus a fallback
 * implementation. In the fallback, both load methods only report themselves unsupported via
 * ContentLogger with a decrypted message. Its appLogEnable returns false, so callers that consult
 * it see logging turned off whenever this fallback is the registered instance.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import unnamed.ContentDisplayConfig;
import unnamed.ContentInfoLoader;
import unnamed.VideoLoader;

public interface ContentParams extends BaseModule, ContentInfoLoader, VideoLoader {
    boolean appLogEnable();
    final class ContentParamsImpl extends BaseModule.BaseModuleDefault
            implements ContentParams   {

        @Override
        public void loadInfo(Context mActivity, InfoConfig infoConfig, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // The arguments are ignored; nothing is loaded.
            ContentLogger.notSupport(CryptoUtil.decrypt(""));
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770757L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
        }

        @Override
        public void loadVideo(Activity activity, ContentDisplayConfig config, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // Same unsupported report as loadInfo; the activity and both configs are left
            // untouched.
            ContentLogger.notSupport(CryptoUtil.decrypt(""));
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770757L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
        }

        @Override
        public boolean appLogEnable() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770757L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
            return false;
        }
    }
}
