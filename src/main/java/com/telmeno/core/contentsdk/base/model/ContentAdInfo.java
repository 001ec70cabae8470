/*
 * Mutable holder pairing an enabled flag with an ad's title, slot id and source name.
 */
package com.telmeno.core.contentsdk.base.model;

public class ContentAdInfo {
    public boolean enabled;
    public String title;
    public String adSlotId;
    public String sourceName;
}
