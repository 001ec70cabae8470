package com.telmeno.core.contentsdk.csj;

/**
 * How a Pangle (CSJ) video configuration shows its content ({@code ContentConfig.style}).
 */
public enum CsjContentStyle {
    DRAW("DRAW"),
    GRID("GRID"),
    VIDEO_CARD("VIDEO_CARD"),
    SMALL_VIDEO_CARD("SMALL_VIDEO_CARD"),
    VIDEO_SINGLE_CARD("VIDEO_SINGLE_CARD"),
    VIDEO_SINGLE_CARD_NEWS("VIDEO_SINGLE_CARD_NEWS");

    private final String type;

    CsjContentStyle(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
