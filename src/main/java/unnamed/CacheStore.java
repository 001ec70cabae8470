/*
 * Declares a cache contract that loads, saves, updates and clears entries keyed by request or
 * response objects, reporting changes to one settable listener.
 */
package unnamed;

import com.bytedance.sdk.dp.proguard.bv.u1883;
import com.bytedance.sdk.dp.proguard.bv.u375c;

import java.io.IOException;

/**
 * Cache store.
 */
public interface CacheStore {

    HttpCall newCall(u375c response2) throws IOException;

    u375c load(u1883 request2) throws IOException;

    void save(u1883 request2) throws IOException;

    void update(u375c response2, u375c response22);

    void clear();

    void setListener(Listener listener);

}
