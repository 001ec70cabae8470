package com.telmeno.core.statistics;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import adplatform.AdPlatformServer;
import unnamed.ThreadUtil;

/**
 * Sends the ad core's statistics events to the ad platform, off the main thread.
 */
public final class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    private StatisticsManager() {
    }

    public static StatisticsManager getIns(Context context) {
        return INSTANCE;
    }

    public void doStatistics(String eventName, JSONObject properties) {
        final JSONObject sent = properties == null ? new JSONObject() : properties;
        ThreadUtil.runInGlobalWorkThread(() -> AdPlatformServer.receiveEvent(eventName, sent));
    }

    public void doStatistics(String eventName, Map<String, String> attributes) {
        doStatistics(eventName, attributes == null ? new JSONObject() : new JSONObject(attributes));
    }

    /** Records which page or entry the user came in from, as an event of the platform's statistics. */
    public static void recordPageEnterFrom(String from) {
        if (from == null || from.isEmpty()) {
            return;
        }
        Map<String, String> attributes = new HashMap<>();
        attributes.put("page_enter_from", from);
        INSTANCE.doStatistics("page_enter_from", attributes);
    }
}
