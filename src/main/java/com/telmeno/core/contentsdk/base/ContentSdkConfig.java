/*
 * Holds per-platform credentials given through the Builder and resolves each one on every read
 * through the PlatformKeyStore singleton. A non-empty value stored there wins, and the built field
 * is only the fallback. Fields are set only inside build(), and the class exposes no setters, so a
 * built config never changes its own fallbacks. What a getter returns can still change after
 * PlatformKeyStore.update() replaces the stored entries.
 */
package com.telmeno.core.contentsdk.base;

import com.torreren.app.CryptoUtil;

public final class ContentSdkConfig {
    /**
     * Fallback values copied from the Builder; each is null if its setter was never called, and
     * then the getter returns null unless the store has a non-empty value.
     */
    private String xiaomanAppKey;
    private String xiaomanSecretKey;
    private String xiaomanSceneAppKey;
    private String xiaomanSceneSecretKey;

    private String csjAppId;
    private String csjPartner;
    private String csjSecureKey;

    private String jxwToken;

    /**
     * Private so instances come only from Builder.build().
     */
    private ContentSdkConfig() {

    }

    /**
     * Passes two decoded identifiers as platform and type, so the store looks up the entry keyed
     * by their concatenation and returns its appKey if non-empty, else xiaomanAppKey.
     */
    public String getXiaomanContentAppKey() {
        return PlatformKeyStore.getInstance().getAppKey(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""), this.xiaomanAppKey);
    }

    /**
     * Same lookup as the app key getters but reads the entry's appSecureKey slot.
     */
    public String getXiaomanContentSecretKey() {
        return PlatformKeyStore.getInstance().getAppSecureKey(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""), this.xiaomanSecretKey);
    }

    public String getXiaomanSceneAppKey() {
        return PlatformKeyStore.getInstance().getAppKey(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""), this.xiaomanSceneAppKey);
    }

    public String getXiaomanSceneSecretKey() {
        return PlatformKeyStore.getInstance().getAppSecureKey(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""), this.xiaomanSceneSecretKey);
    }

    /**
     * Reads the appId slot of the store entry; falls back to csjAppId.
     */
    public String getCsjAppId() {
        return PlatformKeyStore.getInstance().getAppId(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""), this.csjAppId);
    }

    /**
     * Reads the appPartner slot; falls back to csjPartner.
     */
    public String getCsjPartner() {
        return PlatformKeyStore.getInstance().getAppPartner(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""), this.csjPartner);
    }

    public String getCsjSecureKey() {
        return PlatformKeyStore.getInstance().getAppSecureKey(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""), this.csjSecureKey);
    }

    /**
     * The token has no slot of its own in the store: it is resolved through the entry's appKey
     * field.
     */
    public String getJuxiangwanToken() {
        return PlatformKeyStore.getInstance().getAppKey(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""), this.jxwToken);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String xiaomanAppKey;
        private String xiaomanSecretKey;
        private String xiaomanSceneAppKey;
        private String xiaomanSceneSecretKey;

        private String csjAppId;
        private String csjPartner;
        private String csjSecureKey;

        private String jxwToken;

        private Builder() {
        }

        /**
         * Setters store the value as given, with no check for null or empty; calling one twice
         * keeps the last value.
         */
        public Builder xiaomanAppKey(String val) {
            xiaomanAppKey = val;
            return this;
        }

        public Builder xiaomanSecretKey(String val) {
            xiaomanSecretKey = val;
            return this;
        }

        public Builder xiaomanSceneAppKey(String val) {
            xiaomanSceneAppKey = val;
            return this;
        }

        public Builder xiaomanSceneSecretKey(String val) {
            xiaomanSceneSecretKey = val;
            return this;
        }

        public Builder csjAppId(String val) {
            csjAppId = val;
            return this;
        }

        public Builder csjPartner(String val) {
            csjPartner = val;
            return this;
        }

        public Builder csjSecureKey(String val) {
            csjSecureKey = val;
            return this;
        }

        public Builder jxwToken(String val) {
            jxwToken = val;
            return this;
        }

        /**
         * Copies each builder field into a fresh instance, so later setter calls on this builder
         * do not touch configs already built and the builder can produce several configs.
         */
        public ContentSdkConfig build() {
            ContentSdkConfig sdkConfig = new ContentSdkConfig();
            sdkConfig.xiaomanAppKey = xiaomanAppKey;
            sdkConfig.xiaomanSecretKey = xiaomanSecretKey;
            sdkConfig.xiaomanSceneAppKey = xiaomanSceneAppKey;
            sdkConfig.xiaomanSceneSecretKey = xiaomanSceneSecretKey;

            sdkConfig.csjPartner = csjPartner;
            sdkConfig.csjAppId = csjAppId;
            sdkConfig.csjSecureKey = csjSecureKey;

            sdkConfig.jxwToken = jxwToken;

            return sdkConfig;
        }
    }
}
