/*
 * Tracks how often and how long a target Activity, matched by its canonical class name, is used
 * each day, and regularly hands the figures to an upload task. The day's count and day-of-year are
 * read from SharedPrefs at construction and written back after each change. Lifecycle callbacks
 * drive it: onActivityCreated raises the count, the first onActivityStarted of the target creates
 * a TimerScheduler and starts timing, and onActivityStopped with zero live activities cancels that
 * timer. Each tick runs UploadTask, which measures the elapsed time, saves and uploads, then posts
 * timerTask to the UI thread to open the next timing window.
 */
package unnamed;

import android.app.Activity;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.common.UsageUploadTask;
import com.torreren.app.CryptoUtil;

import java.util.Calendar;

public class ActivityUsageTracker {
    public static final String TAG = CryptoUtil.decrypt("");
    public static final String PREFS_NAME = CryptoUtil.decrypt("");
    public static final String PREFS_KEY_BASE = CryptoUtil.decrypt("");
    private final static int TIMER_DELAY_MS = 1000 * 60;     // 第一次触发在一分钟之后
    private final static int TIMER_PERIOD_MS = 1000 * 60 * 3; // 后续每3分钟触发一次
    /**
     * Substrings matched against activity simple names; a matching activity neither opens a timing
     * window nor cancels the timer when it is the last one stopped. The array is empty, so nothing
     * matches.
     */
    public static final String[] WHITE_LIST = new String[0];

    private int dailyActivityCount; // 每天的活跃次数
    private int dayOfYear; // 第几天
    /**
     * Opened in initFromSp during construction; every save in saveActivityCount writes through it.
     */
    private SharedPrefs prefs;
    private final String targetActivityName; // 目标Activity名称
    /**
     * Non-null means tracking is running; created by the first matching onActivityStarted and set
     * back to null when the app goes to background, so a later target start builds a fresh one.
     */
    private TimerScheduler timer;
    /**
     * Epoch milliseconds when the current timing window began; 0 means no window is open, which is
     * what lets onActivityStarted open a new one.
     */
    private long startTimeMs = 0;
    /**
     * Last measured window length, refreshed on start, on stop and on each upload, and set back to
     * 0 by resetTimeRecord.
     */
    private long durationMs = 0;
    /**
     * Set by onActivityStopped when the last activity leaves; resetTimeRecord clears it and uses
     * it to choose between zeroing and restarting startTimeMs.
     */
    private boolean wasBackgrounded = false;
    /**
     * Built once so UploadTask posts the same reset action to the UI thread on every tick.
     */
    private final Runnable timerTask;


    public ActivityUsageTracker(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        this.timerTask = () -> ActivityUsageTracker.this.onTimeout();
        // AdConfigHolder.getApplication() must already be available here, since the prefs are
        // opened during construction.
        initFromSp();
    }

