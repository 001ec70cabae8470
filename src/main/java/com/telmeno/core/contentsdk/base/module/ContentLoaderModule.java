/*
 * Defines a module that both loads content info and creates a ContentLoader, with a fallback
 * implementation for when that is in use. The fallback reports loadInfo as unsupported through
 * ContentLogger. Its createLoader still hands back a fresh EmptyContentLoader, so callers receive
 * a non-null loader object either way.
 */
package com.telmeno.core.contentsdk.base.module;

import android.content.Context;

import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.info.ContentLoader;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import unnamed.ContentInfoLoader;

public interface ContentLoaderModule extends BaseModule, ContentInfoLoader {
    ContentLoader createLoader(Context activity, InfoConfig infoConfig, ContentConfig contentConfig);

    final class ContentLoaderModuleImpl extends BaseModule.BaseModuleDefault
            implements ContentLoaderModule {

        @Override
        public void loadInfo(Context mActivity, InfoConfig infoConfig, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // Reports the call as unsupported instead of loading anything; all three arguments are
            // ignored.
            ContentLogger.notSupport(CryptoUtil.decrypt(""));
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770739L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
        }

        @Override
        public ContentLoader createLoader(Context activity, InfoConfig infoConfig, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // A new instance on each call; nothing is cached between calls.
            ContentLoader.EmptyContentLoader emptyContentLoader = new ContentLoader.EmptyContentLoader();
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770739L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
            return emptyContentLoader;
        }

    }
}
