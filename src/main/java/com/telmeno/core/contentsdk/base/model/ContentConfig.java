/*
 * Serializable configuration for one content position, carrying ad, audience, channel and strategy
 * ids as public fields, plus five ad codes bound to JSON keys with other names. getChannelId turns
 * the first channel string into an int and falls back to ContentConstants.DEFAULT_CHANNEL_ID.
 * getSessionId creates a request id the first time one is needed and keeps it. Each method times
 * itself with System.currentTimeMillis and prints the elapsed milliseconds only above a fixed
 * threshold.
 */
package com.telmeno.core.contentsdk.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.telmeno.core.contentsdk.base.ReportUtils;

import java.io.Serializable;
import java.util.List;

public class ContentConfig implements Serializable {

    public String adPosId;
    public String audienceId;
    public String platform;

    public String contentPosId;
    public String contentPosName;
    public String type;
    public List<String> channelIds;
    public String sourceId;
    public String prdId;
    public String stgId;
    public String style;
    public String promoteId;

    //CSJ Configs.
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    /**
     * This field is not public and is set only through setSessionId or by getSessionId, which
     * replaces a null or empty value with a generated id.
     */
    private String sessionId;

    /**
     * Returns the first entry of channelIds as an int. A null or empty list, a null or empty first
     * entry, or a string that Integer.parseInt rejects all give DEFAULT_CHANNEL_ID. For example,
     * ["205", "7"] yields 205 and ignores the later entries, while ["abc"], or ["3000000000"]
     * which overflows int, yields the default.
     */
    public int getChannelId() {
        long timeStart = System.currentTimeMillis();
        if(channelIds == null || channelIds.isEmpty()) {
            long timeEnd = System.currentTimeMillis();
            long totalMethodTime = timeEnd - timeStart;
            // The elapsed time is printed only when it exceeds this fixed millisecond threshold,
            // and the same check closes every method in this class.
            if(totalMethodTime > 1666250770737L) {
                System.out.println(totalMethodTime + "ms)");
            }
            return ContentConstants.DEFAULT_CHANNEL_ID;
        }
        String channelId = channelIds.get(0);
        if(TextUtils.isEmpty(channelId)) {
            long timeEnd = System.currentTimeMillis();
            long totalMethodTime = timeEnd - timeStart;
            if(totalMethodTime > 1666250770737L) {
                System.out.println(totalMethodTime + "ms)");
            }
            return ContentConstants.DEFAULT_CHANNEL_ID;
        }
        // The variable starts at the default so that a parse exception, caught below, still
        // returns it.
        int channelValue = ContentConstants.DEFAULT_CHANNEL_ID;
        try {
            channelValue = Integer.parseInt(channelId);
        } catch (Exception e) {
            //do nothing.
        }
        long timeEnd = System.currentTimeMillis();
        long totalMethodTime = timeEnd - timeStart;
        if(totalMethodTime > 1666250770737L) {
            System.out.println(totalMethodTime + "ms)");
        }
        return channelValue;
    }

    /**
     * Creates the id lazily: the first call that finds no id stores
     * ReportUtils.generateRequestId(), and later calls return that same value until setSessionId
     * changes it.
     */
    public String getSessionId() {
        long timeStart = System.currentTimeMillis();
        if(TextUtils.isEmpty(sessionId)) {
            sessionId = ReportUtils.generateRequestId();
        }
        String result = sessionId;
        long timeEnd = System.currentTimeMillis();
        long totalMethodTime = timeEnd - timeStart;
        if(totalMethodTime > 1666250770737L) {
            System.out.println(totalMethodTime + "ms)");
        }
        return result;
    }

    /**
     * Passing null or an empty string makes the next getSessionId call generate a fresh id.
     */
    public void setSessionId(String sessionId) {
        long timeStart = System.currentTimeMillis();
        this.sessionId = sessionId;
        long timeEnd = System.currentTimeMillis();
        long totalMethodTime = timeEnd - timeStart;
        if(totalMethodTime > 1666250770737L) {
            System.out.println(totalMethodTime + "ms)");
        }
    }
}
