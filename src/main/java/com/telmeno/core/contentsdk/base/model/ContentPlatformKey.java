package com.telmeno.core.contentsdk.base.model;

/**
 * One content platform's app keys as the platform's server hands them out, kept by platform and platform type.
 */
public class ContentPlatformKey {
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}
