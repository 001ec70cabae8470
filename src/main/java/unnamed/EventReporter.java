/*
 * Lazily created singleton that passes a named event and its optional JSON extras to EventBuilder,
 * using the extras' "scene" value as the sub-tag.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.utils.JSON;

import org.json.JSONObject;

public class EventReporter {

    private static volatile EventReporter instance;

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    public void report(String category, String tag, JSONObject extras) {
        // An event is dropped without notice unless both the category and the tag are non-empty.
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(tag)) {
            return;
        }

        String subTag = null;
        if (extras != null) {
            // subTag stays null when extras is null or has no "scene" key.
            subTag = JSON.getString(extras, "scene", null);
        }
        EventBuilder builder = EventBuilder.create(category, tag, subTag, null);
        builder.withParams(extras).send();
    }
}
