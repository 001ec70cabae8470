// Stand-in for the ad platform's servers (ad service), over HTTP on loopback: app config, placement waterfalls, risk
// check, event and indicator intake, sign-in by the request head; and the content platform's content configurations.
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
 * Answers as the platform's servers would, over HTTP on this machine's loopback with JSON bodies: the app's
 * configuration, a placement's waterfall from its table of placements, the risk verdict on a device's indicators, the
 * statistics events and the devices' indicator uploads it takes in, and the user a device's request head signs in.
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
    /** The Kuaishou source's type name as the app's code holds it (a hidden string, kept as given), and the Baidu
     * source's, with their app ids. */
    private static final String KUAISHOU = "";
    private static final String KUAISHOU_APP_ID = "700001";
    private static final String BAIDU = "BAIDU";
    private static final String BAIDU_APP_ID = "b9000000";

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

    /** The paths of the calls it answers, each a POST with a JSON body. */
    private static final String INDICATOR_UPLOAD = "/publish_indicator_collect_service/api/indicator/collect/uploadIndicator";
    private static final String CONFIG = "/config-service/api/config/app";
    private static final String POSITION_CONFIG = "/config-service/api/config/position";
    private static final String RISK_INFO = "/publish_indicator_service/api/risk/queryUserRiskInfo";
    private static final String EVENT = "/statistics-service/api/event/track";
    private static final String LOGIN = "/user-service/api/user/loginByAdHead";

    /** deviceId -> the user id the platform gave it at its first sign-in. */
    private static final Map<String, String> users = new LinkedHashMap<>();

    private static final List<JSONObject> indicatorUploads = Collections.synchronizedList(new ArrayList<>());

    private static HttpServer http;

    /**
     * Content id -> the content platform's configuration of it: {platform, type, style, source id, channel}. The
     * platform names are those of the content SDK's ContentConfigPlatform, the styles those of its CsjContentStyle
     * and NewsStyle.
     */
    private static final Map<String, String[]> CONTENT = new LinkedHashMap<>();

    static {
        CONTENT.put("20001", new String[]{"BAIDU", "INFO", "", "baidu-app-1", "1090"});
        CONTENT.put("20002", new String[]{"BAIDU", "HOT_SEARCH", "", "baidu-app-1", "1090"});
        CONTENT.put("20003", new String[]{"CSJ_INFO", "INFO", "ONE_TAB", "946400001", "news_hot"});
        CONTENT.put("20004", new String[]{"CSJ_VIDEO", "VIDEO", "DRAW", "946300001", null});
        CONTENT.put("20005", new String[]{"CSJ_VIDEO", "VIDEO", "GRID", "946300002", null});
        CONTENT.put("20006", new String[]{"CSJ_VIDEO", "VIDEO", "VIDEO_CARD", "946300003", null});
        CONTENT.put("20007", new String[]{"KS_VIDEO", "VIDEO", "", "90001", null});
        CONTENT.put("20008", new String[]{"CSJ_NOVEL", "NOVEL", "", "946500001", null});
        CONTENT.put("20009", new String[]{"XIAOMAN", "NOVEL", "", "xm-novel-1", null});
    }

    private AdPlatformServer() {
    }

    /** The app's configuration: its ad sources' app ids (Base64 of a JSON list), the city and the switches. */
    private static String config(String prdid) {
        try {
            JSONArray sources = new JSONArray().put(new JSONObject().put("platform", CSJ).put("appId", CSJ_APP_ID))
                    .put(new JSONObject().put("platform", GDT).put("appId", GDT_APP_ID))
                    .put(new JSONObject().put("platform", KUAISHOU).put("appId", KUAISHOU_APP_ID))
                    .put(new JSONObject().put("platform", BAIDU).put("appId", BAIDU_APP_ID));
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
    private static String positionConfig(String prdid, String positionId) {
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
    private static String riskInfo(JSONObject indicators) {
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

    /**
     * The content platform's configuration of a content id, as the JSON its answer carries for the content SDK's
     * ContentConfig; null for an id it does not know.
     */
    public static String contentConfig(String contentId) {
        String[] entry = CONTENT.get(contentId);
        if (entry == null) {
            return null;
        }
        try {
            JSONObject config = new JSONObject()
                    .put("contentPosId", contentId)
                    .put("contentPosName", "content-" + contentId)
                    .put("platform", entry[0])
                    .put("type", entry[1])
                    .put("style", entry[2])
                    .put("sourceId", entry[3])
                    .put("stgId", "stg-" + contentId)
                    .put("adPosId", "10002");
            if (entry[4] != null) {
                config.put("channelIds", new JSONArray().put(entry[4]));
            }
            if ("CSJ_NOVEL".equals(entry[0])) {
                config.put("feedAdvertisingIdBeforeChapters", "946500011")
                        .put("feedAdvertisingIdBetweenChapters", "946500012")
                        .put("baseBannerAdvertisingId", "946500013")
                        .put("homeScreenInsertAdvertisingId", "946500014")
                        .put("incentiveAdvertisingId", "946500015");
            }
            return config.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes in one statistics event. */
    private static void receiveEvent(String eventName, JSONObject properties) {
        events.add(eventName + " " + properties);
    }

    /**
     * Signs in the user of the device that the request head names (a head without one is the one device ""): the
     * same user id for a device each time, a new one for a device it has not seen; where the sign-in came from.
     */
    private static String login(JSONObject phead, String ip) throws JSONException {
        String deviceId = phead == null ? "" : phead.optString("deviceId");
        String userId;
        synchronized (users) {
            userId = users.computeIfAbsent(deviceId, device -> String.valueOf(100001 + users.size()));
        }
        return new JSONObject().put("userId", userId).put("currentIp", ip).put("currentCity", "").toString();
    }

    /** The events taken in so far, oldest first. */
    public static List<String> receivedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("ad platform up: run the app with -Dadplatform.server.host=http://localhost:" + port + "/");
    }

    /**
     * Starts the server on this machine's loopback, at the port or a free one for 0, and gives its port. The ad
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
            reply = "POST".equals(exchange.getRequestMethod()) ? answer(exchange) : null;
            if (reply == null) {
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

    /** The answer to a call, computed from its body; null for a path it does not serve or a placement without ads. */
    private static String answer(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        switch (exchange.getRequestURI().getPath()) {
            case INDICATOR_UPLOAD:
                return receiveIndicators(body).toString();
            case CONFIG:
                return config(body.optString("prdid"));
            case POSITION_CONFIG:
                return positionConfig(body.optString("prdid"), body.optString("positionId"));
            case RISK_INFO:
                return riskInfo(body);
            case EVENT:
                receiveEvent(body.optString("eventName"), body.optJSONObject("properties"));
                return "{}";
            case LOGIN:
                return login(body.optJSONObject("phead"), exchange.getRemoteAddress().getAddress().getHostAddress());
            default:
                return null;
        }
    }

    /** Takes in one upload of a device's indicators (code -> value) and answers with how many it took. */
    private static JSONObject receiveIndicators(JSONObject upload) throws JSONException {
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
