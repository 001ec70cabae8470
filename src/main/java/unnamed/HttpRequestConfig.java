/*
 * Holds one HTTP request's URL, method, headers and body, with a timeout that defaults to three
 * seconds.
 */
package unnamed;

import java.util.Map;

public class HttpRequestConfig {
    public static final int DEFAULT_TIMEOUT_MS = 3 * 1000;
    public String url;
    public String method;
    public Map<String, String> headers;
    public String body;
    public int timeoutMs = DEFAULT_TIMEOUT_MS;

    public HttpRequestConfig(String url) {
        this.url = url;
    }

}
