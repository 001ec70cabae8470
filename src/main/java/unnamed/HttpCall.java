/*
 * Handle for an HTTP call that can be cancelled, or executed to yield a u1cf5.
 */
package unnamed;

import com.bytedance.sdk.dp.proguard.bu.u1cf5;

import java.io.IOException;

public interface HttpCall {
    void cancel();
    u1cf5 execute() throws IOException;
}
