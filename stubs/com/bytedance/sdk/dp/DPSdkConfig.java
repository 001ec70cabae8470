// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): its start-up settings.
package com.bytedance.sdk.dp;

import android.app.Application;

public final class DPSdkConfig {

    public interface InitListener {
        void onInitComplete(boolean success, String message);
    }

    /** The settings of the SDK's reward ("luck") features. */
    public static final class LuckConfig {
        public LuckConfig application(Application application) {
            return this;
        }

        public LuckConfig enableLuck(boolean enableLuck) {
            return this;
        }
    }

    final InitListener initListener;

    private DPSdkConfig(Builder builder) {
        initListener = builder.initListener;
    }

    /**
     * This stub drops the privacy controller it is given.
     */
    public void setPrivacyController(IDPPrivacyController privacyController) {
    }

    public static final class Builder {
        private InitListener initListener;

        /**
         * Of the builder's settings, this stub keeps only the init listener; it drops the debug,
         * A/B test, new-user, alive-seconds, app-log and luck settings, which the SDK applies at
         * start-up.
         */
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder disableABTest(boolean disable) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public Builder aliveSeconds(int seconds) {
            return this;
        }

        public Builder needInitAppLog(boolean need) {
            return this;
        }

        public Builder initListener(InitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        public Builder luckConfig(LuckConfig luckConfig) {
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
