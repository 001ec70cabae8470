/*
 * Defines the calls needed to exchange one HTTP request and response over a stream. Request
 * headers are written, an optional body stream is opened, the request is flushed and finished,
 * then response headers and body are read; cancel can interrupt the exchange.
 */
package unnamed;

import com.bytedance.sdk.dp.proguard.bu.u1cf5;
import com.bytedance.sdk.dp.proguard.bv.u1883;
import com.bytedance.sdk.dp.proguard.bv.u375c;
import com.bytedance.sdk.dp.proguard.bv.u3d19;

import java.io.IOException;

public interface HttpStreamCodec {

    u1cf5 openStream(u1883 request, long contentLength);

    void writeRequestHeaders(u1883 request) throws IOException;

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    /**
     * The flag tells the implementation whether a continue-style interim response is expected
     * before the real headers.
     */
    u375c.ub8a readResponseHeaders(boolean expectContinue) throws IOException;

    u3d19 openRequestBody(u375c response) throws IOException;

    void cancel();
}
