/*
 * Sets up statistics and reports ad events. init stores the channel and context and starts the SDK
 * pieces. reportEvent converts a record into an AdEventLog and logs it through AppLog under one
 * event name.
 */
package unnamed;

import android.content.Context;

import com.bytedance.applog.AppLog;

public class StatisticsReporter {
    public static void init(Context context, String channel) {
        // String concatenation turns a null channel into the text "null" rather than leaving it
        // null.
        SelfAppInfo.channel = "" + channel;
        AppContextHolder.setAppContext(context);
        SdkInitializer.initialize();
        AppInfo2.init();
    }

    public static void reportEventData(AdEventLog eventLog) {
        AppLog.onEventV3("statisticssdk_uroi_ad", eventLog.toJson());
    }

    public static void reportEvent(AdRecord record) {
        AdEventLog eventLog = AdEventLog.createFromAd(record);
        reportEventData(eventLog);
    }
}
