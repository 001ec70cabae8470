package unnamed;

import android.content.Context;

/**
 * The Android id a debug build may be given for a product in place of the device's own.
 */
public final class DeviceIdentifiers {

    private static final String PREFS = "debug_device_identifiers";

    private DeviceIdentifiers() {
    }

    /** The debug Android id kept for the product, or "" when none is. */
    public static String getAndroidId(Context context, String prdId) {
        if (context == null || prdId == null) {
            return "";
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(prdId, "");
    }
}
