package com.telmeno.core.contentsdk.base.model;

/**
 * The kind of page a content configuration describes ({@link ContentConfig#type}): a news feed, or hot searches.
 */
public enum ContentConfigType {
    INFO("INFO"),
    HOT_SEARCH("HOT_SEARCH");

    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
