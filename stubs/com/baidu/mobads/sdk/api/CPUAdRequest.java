// Stand-in for the Baidu Mobads CPU content SDK (content and ad service): the settings of a native feed request; the
// stand-in's feed is the same with any of them.
package com.baidu.mobads.sdk.api;

public final class CPUAdRequest {

    private CPUAdRequest() {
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

        public Builder setListScene(int listScene) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
