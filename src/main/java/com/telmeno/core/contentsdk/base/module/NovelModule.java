/*
 * Defines a novel-loading module with a fallback implementation. The fallback's loadNovel logs a
 * decrypted unsupported message through ContentLogger and loads nothing; name, code and init come
 * from BaseModuleDefault.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import unnamed.AdLoadParams;
import unnamed.NovelLoader;

public interface NovelModule extends BaseModule, NovelLoader {
    final class NovelModuleImpl extends BaseModule.BaseModuleDefault
            implements NovelModule   {
        @Override
        public void loadNovel(Activity activity, AdLoadParams params, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // Nothing is loaded, and the arguments are ignored.
            ContentLogger.notSupport(CryptoUtil.decrypt(""));
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770738L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
        }
    }
}
