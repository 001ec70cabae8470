/*
 * Each id maps to its own SharedPreferences file named with the mmkv_ prefix, opened from the
 * application that AdConfigHolder returns, so that application must be set before mmkvWithID is
 * called. Writes use apply, so they finish asynchronously, and encode returns true without knowing
 * whether the write reached disk.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmeno.core.adcore.core.AdConfigHolder;

/**
 * A named key-value store with MMKV's calls, kept in the app's SharedPreferences: MMKV's native core does not run
 * on every host this app runs on.
 */
public final class MmkvUtils {

    private static final String FILE_PREFIX = "mmkv_";

    private final SharedPreferences prefs;

    private MmkvUtils(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static MmkvUtils mmkvWithID(String id) {
        Context context = AdConfigHolder.getApplication();
        // For example, id "ads" opens the file mmkv_ads. The same id always opens the same file.
        return new MmkvUtils(context.getSharedPreferences(FILE_PREFIX + id, Context.MODE_PRIVATE));
    }

    public String decodeString(String key) {
        // Returns null for a missing key.
        return prefs.getString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public long decodeLong(String key, long defaultValue) {
        // A key stored as a string makes getLong throw ClassCastException.
        return prefs.getLong(key, defaultValue);
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Returns this so that calls can be chained.
     */
    public MmkvUtils putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }
}
