package unnamed;

import java.util.Map;

public class RequestConfig2 {
    public static final int DEFAULT_TIMEOUT_MS = 3 * 1000;
    public String url;
    public String method;
    public Map<String, String> headers;
    public String body;
    public int timeoutMs = DEFAULT_TIMEOUT_MS;

    public RequestConfig2(String url) {
        this.url = url;
    }

}
