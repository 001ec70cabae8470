// Stand-in for the GDT (Tencent) ad SDK (ad service): how an ad's video plays; the stand-in's ads play none.
package com.qq.e.ads.cfg;

public class VideoOption {

    public static final class AutoPlayPolicy {
        public static final int WIFI = 0;
        public static final int ALWAYS = 1;
        public static final int NEVER = 2;

        private AutoPlayPolicy() {
        }
    }

    private VideoOption() {
    }

    public static final class Builder {

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
