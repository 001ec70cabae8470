package com.telmeno.core.sensorsdata;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.statistics.StatisticsManager;

import org.json.JSONObject;

/**
 * Tracks the SDK's analytics events; with no analytics SDK in this app they go the platform's statistics way.
 */
public final class SensorsTracker {

    private static final SensorsTracker INSTANCE = new SensorsTracker();

    private SensorsTracker() {
    }

    public static SensorsTracker getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        StatisticsManager.getIns(AdConfigHolder.getApplication()).doStatistics(eventName, properties);
    }
}
