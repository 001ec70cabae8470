/*
 * Defines a scene module that is given a result listener and a label, then started against an
 * Activity, with a fallback implementation. Each method of the fallback only logs the shared
 * ERROR_MSG through ContentLogger.notSupport, so the listener passed in is neither stored nor
 * called. @Keep keeps the interface and the fallback from being removed or renamed by code
 * shrinking, which matters because modules are looked up by class name.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanLabel;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.ResultCallback;
import com.torreren.app.CryptoUtil;

@Keep
public interface IJuXiangWanSceneModule extends BaseModule {
    void setListener(ResultCallback listener);
    void setShowModule(JuXiangWanLabel label);

    void startSdk(Activity activity, SceneConfig sceneConfig);
    @Keep
    final class DefaultModule extends BaseModule.BaseModuleDefault implements IJuXiangWanSceneModule {
        /**
         * Decrypted once, when the class is initialised, and shared by all three methods.
         */
        private final static String ERROR_MSG = CryptoUtil.decrypt("");
        @Override
        public void setListener(ResultCallback listener) {
            long startTime = System.currentTimeMillis();
            ContentLogger.notSupport(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770748L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel label) {
            long startTime = System.currentTimeMillis();
            ContentLogger.notSupport(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770748L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
        }

        @Override
        public void startSdk(Activity activity, SceneConfig sceneConfig) {
            long startTime = System.currentTimeMillis();
            // No activity is started, and sceneConfig is ignored.
            ContentLogger.notSupport(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770748L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
        }
    }
}
