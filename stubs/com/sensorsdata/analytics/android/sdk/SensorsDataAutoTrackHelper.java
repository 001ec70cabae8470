// Stand-in for the Sensors Analytics SDK (an analytics service, not served by Maven Central):
// click auto-tracking. It records nothing.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.widget.AdapterView;

public final class SensorsDataAutoTrackHelper {

    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
    }
}
