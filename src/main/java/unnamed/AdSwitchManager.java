/*
 * Process-wide on/off flag. It starts false and is replaced by the Boolean from a successful
 * SwitchConfigLoader.load call. A failed load leaves the previous value in place.
 */
package unnamed;

import androidx.annotation.Nullable;

public class AdSwitchManager {

    private boolean enabled = false;


    public static AdSwitchManager getInstance() {
        return Holder.INSTANCE;
    }

    public void refresh() {
        SwitchConfigLoader.load(new AccessTokenCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean hit) {
                enabled = hit;
            }

            @Override
            public void onFailure(int error, String msg, @Nullable Boolean defHit) {

            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The JVM creates INSTANCE the first time Holder is touched, which is the first getInstance
     * call. Class initialization is thread-safe, so no locking is needed.
     */
    private static class Holder {
        private static final AdSwitchManager INSTANCE = new AdSwitchManager();
    }
}
