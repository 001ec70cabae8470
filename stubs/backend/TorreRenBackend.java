// Stand-in for the app's backend (server): answers the app's twelve calls on a port of this machine, keeping each user's state, in the app's body codec.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Start: {@code java -cp <classes>:<gson jar> backend.TorreRenBackend [port]} (8080 when none is
 * given), then run the app with {@code -Dtorreren.server.host=http://localhost:<port>/}. A user is
 * the deviceId of the Authorization head; a call without one is the one user "".
 */
public final class TorreRenBackend {

    /** The body codec: AES/CBC/PKCS5 then Base64, with the response key and IV of CryptoHelper. */
    private static final String KEY = "PLACEHOLDER_KEY2";

    /** The client's versionCode that is under store review; none unless set. */
    private final int reviewVersionCode = Integer.getInteger("torreren.backend.reviewVersion", -1);

    /** The AB grouping: devices whose id ends in one of these letters are in the new-user group B. */
    private static final String GROUP_B_LAST_LETTERS = "13579bdf";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, BackendUser> users = new HashMap<>();

    /** The web pages listed after the app's own pages, each a title and a URL. */
    private final List<String[]> webTabs = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Calls out of service: they answer 503, as a server part that is down does. */
    private final java.util.Set<String> outOfService = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public TorreRenBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        TorreRenBackend backend = new TorreRenBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        backend.start();
        System.out.println("backend up: run the app with -Dtorreren.server.host=" + backend.host());
    }

    public void start() {
        server.start();
    }

    /** Takes a call out of service, or back into it. */
    public void setOutOfService(String path, boolean out) {
        if (out) {
            outOfService.add(path);
        } else {
            outOfService.remove(path);
        }
    }

    /** Lists a web page as a tab (type 2) after the others. */
    public void addWebTab(String title, String url) {
        webTabs.add(new String[] {title, url});
    }

    /** The value for the app's torreren.server.host setting. */
    public String host() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Calls are served one at a time, so a user's state needs no lock. */
    private void handle(HttpExchange exchange) throws IOException {
        if (outOfService.contains(exchange.getRequestURI().getPath())) {
            send(exchange, 503, "out of service");
            return;
        }
        try {
            JsonObject head = parseObject(exchange.getRequestHeaders().getFirst("Authorization"));
            String deviceId = head.has("deviceId") ? head.get("deviceId").getAsString() : "";
            BackendUser user = users.computeIfAbsent(deviceId, id -> new BackendUser(users.size() + 1, id));
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = body.isEmpty() ? new JsonObject() : parseObject(decode(body));
            JsonObject params = request.has("data") ? request.getAsJsonObject("data") : new JsonObject();
            Object reply = answer(exchange.getRequestURI().getPath(), user, params, head);
            if (reply == null) {
                send(exchange, 404, "no such call");
            } else {
                send(exchange, 200, encode(gson.toJson(reply)));
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            send(exchange, 400, String.valueOf(e.getMessage()));
        }
    }

    /** The reply to one call, or null for a path the backend doesn't serve. */
    private Object answer(String path, BackendUser user, JsonObject params, JsonObject head) {
        long now = System.currentTimeMillis();
        switch (path) {
            case "/api/videoInfo/getRvStatus":
                return ok(map("reviewStatus", intOf(head, "versionCode", -2) == reviewVersionCode ? 1 : 0));
            case "/api/ab/getAbInfo":
                return ok(map("newUserAb", inGroupB(user.deviceId) ? 1 : 0));
            case "/innovate-ab-service/api/abTest/getListGroupingConfig":
                return ok(groupingConfigs(head));
            case "/api/videoInfo/getVideoIndexInfo":
                return ok(user.indexInfo(now));
            case "/jungle-common-service/api/tab":
                return ok(tabs());
            case "/api/videoInfo/awardVideoCoin":
                return ok(user.awardVideoCoin(intOf(params, "awardType", -1)));
            case "/api/videoInfo/getRedpacketAward":
                return ok(user.awardRedpacket(intOf(params, "awardType", -1), now));
            case "/api/userBalance/getUserBalance":
                return ok(BackendUser.balance(user.coins));
            case "/api/userBalance/getUserRedpacket":
                return ok(BackendUser.balance(user.redpacket));
            case "/api/witdhraw/userWithdraw":
                return user.withdraw(params.has("amount") ? params.get("amount").getAsDouble() : 0.0,
                        intOf(params, "withdrawKind", 0));
            case "/jungle-pay-service/api/wx/queryWxUserInfo":
                return ok(user.wxProfile());
            case "/jungle-pay-service/api/wx/updateWxUserInfo":
                return ok(user.updateWxProfile(params, intOf(head, "versionCode", 0), now));
            default:
                return null;
        }
    }

    private static boolean inGroupB(String deviceId) {
        return !deviceId.isEmpty()
                && GROUP_B_LAST_LETTERS.indexOf(Character.toLowerCase(deviceId.charAt(deviceId.length() - 1))) >= 0;
    }

    private static List<Object> groupingConfigs(JsonObject head) {
        List<Object> configs = new ArrayList<>();
        configs.add(map("id", 1, "prdId", head.has("pkgName") ? head.get("pkgName").getAsString() : null,
                "desc", "new user guide B", "code", 1, "deviceLastLetter", GROUP_B_LAST_LETTERS,
                "configData", "{\"newUserAb\":1}", "status", 1));
        return configs;
    }

    /** The quiz, withdraw and mine pages, then the web pages, indexed in the order the app shows them. */
    private List<Object> tabs() {
        String[][] pages = {{"1", "答题"}, {"2", "提现"}, {"8", "我的"}};
        List<Object> tabs = new ArrayList<>();
        for (int i = 0; i < pages.length; i++) {
            tabs.add(map("id", Integer.parseInt(pages[i][0]), "type", 1, "index", i, "title", pages[i][1]));
        }
        for (String[] page : webTabs) {
            tabs.add(map("id", 100 + tabs.size(), "type", 2, "index", tabs.size(), "title", page[0], "url", page[1]));
        }
        return tabs;
    }

    static Map<String, Object> ok(Object data) {
        return map("code", 0, "msg", "success", "success", true, "data", data);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static int intOf(JsonObject object, String name, int missing) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? missing : value.getAsInt();
    }

    private static JsonObject parseObject(String json) {
        if (json == null || json.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(json);
        if (!element.isJsonObject()) {
            throw new IllegalArgumentException("not a JSON object");
        }
        return element.getAsJsonObject();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String encode(String plain) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** The client drops the Base64 padding; the MIME decoder reads it without. */
    static String decode(String body) throws GeneralSecurityException {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(body)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }
}
