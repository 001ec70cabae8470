// Stand-in for Umeng Share (a sign-in service, not served by Maven Central): the platforms, each with
// the package of the app that signs its users in.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
