// Stand-in for the GDT (Tencent) ad SDK (ad service): the app an app ad installs, as its store listing tells it.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getAuthorName();

    String getVersionName();

    String getPrivacyAgreement();

    String getPermissionsUrl();
}
