package com.telmeno.core.base.services;

import android.app.Application;

/**
 * The ad core's own module: its application and settings as other parts read them.
 */
public interface IModuleCyvoFenService {

    Application getApplication();

    boolean isDebug();

    String getPrdId();

    int getNetMode();

    boolean isDisableAndroidId();

    boolean isOnlyPreInit();

    int getSDKVersionCode();

    /** The device id of the device's advertising-id service (its OAID), or null when there is none. */
    String getMidInfoDeviceId();
}
