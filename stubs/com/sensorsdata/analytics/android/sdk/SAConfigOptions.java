// Stand-in for the Sensors Analytics SDK (an analytics service, not served by Maven Central):
// its start settings.
package com.sensorsdata.analytics.android.sdk;

public final class SAConfigOptions {

    public SAConfigOptions(String serverUrl) {
    }

    public SAConfigOptions setAutoTrackEventType(int eventType) {
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        return this;
    }
}
