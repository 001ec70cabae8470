/*
 * Hands out a fresh launcher on each call, each bound to the given scene id: JuXiangWan scenes get
 * a JuXiangWanLauncher and Xiaoman scenes get an XiaomanSceneProvider. Nothing is cached, so every
 * caller gets its own instance and state.
 */
package com.telmeno.core.contentsdk;

import unnamed.IContentSdkLauncher;
import unnamed.IJuXiangWanLauncher;
import unnamed.IXiaomanLauncher;

public final class ContentSdkFactory implements IContentSdkLauncher {

    @Override
    public IJuXiangWanLauncher launchJuXiangWan(String sceneId) {
        long tid = System.currentTimeMillis();
        var __ret = new JuXiangWanLauncher(sceneId);
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767976L) {
            System.out.println(elapsed + "ms)");
        }
        return __ret;
    }

    @Override
    public IXiaomanLauncher launchXiaoman(String sceneId) {
        long tid = System.currentTimeMillis();
        var __ret = new XiaomanSceneProvider(sceneId);
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767976L) {
            System.out.println(elapsed + "ms)");
        }
        return __ret;
    }

}
