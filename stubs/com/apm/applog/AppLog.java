// Stand-in for the APM SDK's AppLog (analytics, not served by Maven Central): no server, so each page session it receives is only logged.
package com.apm.applog;

import android.util.Log;

import applog.core.event.model.AppLogSession;

public final class AppLog {
    private AppLog() {
    }

    public static void receive(AppLogSession session) {
        Log.d("AppLog", session.name + " referrer=" + session.referrer + " duration=" + session.duration);
    }
}
