package com.telmeno.core.base.services;

/**
 * What the ad platform's configuration tells about the user.
 */
public interface ISdkConfigService {

    String getCity();
}
