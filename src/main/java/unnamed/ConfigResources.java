/*
 * Reads app settings from Android string resources named by a fixed prefix plus a key, and turns
 * the text into booleans, ints or comma-separated arrays; getString does the lookup and the other
 * readers build on its result.
 */
package unnamed;

import android.content.Context;

public class ConfigResources {
    public static final String KEY_PREFIX = "onekit_";
    public static final String APP_ID = "app_id";
    public static final String PRIVACY_MODE = "privacy_mode";
    public static final String VERSION = "version";
    public static final String KEY_ENCODED_AUTH_CODE = "imagex_encoded_auth_code";
    public static final String KEY_TOKEN = "imagex_token";

    public static boolean getBoolean(Context context, String key) {
        String value = getString(context, key);
        return value != null ? Boolean.parseBoolean(value) : false;
    }

    public static int getInt(Context context, String key) {
        String value = getString(context, key);
        // A missing resource gives 0, but text that is not an int makes parseInt throw
        // NumberFormatException.
        return value != null ? Integer.parseInt(value) : 0;
    }

    public static String getString(Context context, String key) {
        // The lookup is by name at runtime, so key "app_id" finds the string resource
        // onekit_app_id; getIdentifier returns 0 when no such resource exists, which becomes null.
        int resourceId = context.getResources().getIdentifier(KEY_PREFIX + key, "string", context.getPackageName());
        String ret = resourceId != 0 ? context.getResources().getString(resourceId) : null;
        return ret;
    }

    public static String[] getStringArray(Context context, String key) {
        String values = getString(context, key);
        // Pieces are not trimmed, so "a, b" gives "a" and " b"; a missing resource gives an empty
        // array, not null.
        return values != null ? values.split(",") : new String[0];
    }
}
