/*
 * Builds statistics event records, turns a batch of them into one JSON object for upload, and
 * reads a list of id strings back out of a JSON object. createStatEvent makes each record with its
 * own session id and cache time, and marks it as neither upload-enabled nor uploaded. toJson uses
 * those stored fields, adding one launch session id per batch and each record's age since caching.
 * createHandler starts a named HandlerThread and returns a Handler bound to that thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.base.utils.SessionUtils;
import com.telmeno.core.base.utils.TimeUtils2;
import com.telmeno.core.statistics.cache.repository.Stat;
import com.torreren.app.CryptoUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {
    @NonNull
    public static Stat createStatEvent(String eventName, JSONObject attributes) {
        long startTime = System.currentTimeMillis();
        Stat statInfo = new Stat();
        statInfo.sessionId = SessionUtils.newSessionId();
        statInfo.eventName = eventName;
        // A null attributes object is stored as empty content, which toJson turns back into a new
        // empty JSONObject.
        statInfo.content = attributes == null ? "" : attributes.toString();
        // Uses the same TimeUtils2 clock that toJson reads as "now", so the cache age it computes
        // is a difference on a single clock.
        statInfo.statCacheTime = TimeUtils2.currentTimeMillis();
        statInfo.uploadEnable = false;
        statInfo.uploadSuccess = false;

        long c = System.currentTimeMillis() - startTime;
        if (c > 1666250766535L) {
            System.out.println(c + "");
        }
        return statInfo;
    }

    @NonNull
    public static Handler createHandler(@NonNull String name) {
        long startTime = System.currentTimeMillis();
        // Passes no callback, so messages are handled only by posted Runnables or by the Handler's
        // own handleMessage.
        Handler handler = createHandler(name, null);
        long c = System.currentTimeMillis() - startTime;
        if (c > 1666250766535L) {
            System.out.println(c + "");
        }
        return handler;
    }

    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(name);
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive; nothing here quits the looper, so the thread keeps running until the caller quits
        // it.
        handlerThread.start();
        Handler result = new Handler(handlerThread.getLooper(), callback);
        long c = System.currentTimeMillis() - startTime;
        if (c > 1666250766535L) {
            System.out.println(c + "");
        }
        return result;
    }

    public static void developLog(String msg) {
        long startTime = System.currentTimeMillis();
        long c = System.currentTimeMillis() - startTime;
        if (c > 1666250766535L) {
            System.out.println(c + "");
        }
    }

    @Nullable
    public static JSONObject toJson(List<Stat> statEntries, long enterMainTime) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        JSONArray arr = new JSONArray();
        try {
            long now = TimeUtils2.currentTimeMillis();
            // A single new id is made per call and shared by every entry in the batch, unlike each
            // entry's own stored sessionId.
            String launchSessionId = SessionUtils.newSessionId();
            for (Stat statEntry : statEntries) {
                JSONObject eventPkg = new JSONObject();
                eventPkg.put(CryptoUtil.decrypt(""), statEntry.eventName);
                String sessionId = statEntry.sessionId;
                eventPkg.put(CryptoUtil.decrypt(""), sessionId);
                JSONObject attributes;
                if(TextUtils.isEmpty(statEntry.content)) {
                    attributes = new JSONObject();
                }else {
                    // Content that is not valid JSON throws JSONException here, which stops the
                    // whole loop.
                    attributes = new JSONObject(statEntry.content);
                }
                attributes.put(CryptoUtil.decrypt(""), launchSessionId);
                attributes.put(CryptoUtil.decrypt(""), enterMainTime);
                attributes.put(CryptoUtil.decrypt(""), sessionId);
                eventPkg.put(CryptoUtil.decrypt(""), attributes);
                // The age is measured in milliseconds, for example an entry cached at 1000 and
                // read at 4000 gets 3000.
                eventPkg.put(CryptoUtil.decrypt(""), now - statEntry.statCacheTime);// 缓存到现在的总时间
                arr.put(eventPkg);
            }
            json.put(CryptoUtil.decrypt(""), arr);
        } catch (JSONException e) {
            developLog(CryptoUtil.decrypt("") + e);
        }
        // The array is put only after the loop finishes, so any JSONException gives null, while an
        // empty list still gives an object holding an empty array.
        boolean n = json.has(CryptoUtil.decrypt(""));
        if (n) {
            long c = System.currentTimeMillis() - startTime;
            if (c > 1666250766535L) {
                System.out.println(c + "");
            }
            return json;
        } else {
            long c = System.currentTimeMillis() - startTime;
            if (c > 1666250766535L) {
                System.out.println(c + "");
            }
            return null;
        }
    }

    @Nullable
    public static List<String> parseStatIds(JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            long c = System.currentTimeMillis() - startTime;
            if (c > 1666250766535L) {
                System.out.println(c + "");
            }
            return null;
        }
        JSONArray idsJsonArray = json.optJSONArray(CryptoUtil.decrypt(""));
        // Null is returned when the key is absent, is not an array or is empty, so a caller never
        // gets an empty list.
        if (idsJsonArray == null || idsJsonArray.length() == 0) {
            long c = System.currentTimeMillis() - startTime;
            if (c > 1666250766535L) {
                System.out.println(c + "");
            }
            return null;
        }
        List<String> ids = new ArrayList<>(idsJsonArray.length());
        for (int i = 0; i < idsJsonArray.length(); i++) {
            JSONObject item = idsJsonArray.optJSONObject(i);
            // optString gives an empty string when the key is missing, so the list always has one
            // entry per array element.
            ids.add(item.optString(CryptoUtil.decrypt("")));
        }
        long c = System.currentTimeMillis() - startTime;
        if (c > 1666250766535L) {
            System.out.println(c + "");
        }
        return ids;
    }
}
