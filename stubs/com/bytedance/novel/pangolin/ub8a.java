// Stand-in for the Pangolin novel SDK (com.bytedance.novel.pangolin; a content service, not served): its settings (the code uses the SDK's obfuscated
// name for them, and for their builder u13b5).
package com.bytedance.novel.pangolin;

public final class ub8a {

    final String appId;
    final String appName;

    private ub8a(u13b5 builder) {
        appId = builder.appId;
        appName = builder.appName;
    }

    public static final class u13b5 {
        private String appId;
        private String appName;

        public u13b5 appId(String appId) {
            this.appId = appId;
            return this;
        }

        public u13b5 appName(String appName) {
            this.appName = appName;
            return this;
        }

        public u13b5 appVersionName(String versionName) {
            return this;
        }

        public u13b5 appVersionCode(int versionCode) {
            return this;
        }

        public u13b5 channel(String channel) {
            return this;
        }

        public u13b5 initInnerApplog(boolean init) {
            return this;
        }

        public u13b5 initInnerOpenAdSdk(boolean init) {
            return this;
        }

        public u13b5 jsonFileName(String fileName) {
            return this;
        }

        public u13b5 preAdCodeId(String codeId) {
            return this;
        }

        public u13b5 midAdCodeId(String codeId) {
            return this;
        }

        public u13b5 excitingAdCodeId(String codeId) {
            return this;
        }

        public u13b5 interstitialCodeId(String codeId) {
            return this;
        }

        public u13b5 bannerAdCodeId(String codeId) {
            return this;
        }

        public u13b5 endAdCodeId(String codeId) {
            return this;
        }

        public ub8a build() {
            return new ub8a(this);
        }
    }
}
