package com.telmeno.core.contentsdk.base.info;

/**
 * The text size of a news feed and of its landing pages.
 */
public enum InfoTextSize {
    SMALL,
    NORMAL,
    LARGE
}
