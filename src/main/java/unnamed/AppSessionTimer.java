/*
 * Stores the time the app was last paused in SharedPrefs and keeps an in-memory copy.
 * commitAppPausedTime writes both together, so a later read in the same process sees the new
 * value. getAppPausedTime rereads the stored value when the cached timestamp is more than the
 * 30-second session interval in the past.
 */
package unnamed;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.torreren.app.CryptoUtil;

public class AppSessionTimer {
    private final SharedPrefs prefs;

    /**
     * 30 * 1000 = 30000 ms, the value getSessionIntervalTime returns.
     */
    private static final int sessionIntervalMillis = 30 * 1000;

    /**
     * Starts at 0, so the first getAppPausedTime call sees it as stale and reads from prefs.
     */
    private long cachedPausedTime = 0;

    public AppSessionTimer(){
        prefs = new SharedPrefs(AdConfigHolder.getApplication(), CryptoUtil.decrypt(""));
    }

    public void commitAppPausedTime(long time){
        long currentTimeMillis = System.currentTimeMillis();
        prefs.putLong(CryptoUtil.decrypt(""), time);
        this.cachedPausedTime = time;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1666250771865L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
    }

    public long getAppPausedTime(){
        long currentTimeMillis = System.currentTimeMillis();
        // 缓存过期后从持久化存储重新读取
        if (System.currentTimeMillis() - cachedPausedTime > sessionIntervalMillis){
            cachedPausedTime = prefs.getLong(CryptoUtil.decrypt(""));
        }
        long time = cachedPausedTime;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1666250771865L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return time;
    }

    public long getSessionIntervalTime(){
        long currentTimeMillis = System.currentTimeMillis();
        long interval = sessionIntervalMillis;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1666250771865L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return interval;
    }
}
