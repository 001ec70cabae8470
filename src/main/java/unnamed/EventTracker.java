/*
 * Sends analytics events to one of two backends. track forwards an event name and JSON properties
 * to a SensorsTracker that is fetched once and then reused. RequestBuilder2 collects the
 * properties in steps: device fields when it is built, then optional key/value pairs and content
 * or scene fields. Finally, request23 sends the event through track, and request sends it through
 * StatisticsManager. Every method prints its elapsed time only when it is above a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.JsonUtils;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ReportUtils;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.sensorsdata.SensorsTracker;
import com.telmeno.core.statistics.StatisticsManager;
import com.torreren.app.CryptoUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker {

    private static final String tag = CryptoUtil.decrypt("");

    private static SensorsTracker tracker;

    public static void track(String event, JSONObject properties) {
        long timeStamp = System.currentTimeMillis();
        trackInternal(event, properties);
        long cost = System.currentTimeMillis() - timeStamp;
        if (cost > 1666250770741L) {
            System.out.println(cost + "");
        }
    }

    private static void trackInternal(String event, JSONObject properties) {
        long timeStamp = System.currentTimeMillis();
        // Lazily obtain the tracker instance (double-checked)
        if (tracker == null) {
            synchronized (EventTracker.class) {
                if (tracker == null) {
                    tracker = SensorsTracker.getInstance();
                }
            }
        }
        tracker.track(event, properties);
        long cost = System.currentTimeMillis() - timeStamp;
        if (cost > 1666250770741L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Only creates the builder; nothing is sent until request23 or request is called on it.
     */
    public static RequestBuilder2 newRequest(String eventName) {
        long timeStamp = System.currentTimeMillis();
        RequestBuilder2 builder2 = new RequestBuilder2(eventName);
        long cost = System.currentTimeMillis() - timeStamp;
        if (cost > 1666250770741L) {
            System.out.println(cost + "");
        }
        return builder2;
    }

    public static class RequestBuilder2 {
        private final String eventName;
        /**
         * A single JSON object that every put and config call adds to; it is passed unchanged to
         * whichever backend sends the event.
         */
        private final JSONObject params;

        public RequestBuilder2(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();

            // Runs after params is assigned, so device fields are in place before any put from the
            // caller. A later put with the same key replaces the value, since JSONObject.put
            // overwrites.
            ReportUtils.fillDeviceParams(this);
        }

        public RequestBuilder2 put(@NonNull String key, @Nullable Object value) {
            long timeStamp = System.currentTimeMillis();
            // Empty or null keys and null values are skipped without error; e.g. put("a", null)
            // leaves params unchanged and still returns the builder for chaining.
            if (!TextUtils.isEmpty(key) && value != null) {
                try {
                    this.params.put(key, value);
                } catch (JSONException e) {
                    // JSONObject.put throws for values it cannot hold, such as NaN or infinite
                    // numbers. The error is logged and the builder is still returned.
                    ContentLogger.developE(e);
                }
            }
            long cost = System.currentTimeMillis() - timeStamp;
            if (cost > 1666250770736L) {
                System.out.println(cost + "");
            }
            return this;
        }

        public RequestBuilder2 config(@Nullable ContentConfig config) {
            long timeStamp = System.currentTimeMillis();
            // A null config adds nothing; the two config overloads differ only in which
            // ReportUtils filler they call.
            if (config != null) {
                ReportUtils.fillContentParams(this, config);
            }
            long cost = System.currentTimeMillis() - timeStamp;
            if (cost > 1666250770736L) {
                System.out.println(cost + "");
            }
            return this;
        }

        public RequestBuilder2 config(@Nullable SceneConfig config) {
            long timeStamp = System.currentTimeMillis();
            if (config != null) {
                ReportUtils.fillSceneParams(this, config);
            }
            long cost = System.currentTimeMillis() - timeStamp;
            if (cost > 1666250770736L) {
                System.out.println(cost + "");
            }
            return this;
        }

        public void request23() {
            long timeStamp = System.currentTimeMillis();
            // The formatted log message is built only in debug mode, so params is not turned into
            // a string otherwise.
            if (ContentLogger.isDebug()) {
                String message = JsonUtils.formatJson(CryptoUtil.decrypt("")+ eventName +CryptoUtil.decrypt("")+ params.toString()+CryptoUtil.decrypt(""));
                ContentLogger.d(CryptoUtil.decrypt(""), message);
            }
            // Goes through EventTracker.track to the SensorsTracker backend, whereas request sends
            // the same data through StatisticsManager.
            EventTracker.track(eventName, params);
            long cost = System.currentTimeMillis() - timeStamp;
            if (cost > 1666250770736L) {
                System.out.println(cost + "");
            }
        }

        public void request() {
            long timeStamp = System.currentTimeMillis();
            if (ContentLogger.isDebug()) {
                String message = JsonUtils.formatJson(CryptoUtil.decrypt("")+ eventName +CryptoUtil.decrypt("")+ params.toString()+CryptoUtil.decrypt(""));
                ContentLogger.d(CryptoUtil.decrypt(""), message);
            }
            // Takes its context from AdConfigHolder's application, since the builder keeps no
            // context of its own.
            StatisticsManager.getIns(AdConfigHolder.getApplication()).doStatistics(eventName, params);
            long cost = System.currentTimeMillis() - timeStamp;
            if (cost > 1666250770736L) {
                System.out.println(cost + "");
            }
        }
    }
}
