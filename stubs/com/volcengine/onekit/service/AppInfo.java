// Stand-in for Volcengine OneKit (service locator, not served by Maven Central): the app-info service's contract.
package com.volcengine.onekit.service;

public interface AppInfo {
    String getAppName();

    String getVersionName();

    long getVersionCode();
}
