/*
 * Keeps a repeating heartbeat alarm. On each firing while the application is available, it records
 * behavior and reports a statistics event, and it always writes a timestamped line to a local log
 * file when file logging is enabled. All state is static: one alarm object is fetched once and
 * reused. startHeartbeat cancels alarm 4 before rescheduling it, so calling it again replaces the
 * heartbeat instead of adding a second one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.json.JSONObject;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.torreren.app.CryptoUtil;

public class Heartbeat {
    private static Timer timer;

    /**
     * Set on the first startHeartbeat call and reused afterwards.
     */
    private static Alarm alarm;
    /**
     * 300000 ms is 5 minutes and 1500000 ms is 25 minutes; both are passed to alarmRepeat for
     * alarm id 4.
     */
    private static final int HEARTBEAT_PERIOD_MS = 300000;
    private static final int HEARTBEAT_REPEAT_MS = 1500000;
    private static final String LOG_FILE_NAME = CryptoUtil.decrypt("");

    private static void check(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771852L) System.out.println(elapsed + "");
    }

    public static String getCurrentTime() {
        long startTime = System.currentTimeMillis();
        Date date = new Date();
        // A new formatter is created per call because SimpleDateFormat is not thread-safe and this
        // method is also called from the alarm callback.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(CryptoUtil.decrypt(""));
        String format = simpleDateFormat.format(date);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771852L) System.out.println(elapsed + "");
        return format;
    }

    private static void log(String log) {
        long startTime = System.currentTimeMillis();
        if (AdConfigHolder.isDebug()) {
            CryptoUtil.decrypt("");
        }
        // File logging stays off unless config params exist and allow it; with null params nothing
        // is written.
        boolean b = AdConfigHolder.getParams() != null ? AdConfigHolder.getParams().isCanWriteLogFile() : false;
        if (b) {
            Logger.saveLocal(LOG_FILE_NAME).writeContent(log);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771852L) System.out.println(elapsed + "");
    }

    public static void startHeartbeat(){
        long startTime = System.currentTimeMillis();
        // Cancelling id 4 on an existing alarm keeps repeated calls from stacking heartbeats; the
        // alarm is looked up only when none is held yet.
        if (alarm != null) {
            alarm.cancelAlarm(4);
        } else {
            alarm = AlarmRegistry.getInstance(AdConfigHolder.getApplication()).getAlarm(CryptoUtil.decrypt(""));
        }
        String log = getCurrentTime() + CryptoUtil.decrypt("");
        log(log);
        alarm.alarmRepeat(4, HEARTBEAT_PERIOD_MS, HEARTBEAT_REPEAT_MS, true, new Alarm.AlarmListener() {
            @Override
            public void onAlarm(int alarmId) {
                long alarmStartTime = System.currentTimeMillis();
                Application app = AdConfigHolder.getApplication();
                // Without an application, recording and the statistics event are skipped, but the
                // timestamped line below is still logged.
                if (app != null) {
                    BehaviorRecorder.getInstance().behaviorRecordOnHeartbeat();
                    JSONObject jSONObject = new JSONObject();
                    AdStatistics.trackCommonEvent(CryptoUtil.decrypt(""), jSONObject);
                    checkTiming(app);
                }
                logTimed(getCurrentTime() + CryptoUtil.decrypt(""));
                long elapsed = System.currentTimeMillis() - alarmStartTime;
                if (elapsed > 1666250771852L) System.out.println(elapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771852L) System.out.println(elapsed + "");
    }

    static void checkTiming(Context context) {
        long startTime = System.currentTimeMillis();
        check(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771852L) System.out.println(elapsed + "");
    }

    static void logTimed(String message) {
        long startTime = System.currentTimeMillis();
        log(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771852L) System.out.println(elapsed + "");
    }
}
