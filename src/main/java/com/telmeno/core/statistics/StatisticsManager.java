package com.telmeno.core.statistics;

import android.content.Context;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.NetUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the ad core's statistics events to the ad platform, through the ad core's request queue.
 */
public final class StatisticsManager {

    /** The platform function these calls go to. */
    private static final String FUN_NAME = "statistics-service";

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    private StatisticsManager() {
    }

    public static StatisticsManager getIns(Context context) {
        return INSTANCE;
    }

    public void doStatistics(String eventName, JSONObject properties) {
        JSONObject json = new JSONObject();
        try {
            json.put("eventName", eventName);
            json.put("properties", properties == null ? new JSONObject() : properties);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        BaseNetRequest.requestBuilder(AdConfigHolder.getApplication())
                .Url(NetUtils.getUrl(NetUtils.getBaseHost(), FUN_NAME, "api/event/track"))
                .Json(json)
                .build()
                .request();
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
