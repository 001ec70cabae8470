package com.telmeno.core.statistics.third_party;

import android.content.Context;

import com.telmeno.core.statistics.StatisticsManager;

import org.json.JSONObject;

/**
 * The copy of chosen ad events that the ad core uploads for third-party statistics; it goes the platform's way.
 */
public final class ThirdPartyStatistics {

    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();

    private ThirdPartyStatistics() {
    }

    public static ThirdPartyStatistics getStatistics() {
        return INSTANCE;
    }

    public void execUpload(Context context, String eventName, JSONObject properties) {
        StatisticsManager.getIns(context).doStatistics("third_party_" + eventName, properties);
    }
}
