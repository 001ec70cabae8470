package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * An error the ad core collects for its statistics, such as a cached configuration that no longer parses.
 */
public class StatisticsErrorBean {

    public String positionId;

    public String content;

    public String errorMessage;
}
