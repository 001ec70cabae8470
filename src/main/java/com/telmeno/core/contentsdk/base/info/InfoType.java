package com.telmeno.core.contentsdk.base.info;

/**
 * What a news feed item is: an ad, an article, a picture set or a video.
 */
public enum InfoType {
    Ad,
    INFO,
    IMAGE,
    VIDEO,
    UNKNOWN
}
