package com.telmeno.core.statistics;

import android.content.Context;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsErrorBean;

/**
 * The ad core's error statistics of a shown ad: each goes to the statistics' error collection.
 */
public final class AdStatistics {

    private static final AdStatistics INSTANCE = new AdStatistics();

    private AdStatistics() {
    }

    public static AdStatistics getIns(Context context) {
        return INSTANCE;
    }

    /** An error of an ad: its kind, placement, source, the source's code id and the source's message. */
    public void doAdErrorStat(int type, String placementId, String sourceType, String codeId, String message) {
        StatisticsErrorBean error = new StatisticsErrorBean();
        error.positionId = placementId;
        error.content = type + " " + sourceType + " " + codeId;
        error.errorMessage = message;
        unnamed.AdStatistics.collectError(error);
    }
}
