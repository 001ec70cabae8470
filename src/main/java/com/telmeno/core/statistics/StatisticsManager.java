package com.telmeno.core.statistics;

import android.content.Context;

import org.json.JSONObject;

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
}
