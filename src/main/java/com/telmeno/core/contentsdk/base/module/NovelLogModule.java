/*
 * Defines a module that loads a novel and reports whether app logging is enabled, with a fallback
 * implementation. The fallback's loadNovel only logs an unsupported message through ContentLogger,
 * and its appLogEnable returns false.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import unnamed.AdLoadParams;
import unnamed.NovelLoader;

public interface NovelLogModule extends BaseModule, NovelLoader {
    boolean appLogEnable();

    final class NovelLogModuleImpl extends BaseModuleDefault
        implements   NovelLogModule {

    @Override
    public void loadNovel(Activity activity, AdLoadParams params, ContentConfig contentConfig) {
        long startTime = System.currentTimeMillis();
        // The activity, params and contentConfig are all ignored.
        ContentLogger.notSupport(CryptoUtil.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime   ;
        if(elapsed >   1666250770744L) {
            String p = "";
            System.out.println(elapsed +   p);
        }
    }

    @Override
    public boolean appLogEnable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime   ;
        if(elapsed >   1666250770744L) {
            String p = "";
            System.out.println(elapsed +   p);
        }
        return false;
    }
}
}
