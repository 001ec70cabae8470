// Stand-in for the Baidu Mobads CPU content SDK (content and ad service): the settings of a web feed; the stand-in's feed
// is the same with any of them.
package com.baidu.mobads.sdk.api;

public final class CPUWebAdRequestParam {

    private CPUWebAdRequestParam() {
    }

    public static final class Builder {

        public Builder setCustomUserId(String customUserId) {
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize fontSize) {
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam();
        }
    }
}
