/*
 * Checks whether either of two ad SDK entry classes can be loaded, using Class.forName and
 * treating ClassNotFoundException as "absent".
 */
package unnamed;

import android.text.TextUtils;

public class AdSdkUtils {
    private final static String AD_SDK_CLASS1 = "com.ttshell.sdk.api.TTObNative";
    private final static String AD_SDK_CLASS2 = "com.bykv.vk.openvk.TTVfNative";

    /**
     * 是否存在广告sdk
     *
     * @return true 存在
     */
    public static boolean hasAdSdk() {
        // Short-circuits, so the second class is looked up only when the first is missing.
        return hasClass(AD_SDK_CLASS1) || hasClass(AD_SDK_CLASS2);
    }

    private static boolean hasClass(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
        }
        return false;
    }

}
