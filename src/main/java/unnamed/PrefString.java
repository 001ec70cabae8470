/*
 * Stores and reads one string in a SharedPrefs file opened on the application context from
 * AdConfigHolder. The file name and key come from CryptoUtil.decrypt calls.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.torreren.app.CryptoUtil;

public class PrefString {

    private final SharedPrefs prefs;


    public PrefString() {
        Context application = AdConfigHolder.getApplication();
        prefs = new SharedPrefs(application, CryptoUtil.decrypt(""));
    }

    public void commit(String value) {

        prefs.putString(CryptoUtil.decrypt(""), value);
    }

    public String get() {
        return prefs.getString(CryptoUtil.decrypt(""));
    }
}
