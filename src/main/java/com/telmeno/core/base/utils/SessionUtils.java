package com.telmeno.core.base.utils;

import java.util.UUID;

/**
 * Ids of the ad core's sessions.
 */
public final class SessionUtils {

    private SessionUtils() {
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
