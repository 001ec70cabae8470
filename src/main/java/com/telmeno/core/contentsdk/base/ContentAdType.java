package com.telmeno.core.contentsdk.base;

/**
 * The kind of ad a novel page shows: a reward video, or an interaction (dialog) ad.
 */
public enum ContentAdType {
    VIDEO,
    INTERACTION
}
