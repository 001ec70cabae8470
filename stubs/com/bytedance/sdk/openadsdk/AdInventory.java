// Stand-in for the Pangle (CSJ) ad SDK (ad service): the code ids this app owns on the network, by ad format.
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

final class AdInventory {

    static final int REWARD_VIDEO = 1;
    static final int FULL_SCREEN_VIDEO = 2;
    static final int SPLASH = 3;
    static final int INTERACTION = 4;
    static final int EXPRESS_INTERACTION = 5;
    static final int EXPRESS_DRAW = 6;
    static final int NATIVE = 7;
    static final int EXPRESS_BANNER = 8;

    private static final Map<String, Integer> FORMATS = new HashMap<>();

    static {
        FORMATS.put("946100001", REWARD_VIDEO);
        FORMATS.put("946100002", REWARD_VIDEO);
        FORMATS.put("946100003", REWARD_VIDEO);
        FORMATS.put("946200001", FULL_SCREEN_VIDEO);
        FORMATS.put("887300001", SPLASH);
        FORMATS.put("901400001", INTERACTION);
        FORMATS.put("945500001", EXPRESS_INTERACTION);
        FORMATS.put("945600001", EXPRESS_DRAW);
        FORMATS.put("946700001", NATIVE);
        FORMATS.put("945800001", EXPRESS_BANNER);
    }

    private AdInventory() {
    }

    static boolean fills(String codeId) {
        return codeId != null && FORMATS.containsKey(codeId);
    }

    /** An ad of the format the code id was registered for, or none. */
    static boolean fills(String codeId, int format) {
        Integer registered = codeId == null ? null : FORMATS.get(codeId);
        return registered != null && registered == format;
    }
}
