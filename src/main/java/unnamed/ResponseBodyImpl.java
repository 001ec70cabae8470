/*
 * Immutable response body that returns the content type, length and source given to its
 * constructor through the three accessor methods of its base type.
 */
package unnamed;

import com.bytedance.sdk.dp.proguard.bu.u3695;
import com.bytedance.sdk.dp.proguard.bv.u1c0b;
import com.bytedance.sdk.dp.proguard.bv.u3d19;

/**
 * Response body with a fixed content type, length and source
 */

public final class ResponseBodyImpl extends u3d19 {
    private final String contentType;
    private final long contentLength;
    private final u3695 source;

    public ResponseBodyImpl(String contentType, long contentLength, u3695 source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public u1c0b a() {
        // Parses the type string with u1c0b.a on every call; a null type gives null.
        return contentType != null ? u1c0b.a(contentType) : null;
    }

    @Override
    public long b() {
        return contentLength;
    }

    @Override
    public u3695 c() {
        return source;
    }
}
