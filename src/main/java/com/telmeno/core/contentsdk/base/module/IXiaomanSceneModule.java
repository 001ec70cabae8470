/*
 * Defines a scene module that returns an entrance object for an entrance id and a fragment for a
 * set of ids, with a fallback implementation. The fallback logs ERROR_MSG as unsupported but still
 * returns new placeholder objects, a FunctionXiaomanEntrance and a SimpleXiaomanFragment. Callers
 * therefore never receive null from it.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntrance;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.torreren.app.CryptoUtil;

@Keep
public interface   IXiaomanSceneModule extends BaseModule {
    XiaomanEntrance loadEntrance(String entranceId);


    public XiaomanFragment loadFragment(Activity activity, String adId, String contentId, String sceneId);

    @Keep
    final class DefaultModule extends BaseModule.BaseModuleDefault implements IXiaomanSceneModule {
        private final static String ERROR_MSG = CryptoUtil.decrypt("");

        @Override
        public XiaomanEntrance loadEntrance(String entranceId) {
            long startTime = System.currentTimeMillis();
            ContentLogger.notSupport(ERROR_MSG);
            // Built after the unsupported log so the caller can carry on with a non-null entrance;
            // entranceId is not used.
            XiaomanEntrance.FunctionXiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770735L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
            return entrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String adId, String contentId, String sceneId) {
            long startTime = System.currentTimeMillis();
            ContentLogger.notSupport(ERROR_MSG);
            // A fresh fragment on each call, unrelated to the ids passed in.
            XiaomanFragment.SimpleXiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770735L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
            return fragment;
        }
    }
}
