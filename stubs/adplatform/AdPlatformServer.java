// Stand-in for the ad platform's servers (ad service): app config, placement waterfalls, risk check, event and indicator intake.
package adplatform;

import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers as the platform's servers would, with JSON bodies: the app's configuration, a placement's waterfall from
 * its table of placements, the risk verdict on a device's indicators, and the statistics events it receives. Its HTTP
 * side, on this machine's loopback, takes the devices' indicator uploads.
 */
public final class AdPlatformServer {

    /** Ad types of a waterfall step for the Pangle (CSJ) source. */
    private static final int FULL_SCREEN_VIDEO = 1;
    private static final int REWARD_VIDEO = 2;
    private static final int SPLASH = 8;

    private static final String CSJ = "CSJ";
    private static final String CSJ_APP_ID = "5100001";
    /** The GDT source's type name as the app's code holds it (a hidden string, kept as given), its app id, and the
     * ad type of a GDT reward video step. */
    private static final String GDT = "fnBt";
    private static final String GDT_APP_ID = "1200000001";
    private static final int GDT_REWARD_VIDEO = 6;

    /** placement id -> waterfall steps {source, code id, ad type, eCPM}. */
    private static final Map<String, Object[][]> PLACEMENTS = new LinkedHashMap<>();

    static {
        PLACEMENTS.put("10000", new Object[][]{{CSJ, "946100001", REWARD_VIDEO, 30.0}});
        PLACEMENTS.put("10001", new Object[][]{{CSJ, "887300001", SPLASH, 12.0}});
        PLACEMENTS.put("10002", new Object[][]{{CSJ, "946100002", REWARD_VIDEO, 25.0}});
        PLACEMENTS.put("10003", new Object[][]{{CSJ, "946100003", REWARD_VIDEO, 28.0},
                {CSJ, "946200001", FULL_SCREEN_VIDEO, 15.0}});
        PLACEMENTS.put("10004", new Object[][]{{CSJ, "946199999", REWARD_VIDEO, 30.0},
                {GDT, "8000000001", GDT_REWARD_VIDEO, 26.0}});
    }

    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /** The path of the indicator collect service's upload. */
    private static final String INDICATOR_UPLOAD = "/publish_indicator_collect_service/api/indicator/collect/uploadIndicator";

    private static final List<JSONObject> indicatorUploads = Collections.synchronizedList(new ArrayList<>());

    private static HttpServer http;

    private AdPlatformServer() {
    }

    /** The app's configuration: its ad sources' app ids (Base64 of a JSON list), the city and the switches. */
    public static String config(String prdid) {
        try {
            JSONArray sources = new JSONArray().put(new JSONObject().put("platform", CSJ).put("appId", CSJ_APP_ID))
                    .put(new JSONObject().put("platform", GDT).put("appId", GDT_APP_ID));
            String encoded = Base64.encodeToString(sources.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            return new JSONObject()
                    .put("appSourceConfig", encoded)
                    .put("city", "")
                    .put("globalConfig", new JSONObject().put("enableCSJExtraParams", false))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A placement's waterfall, or null for a placement the platform has no ads for. */
    public static String positionConfig(String prdid, String positionId) {
        Object[][] steps = PLACEMENTS.get(positionId);
        if (steps == null) {
            return null;
        }
        try {
            JSONArray items = new JSONArray();
            for (Object[] step : steps) {
                items.put(new JSONObject()
                        .put("adPlatform", step[0])
                        .put("adId", step[1])
                        .put("adType", step[2])
                        .put("ecpm", step[3]));
            }
            return new JSONObject()
                    .put("positionId", positionId)
                    .put("stgId", "stg-" + positionId)
                    .put("adConfig", items)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The risk verdict on a device's indicators (name -> true when found): a rule for each indicator found, a score
     * of 10 per rule, a level from the score; an emulator is black-listed.
     */
    public static String riskInfo(JSONObject indicators) {
        try {
            JSONArray rules = new JSONArray();
            Iterator<String> names = indicators.keys();
            while (names.hasNext()) {
                String name = names.next();
                if (indicators.optBoolean(name)) {
                    rules.put(new JSONObject().put("ruleId", name).put("result", 1));
                }
            }
            int score = rules.length() * 10;
            return new JSONObject()
                    .put("isBlack", indicators.optBoolean("isPhoneEmulator"))
                    .put("isWhite", false)
                    .put("strategyId", "risk-default")
                    .put("riskLevel", score == 0 ? "PASS" : score < 30 ? "REVIEW" : "REJECT")
                    .put("totalScore", score)
                    .put("processingRuleList", rules)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes in one statistics event. */
    public static void receiveEvent(String eventName, JSONObject properties) {
        events.add(eventName + " " + properties);
    }

    /** The events taken in so far, oldest first. */
    public static List<String> receivedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /**
     * Starts the HTTP side on this machine's loopback, at the port or a free one for 0, and gives its port. The ad
     * core's requests reach it when the setting "adplatform.server.host" names it (see base.net.RequestQueues).
     */
    public static synchronized int start(int port) throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.createContext("/", AdPlatformServer::serve);
            http.start();
        }
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try {
            if ("POST".equals(exchange.getRequestMethod()) && INDICATOR_UPLOAD.equals(exchange.getRequestURI().getPath())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                reply = receiveIndicators(new JSONObject(body)).toString();
            } else {
                status = 404;
                reply = "{}";
            }
        } catch (JSONException e) {
            status = 400;
            reply = "{}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Takes in one upload of a device's indicators (code -> value) and answers with how many it took. */
    public static JSONObject receiveIndicators(JSONObject upload) throws JSONException {
        indicatorUploads.add(upload);
        return new JSONObject().put("received", upload.length());
    }

    /** The indicator uploads taken in so far, oldest first. */
    public static List<JSONObject> receivedIndicatorUploads() {
        synchronized (indicatorUploads) {
            return new ArrayList<>(indicatorUploads);
        }
    }
}
