/*
 * Declares the content entry points an app calls: three load overloads, chosen by config type, and
 * a deprecated preload, on top of the launcher methods from IContentSdkLauncher. StubContentApi is
 * the do-nothing fallback that ContentSdk.api() hands out until init has installed a real
 * implementation, so callers can invoke any method without a null check.
 */
package com.telmeno.core.contentsdk.content;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.contentsdk.base.info.InfoConfig;

import unnamed.AdLoadParams;
import unnamed.IJuXiangWanLauncher;
import unnamed.IContentSdkLauncher;
import unnamed.IXiaomanLauncher;
import unnamed.ContentDisplayConfig;

public interface ContentApi extends IContentSdkLauncher {

    void load(Context context, InfoConfig config);

    /**
     * Activity is a Context, so load(activity, null) matches all three overloads and needs a cast
     * on the null to compile.
     */
    void load(Activity activity, ContentDisplayConfig config);

    void load(Activity activity, AdLoadParams config);

    /**
     * Deprecated; the stub below does nothing with either argument.
     */
    @Deprecated
    void preloadInfo(Activity activity, InfoConfig infoConfig);

    /**
     * No-op implementation: each method only measures its own elapsed time, and the two launcher
     * methods return a new stub launcher on each call rather than null.
     */
    class StubContentApi implements ContentApi{

        @Override
        public IXiaomanLauncher launchXiaoman(String scene) {
            long js = System.currentTimeMillis();
            IXiaomanLauncher launcher = new IXiaomanLauncher.StubXiaomanLauncher();

            long js2 = System.currentTimeMillis() - js;
            if (js2 > 1666250767975L) {
                System.out.println(js2 + "ms)");
            }
            return launcher;
        }

        @Override
        public void load(Context context, InfoConfig config) {
            long js = System.currentTimeMillis();

            long js2 = System.currentTimeMillis() - js;
            if (js2 > 1666250767975L) {
                System.out.println(js2 + "ms)");
            }
        }

        @Override
        public void load(Activity activity, ContentDisplayConfig config) {
            long js = System.currentTimeMillis();

            long js2 = System.currentTimeMillis() - js;
            if (js2 > 1666250767975L) {
                System.out.println(js2 + "ms)");
            }
        }

        @Override
        public void load(Activity activity, AdLoadParams config) {
            long js = System.currentTimeMillis();

            long js2 = System.currentTimeMillis() - js;
            if (js2 > 1666250767975L) {
                System.out.println(js2 + "ms)");
            }
        }

        @Override
        public IJuXiangWanLauncher launchJuXiangWan(String scene) {
            long js = System.currentTimeMillis();
            IJuXiangWanLauncher launcher = new IJuXiangWanLauncher.StubJuXiangWanLauncher();

            long js2 = System.currentTimeMillis() - js;
            if (js2 > 1666250767975L) {
                System.out.println(js2 + "ms)");
            }
            return launcher;
        }

        @Override
        public void preloadInfo(Activity activity, InfoConfig infoConfig) {
            long js = System.currentTimeMillis();

            long js2 = System.currentTimeMillis() - js;
            if (js2 > 1666250767975L) {
                System.out.println(js2 + "ms)");
            }
        }
    }

}
