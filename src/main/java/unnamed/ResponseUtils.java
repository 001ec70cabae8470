/*
 * Static helpers that turn objects of the u375c and u3d19 types into a string map, text, a
 * JSONObject or a JSONArray, giving null instead of throwing. Both JSON helpers go through toText,
 * so a body whose f() fails comes back as null.
 */
package unnamed;

import com.bytedance.sdk.dp.proguard.bv.u375c;
import com.bytedance.sdk.dp.proguard.bv.u3d19;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON 工具类
 */
final class ResponseUtils {

    public static Map<String, String> toHeaderMap(u375c response) {
        // Gives null when the response or its g() is null. Otherwise each index below g().a() adds
        // one entry, with key g().a(i) and value g().b(i); a repeated key keeps its last value.
        if (response == null || response.g() == null) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        int heardCount = response.g().a();
        for (int i = 0; i < heardCount; i++) {
            headers.put(response.g().a(i), response.g().b(i));
        }
        return headers;
    }

    public static JSONObject toJsonObject(u3d19 body) {
        if (body == null) {
            return null;
        }
        // Text that is null or is not a JSON object lands in the catch below and gives null.
        try {
            String bodyStr = toText(body);
            return new JSONObject(bodyStr);
        } catch (Throwable ignored) {

        }
        return null;
    }

    public static JSONArray toJsonArray(u3d19 body) {
        if (body == null) {
            return null;
        }
        try {
            String bodyStr = toText(body);
            return new JSONArray(bodyStr);
        } catch (Throwable ignored) {

        }
        return null;
    }

    public static String toText(u3d19 body) {
        if (body == null) {
            return null;
        }
        String bodyStr = null;
        try {
            // Any throwable from f() is swallowed, and the result stays null.
            bodyStr = body.f();
        } catch (Throwable ignored) {
        }
        return bodyStr;
    }
}
