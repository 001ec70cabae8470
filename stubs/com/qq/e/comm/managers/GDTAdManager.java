// Stand-in for the GDT (Tencent) ad SDK (ad service): the buyer id a server-side auction asks for.
package com.qq.e.comm.managers;

import java.util.Map;
import java.util.UUID;

public final class GDTAdManager {

    private final String buyerId = UUID.randomUUID().toString();

    GDTAdManager() {
    }

    /** This install's buyer id, the same for each call of a process. */
    public String getBuyerId(Map<String, Object> params) {
        return buyerId;
    }
}
