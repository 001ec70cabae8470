/*
 * Builds analytics events through EventBuilder and sends each one at once. Every method creates a
 * builder from category, an event name, label and a caller map, adds fixed and computed keys, then
 * calls send. The three methods share no state, and each optional key is added only when its guard
 * holds.
 */
package unnamed;

import com.bytedance.sdk.dp.utils.LG;

import java.util.HashMap;
import java.util.Map;

public class NewsReporter {
    private static final String EVENT_APP_EVOKE = "app_evoke";
    private static final String EVENT_BANNER_CLIENT_SHOW = "banner_client_show";
    private static final String EVENT_STAY_CATEGORY = "stay_category";

    public static void reportBannerShow(String category, String label, Map<String, Object> data, long from, long groupId) {
        EventBuilder builder = EventBuilder.create(category, EVENT_BANNER_CLIENT_SHOW, label, data)
                .put("category_name", category)
                .put("group_id", groupId)
                .put("enter_from", "click_banner");
        // from_gid is added only for a positive from; 0 or a negative value leaves the key out.
        if (from > 0) {
            builder.put("from_gid", from);
        }
        builder.send();
    }

    public static void reportStayTime(String category, String label, long time, Map<String, Object> data, boolean isCache, boolean isFromBanner, long from) {
        LG.d("NewsReporter", "stay time = " + time);
        EventBuilder builder = EventBuilder.create(category, EVENT_STAY_CATEGORY, label, data)
                .put("category_name", category)
                .put("stay_time", time)
                .put("sdk_version", "3.8.0.4")
                .put("enter_type", isCache ? "first_enter" : "back_enter")
                .put("enter_from", isFromBanner ? "click_banner" : "click_category");
        // Both conditions are needed: with isCache false the event is tagged back_enter and
        // from_gid is left out even when from is, say, 42.
        if (isCache && from > 0) {
            builder.put("from_gid", from);
        }
        builder.send();
    }

    public static void reportAppEvoke(String category, String label, String enterFrom, AdItem adItem, String componentType, long from, HashMap<String, Object> extraMap) {
        EventBuilder builder = EventBuilder.create(category, EVENT_APP_EVOKE, label, extraMap)
                .put("enter_from", enterFrom)
                .put("sdk_version", "3.8.0.4")
                .put("position", "detail").put("component_type", componentType);
        // With a null adItem the four item keys are skipped and the event is still sent.
        if (adItem != null) {
            builder.put("group_id", adItem.getCreateTime())
                    .put("item_id", adItem.getLoadTime())
                    .put("group_source", adItem.getStatus())
                    .put("category_server", adItem.getSummary());
        }
        if (from > 0) {
            builder.put("from_gid", from);
        }
        builder.send();
    }
}
