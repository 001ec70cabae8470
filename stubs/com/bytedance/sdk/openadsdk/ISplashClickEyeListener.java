// Stand-in for the Pangle (CSJ) ad SDK (ad service): the splash's small-window ("click eye") callbacks.
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {

    boolean isSupportSplashClickEye(boolean support);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
