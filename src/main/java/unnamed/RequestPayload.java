/*
 * Mutable holder for a request's url, body, path, raw bytes, message and extras, handed whole to
 * ResultListener on success or failure.
 */
package unnamed;

import java.util.Map;

public class RequestPayload {

    public  Map<String, Object> extras;
    public  String url;
    public  String body;
    public  String path;
    public  byte[] data;
    public  String message;

    public interface ResultListener {

        void onFail(RequestPayload requestPayload);

        void onSuccess(RequestPayload requestPayload);
    }
}
