/*
 * Fluent request settings: instances come only from create(), and each setter returns the same
 * object, so calls chain.
 */
package unnamed;

public class RequestConfig {

    /**
     * The fields are public and start at null or zero until a setter or a direct assignment
     * changes them.
     */
    public String type;
    public long timeout;
    public String tag;
    public int count;

    private RequestConfig() {
    }

    public static RequestConfig create() {
        return new RequestConfig();
    }

    public RequestConfig setType(String type) {
        this.type = type;
        return this;
    }

    public RequestConfig setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public RequestConfig setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public RequestConfig setCount(int count) {
        this.count = count;
        return this;
    }
}
