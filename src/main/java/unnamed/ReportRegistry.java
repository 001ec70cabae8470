/*
 * Static registry that maps a report type string to a ReportProvider. Each getter resolves the
 * provider for the type and forwards the call. When the type is empty, null or unregistered, the
 * getter falls back to the default provider. The "default" key is registered in the static block.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ReportRegistry {

    /**
     * This is the fallback for every getter, and it stays the fallback even if another provider is
     * registered under "default".
     */
    private static ReportProvider defaultReporter = new DefaultReportProvider();
    private static ConcurrentHashMap<String, ReportProvider> reporters = new ConcurrentHashMap<>();

    static {
        reporters.put("default", defaultReporter);
    }

    public static void register(String type, ReportProvider provider) {
        // Null providers are ignored, which keeps ConcurrentHashMap from rejecting them;
        // registering an existing type replaces the old provider.
        if (provider == null) return;
        reporters.put(type, provider);
    }

    public static int getReportCount(String type) {
        return TextUtils.isEmpty(type) || reporters.get(type) == null ? defaultReporter.reportCount() : reporters.get(type).reportCount();
    }

    public static JSONObject getReportJsonHeaderInfo(String type) {
        return TextUtils.isEmpty(type) || reporters.get(type) == null ? defaultReporter.reportJsonHeaderInfo() : reporters.get(type).reportJsonHeaderInfo();
    }

    public static int getReportFailRepeatCount(String type) {
        return TextUtils.isEmpty(type) || reporters.get(type) == null ? defaultReporter.reportFailRepeatCount() : reporters.get(type).reportFailRepeatCount();
    }

    public static int getReportFailRepeatBaseTime(String type) {
        // The provider's base time is multiplied by 1000, so a provider value of 3 yields 3000.
        return 1000 * (TextUtils.isEmpty(type) || reporters.get(type) == null ? defaultReporter.reportFailRepeatBaseTime() : reporters.get(type).reportFailRepeatBaseTime());
    }

    public static boolean isRemoveSwitchOn(String type) {
        return TextUtils.isEmpty(type) || reporters.get(type) == null ? defaultReporter.getRemoveSwitch() : reporters.get(type).getRemoveSwitch();
    }

    public static int getReportInterval(String type) {
        return TextUtils.isEmpty(type) || reporters.get(type) == null ? defaultReporter.reportInterval() : reporters.get(type).reportInterval();
    }

    public static List<String> getReportUrls(String type, String from) {
        // from is passed unchanged to the chosen provider's reportUrl.
        return TextUtils.isEmpty(type) || reporters.get(type) == null ? defaultReporter.reportUrl(from) : reporters.get(type).reportUrl(from);
    }
}
