/*
 * Holds a ContentConfig together with its ad source ids, which are split once in the constructor
 * so later lookups are plain array reads. getSourceId turns a missing slot into an empty string
 * instead of failing.
 */
package com.telmeno.core.contentsdk.csj;

import android.text.TextUtils;

import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

public final class ContentSourceConfig {

    private final ContentConfig config;
    /**
     * Never null after construction, because parseSourceIds returns either an empty array or the
     * split result.
     */
    private final String[] sourceIds;

    public ContentSourceConfig(ContentConfig config) {
        this.config = config;
        sourceIds = parseSourceIds(config);
    }

    public ContentConfig getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentConfig contentConfig = config;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771289L) {
            System.out.println(elapsed + "ms)");
        }
        return contentConfig;
    }

    /**
     * Reads config directly, so unlike parseSourceIds this needs a non-null config.
     */
    public String getStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        String style = config.style;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771289L) {
            System.out.println(elapsed + "ms)");
        }
        return style;
    }

    /**
     * The index must not be negative. Any index at or past the array length yields "". With two
     * parsed ids, indexes 0 and 1 return them and index 2 returns the empty string.
     */
    public String getSourceId(int index) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId;
        if (sourceIds == null || sourceIds.length <= index) {
            sourceId = "";
        } else {
            sourceId = sourceIds[index];
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771289L) {
            System.out.println(elapsed + "ms)");
        }
        return sourceId;
    }

    private String[] parseSourceIds(ContentConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null || TextUtils.isEmpty(config.sourceId)) {
            String[] emptyIds = new String[0];
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1666250771289L) {
                System.out.println(elapsed + "ms)");
            }
            return emptyIds;
        }
        // The separator is passed to String.split as a regular expression. Trailing empty pieces
        // are dropped, so a trailing separator adds no empty slot.
        String[] ids = config.sourceId.split(CryptoUtil.decrypt("FQ=="));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771289L) {
            System.out.println(elapsed + "ms)");
        }
        return ids;
    }

}
