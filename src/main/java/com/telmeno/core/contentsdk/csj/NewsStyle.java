package com.telmeno.core.contentsdk.csj;

/**
 * How a Pangle (CSJ) news configuration shows its channels ({@code ContentConfig.style}): one tab, or all tabs.
 */
public enum NewsStyle {
    ONE_TAB("ONE_TAB");

    private final String type;

    NewsStyle(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
