/*
 * Keeps one registry per process that creates each named Alarm on first request and returns the
 * same instance for later requests with that name. getInstance builds the registry lazily from the
 * first Context it gets. getAlarm looks up and creates alarms under a lock on the map. Each method
 * times itself and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.torreren.app.CryptoUtil;

import java.util.HashMap;

public class AlarmRegistry {

    private static final String separator = CryptoUtil.decrypt("");

    private HashMap<String, Alarm> alarms;
    private Context appContext;

    private static AlarmRegistry instance;

    /**
     * Prefers the application context so the registry does not hold a shorter-lived context, and
     * falls back to the given one when none is returned.
     */
    private AlarmRegistry(Context context) {
        alarms = new HashMap<>();
        Context cc = context.getApplicationContext();
        appContext = cc != null ? cc : context;
    }

    public static AlarmRegistry getInstance(Context context) {
        long timeStamp = System.currentTimeMillis();
        if (instance == null) {
            instance = new AlarmRegistry(context);
        }

        AlarmRegistry result = instance;
        long cost = System.currentTimeMillis() - timeStamp;
        if (cost > 1666250771851L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public Alarm getAlarm(String alarmName) {
        long timeStamp = System.currentTimeMillis();
        // A null or empty name returns null and creates nothing.
        if (TextUtils.isEmpty(alarmName)) {
            long cost = System.currentTimeMillis() - timeStamp;
            if (cost > 1666250771851L) {
                System.out.println(cost + "");
            }
            return null;
        }

        Alarm alarm;
        synchronized (alarms) {
            alarm = alarms.get(alarmName);
            if (alarm == null) {
                // The map is keyed by the bare name, but the Alarm gets package name, separator
                // and name joined, e.g. "sync" becomes packageName + separator + "sync".
                alarm = new Alarm(appContext, appContext.getPackageName() + separator + alarmName);
                alarms.put(alarmName, alarm);
            }
        }
        long cost = System.currentTimeMillis() - timeStamp;
        if (cost > 1666250771851L) {
            System.out.println(cost + "");
        }
        return alarm;
    }
}
