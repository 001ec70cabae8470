/*
 * Carries the status code, header map and raw body bytes of one HTTP response, as given to the
 * constructor.
 */
package unnamed;

import java.util.Map;

/**
 * POJO class for Http request result
 */
public class HttpResult {
    private int statusCode;
    private Map<String, String> headers;
    private byte[] body;

    public HttpResult(int statusCode, Map<String, String> headers, byte[] body) {
        this.statusCode = statusCode;
        // The map and the array are stored by reference, so callers share them with this object.
        this.headers = headers;
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