    // 增加活跃数，如果天数变化了，重置为1，并更新天数值
    private void adjustActivityCount(boolean bActive) {
        long entryTime = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Only the day-of-year number is compared. Example: stored day 40, today 41 gives count 1
        // and day 41 whatever bActive is; on the same day with bActive false the count stays as it
        // is, which is how postUploadWorker only rolls the day over.
        if(dayOfYear == today) {
            if (bActive) dailyActivityCount++;
        } else {
            dailyActivityCount = 1;
            dayOfYear = today;
        }
        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771611L) {
            System.out.println((finishTime - entryTime) + "");
        }
    }

    // 计算此次使用时长（单位：ms）
    private long countDuration() {
        long entryTime = System.currentTimeMillis();
        // With startTimeMs still at 0 this returns the current epoch time itself rather than a
        // window length.
        long duration = System.currentTimeMillis() - startTimeMs;
        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771612L) {
            System.out.println((finishTime - entryTime) + "");
        }
        return duration;
    }

    private int countSeconds() {
        long entryTime = System.currentTimeMillis();
        // The division truncates, so 125999 ms gives 125 seconds.
        int seconds = (int)(durationMs/1000);
        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771612L) {
            System.out.println((finishTime - entryTime) + "");
        }
        return seconds;
    }

    private void initFromSp() {
        long entryTime = System.currentTimeMillis();
        this.prefs = new SharedPrefs(AdConfigHolder.getApplication(), CryptoUtil.decrypt(""));
        this.dailyActivityCount = this.prefs.getInt(CryptoUtil.decrypt(""));
        this.dayOfYear = this.prefs.getInt(CryptoUtil.decrypt(""));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A stored day other than today means the count belongs to an earlier day, so it starts
        // again at 0; the next created target activity then brings it to 1.
        if(this.dayOfYear != today) {
            this.dailyActivityCount = 0;
            this.dayOfYear = today;
        }
        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771611L) {
            System.out.println((finishTime - entryTime) + "");
        }
    }

    private boolean isInWhiteList(String name) {
        long entryTime = System.currentTimeMillis();
        // contains is used, so a part of the name is enough to match; with the empty list the loop
        // never runs and false is returned.
        for(String str: WHITE_LIST) {
            if(name.contains(str)) {
                long finishTime = System.currentTimeMillis();
                if(finishTime - entryTime > 1666250771612L) {
                    System.out.println((finishTime - entryTime) + "");
                }
                return true;
            }
        }
        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771612L) {
            System.out.println((finishTime - entryTime) + "");
        }
        return false;
    }

    private boolean isMatchActivity(Activity activity) {
        long entryTime = System.currentTimeMillis();
        // The full canonical name must be equal, so a subclass or a class of the same simple name
        // in another package does not match.
        boolean ret = activity.getClass().getCanonicalName().equals(targetActivityName);
        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771612L) {
            System.out.println((finishTime - entryTime) + "");
        }
        return ret;
    }

    private boolean isTimerStarted() {
        long entryTime = System.currentTimeMillis();
        boolean flag = timer != null;
        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771611L) {
            System.out.println((finishTime - entryTime) + "");
        }
        return flag;
    }

    private void postUploadWorker() {
        long entryTime = System.currentTimeMillis();
        // Order matters: the duration is measured before the posted reset clears it, and the day
        // rollover is applied before saving, so the upload carries the same values that are now
        // stored.
        durationMs = countDuration();
        adjustActivityCount(false);
        saveActivityCount();
        // The upload runs on another thread with the two values read at this point.
        ThreadRunner.runInThread(new UsageUploadTask(durationMs, dailyActivityCount));

        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771612L) {
            System.out.println((finishTime - entryTime) + "");
        }
    }

    private void resetTimeRecord() {
        long entryTime = System.currentTimeMillis();
        // Taken after the app went to background: zeroing the start leaves it to the next
        // onActivityStarted to open a new window.
        if(wasBackgrounded) {
            wasBackgrounded = false;
            startTimeMs = 0; // 瞬间切换后台，直接重置计时起点
        } else {
            // Otherwise the next window starts now, so the following upload measures from this
            // tick to the next one.
            startTimeMs = System.currentTimeMillis(); //常规复位下一轮
        }
        durationMs = 0;
        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771612L) {
            System.out.println((finishTime - entryTime) + "");
        }
    }

    private void saveActivityCount() {
        long entryTime = System.currentTimeMillis();
        prefs.putInt(CryptoUtil.decrypt(""), dailyActivityCount);
        prefs.putInt(CryptoUtil.decrypt(""), dayOfYear);
        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771611L) {
            System.out.println((finishTime - entryTime) + "");
        }
    }

    // 定时触发动作
    private void onTimeout() {
        long entryTime = System.currentTimeMillis();
        Logger.logi(TAG, CryptoUtil.decrypt(""));
        resetTimeRecord();
        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771612L) {
            System.out.println((finishTime - entryTime) + "");
        }
    }

    public void onActivityCreated(Activity activity) {
        long entryTime = System.currentTimeMillis();
        if(!isMatchActivity(activity)) {
            long finishTime = System.currentTimeMillis();
            if(finishTime - entryTime > 1666250771611L) {
                System.out.println((finishTime - entryTime) + "");
            }
            return;
        }
        // Only creations of the target activity are counted, and the count is saved at once so the
        // stored value matches the field.
        adjustActivityCount(true);
        saveActivityCount();
        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771611L) {
            System.out.println((finishTime - entryTime) + "");
        }
    }

    public void onActivityStarted(Activity activity, int liveActivityCount) {
        long entryTime = System.currentTimeMillis();
        // 当且仅当目标Acticity的：第一个Started事件到来，timer为空
        if(timer == null && isMatchActivity(activity)) {
            timer = new TimerScheduler();
            timer.schedule(new UploadTask(), TIMER_DELAY_MS, TIMER_PERIOD_MS);
            Logger.logi(TAG, CryptoUtil.decrypt(""));
        }
        // Reached for any activity once the timer exists, so non-target activities started during
        // tracking also refresh the duration.
        if(isTimerStarted()) {
            Logger.logi(TAG, CryptoUtil.decrypt(""));
            if(startTimeMs != 0) {
                // A window is already open, so only the running length is refreshed for the log.
                // Example: a start at 10000 ms and a current time of 75000 ms give 65000 ms,
                // logged as 65 seconds.
                durationMs = countDuration();
                Logger.logi(TAG, CryptoUtil.decrypt("") + countSeconds() + CryptoUtil.decrypt(""));
            } else { // 计时起点未设置时，从这里开始计时
                String simpleName = activity.getClass().getSimpleName();
                if(!isInWhiteList(simpleName)) {
                    startTimeMs = System.currentTimeMillis();
                    if (this.timer != null) {
                        timer.stop();
                    }
                    Logger.logi(TAG, CryptoUtil.decrypt(""));
                } else {
                    Logger.logw(TAG, CryptoUtil.decrypt("") + simpleName);
                }
            }

        }
        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771611L) {
            System.out.println((finishTime - entryTime) + "");
        }
    }

    public void onActivityStopped(Activity activity, int liveActivityCount) {
        long entryTime = System.currentTimeMillis();
        // Nothing is tracked before the first matching start, so stops are ignored until then.
        if(!isTimerStarted()) {
            long finishTime = System.currentTimeMillis();
            if(finishTime - entryTime > 1666250771611L) {
                System.out.println((finishTime - entryTime) + "");
            }
            return;
        }
        // Measured before the background check, so the logged seconds cover the window up to this
        // stop.
        durationMs = countDuration();
        // A live count of zero, as passed by the caller, is treated as the app leaving the
        // foreground.
        if(liveActivityCount == 0) {
            // A whitelisted last activity returns early and leaves the timer and wasBackgrounded
            // as they are.
            if(isInWhiteList(activity.getClass().getSimpleName())) {
                Logger.logw(TAG, CryptoUtil.decrypt("") + activity.getClass().getSimpleName());
                long finishTime = System.currentTimeMillis();
                if(finishTime - entryTime > 1666250771611L) {
                    System.out.println((finishTime - entryTime) + "");
                }
                return;
            }
            Logger.logi(TAG, CryptoUtil.decrypt(""));
            wasBackgrounded = true;
            // Cancelling and clearing the timer makes isTimerStarted return false until a matching
            // onActivityStarted builds a new one.
            timer.cancel();
            timer = null;
        }
        Logger.logi(TAG, CryptoUtil.decrypt("") + countSeconds() + CryptoUtil.decrypt(""));
        long finishTime = System.currentTimeMillis();
        if(finishTime - entryTime > 1666250771612L) {
            System.out.println((finishTime - entryTime) + "");
        }
    }

    /**
     * Runs on whatever thread TimerScheduler uses; the reset is posted to the UI thread only after
     * the upload has been dispatched.
     */
    private class UploadTask implements Runnable {
        @Override
        public void run() {
            long entryTime = System.currentTimeMillis();
            postUploadWorker();
            ThreadUtil.runInUIThread(timerTask);
            long finishTime = System.currentTimeMillis();
            if(finishTime - entryTime > 1666250771611L) {
                System.out.println((finishTime - entryTime) + "");
            }
        }
    }

}
