// Stand-in for Umeng Share (a sign-in service, not served by Maven Central): the platforms' app keys.
package com.umeng.socialize;

public final class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }
}
