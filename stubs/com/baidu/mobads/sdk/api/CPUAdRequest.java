// Stand-in for the Baidu Mobads CPU content SDK (content and ad service): the settings of a native feed request.
package com.baidu.mobads.sdk.api;

public final class CPUAdRequest {

    final String customUserId;
    final CpuLpFontSize fontSize;
    final boolean darkMode;
    final String city;
    final int listScene;

    private CPUAdRequest(Builder builder) {
        customUserId = builder.customUserId;
        fontSize = builder.fontSize;
        darkMode = builder.darkMode;
        city = builder.city;
        listScene = builder.listScene;
    }

    public static final class Builder {
        private String customUserId;
        private CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
        private boolean darkMode;
        private String city;
        private int listScene;

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            this.darkMode = darkMode;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            this.city = city;
            return this;
        }

        public Builder setListScene(int listScene) {
            this.listScene = listScene;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
