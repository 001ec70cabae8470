// Stand-in for the Baidu Mobads ad SDK (an ad service, not served): a load's parameters (the size asked for, extras); the
// stand-in's ads fill the view they are shown in.
package com.baidu.mobads.sdk.api;

public final class RequestParameters {

    private RequestParameters() {
    }

    public static final class Builder {

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
