// Stand-in for the Pangolin novel SDK (com.bytedance.novel.pangolin; a content service, not served): its settings and their builder.
package com.bytedance.novel.pangolin;

public final class NovelConfig {

    final String appId;
    final String appName;

    private NovelConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
    }

    public static final class Builder {
        private String appId;
        private String appName;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * This setter and every setter below it drop their argument in this stub, so a built
         * config holds only the app id and app name; the SDK's own builder keeps each setting for
         * its start-up.
         */
        public Builder appVersionName(String versionName) {
            return this;
        }

        public Builder appVersionCode(int versionCode) {
            return this;
        }

        public Builder channel(String channel) {
            return this;
        }

        public Builder initInnerApplog(boolean init) {
            return this;
        }

        public Builder initInnerOpenAdSdk(boolean init) {
            return this;
        }

        public Builder jsonFileName(String fileName) {
            return this;
        }

        public Builder preAdCodeId(String codeId) {
            return this;
        }

        public Builder midAdCodeId(String codeId) {
            return this;
        }

        public Builder excitingAdCodeId(String codeId) {
            return this;
        }

        public Builder interstitialCodeId(String codeId) {
            return this;
        }

        public Builder bannerAdCodeId(String codeId) {
            return this;
        }

        public Builder endAdCodeId(String codeId) {
            return this;
        }

        public NovelConfig build() {
            return new NovelConfig(this);
        }
    }
}
