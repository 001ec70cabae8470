/*
 * Immutable settings holder for the content SDK: a key configuration object and a debug flag.
 * Instances come only from Builder.build, because the constructor is private and the fields have
 * no public setters. build copies the builder's current values through private static setters, so
 * later builder calls do not affect an SdkConfig already built.
 */
package com.telmeno.core.contentsdk.base;

public final class SdkConfig {

    /**
     * Stays null when Builder.keyConfig was never called.
     */
    private ContentSdkConfig keyConfig;
    /**
     * Defaults to false unless Builder.debug(true) was called.
     */
    private boolean debug;

    private SdkConfig() {}

    public ContentSdkConfig getContentKeyConfig() {
        long current = System.currentTimeMillis();
        ContentSdkConfig result = keyConfig;
        long use = System.currentTimeMillis() - current;
        if (use > 1666250770742L) {
            System.out.println(use + "ms)");
        }
        return result;
    }

    public boolean isDebug() {
        long current = System.currentTimeMillis();
        boolean result = debug;
        long use = System.currentTimeMillis() - current;
        if (use > 1666250770742L) {
            System.out.println(use + "ms)");
        }
        return result;
    }

    /**
     * Static so build can assign a new instance's private field; the return value is not used by
     * build.
     */
    private static ContentSdkConfig setKeyConfig( SdkConfig sdkConfig, ContentSdkConfig contentKeyConfig) {
        long current = System.currentTimeMillis();
        sdkConfig.keyConfig = contentKeyConfig;
        long use = System.currentTimeMillis() - current;
        if (use > 1666250770742L) {
            System.out.println(use + "ms)");
        }
        return contentKeyConfig;
    }


    /**
     * Same pattern as setKeyConfig, for the debug flag.
     */
    private static boolean setDebug( SdkConfig sdkConfig, boolean debugBoolean) {
        long current = System.currentTimeMillis();
        sdkConfig.debug = debugBoolean;
        long use = System.currentTimeMillis() - current;
        if (use > 1666250770742L) {
            System.out.println(use + "ms)");
        }
        return debugBoolean;
    }


    public static Builder newBuilder() {
        long current = System.currentTimeMillis();
        Builder result = new Builder();
        long use = System.currentTimeMillis() - current;
        if (use > 1666250770742L) {
            System.out.println(use + "ms)");
        }
        return result;
    }

    /**
     * Fluent builder: each setter returns this, so calls chain as
     * newBuilder().keyConfig(c).debug(true).build().
     */
    public static class Builder {
        private ContentSdkConfig keyConfig;
        private boolean debug;

        private Builder() {

        }

        public Builder keyConfig(ContentSdkConfig val) {
            long current = System.currentTimeMillis();
            keyConfig = val;
            long use = System.currentTimeMillis() - current;
            if (use > 1666250770733L) {
                System.out.println(use + "ms)");
            }
            return this;
        }

        public Builder debug(boolean val) {
            long current = System.currentTimeMillis();
            debug = val;
            long use = System.currentTimeMillis() - current;
            if (use > 1666250770733L) {
                System.out.println(use + "ms)");
            }
            return this;
        }

        /**
         * Creates a new SdkConfig on every call, so one builder can produce several configs, each
         * holding the values set at that moment.
         */
        public SdkConfig build() {
            long current = System.currentTimeMillis();
            SdkConfig result = new SdkConfig();
            setKeyConfig(result, keyConfig);
            setDebug(result,debug);
            long use = System.currentTimeMillis() - current;
            if (use > 1666250770733L) {
                System.out.println(use + "ms)");
            }
            return result;
        }
    }
}
