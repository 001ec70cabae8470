/*
 * Implements u375c by passing each name directly to System.loadLibrary.
 */
package unnamed;

import com.volcengine.onekit.service.u375c;

public class NativeLibLoader implements u375c {
    @Override
    public void loadLibrary(final String name) {
        System.loadLibrary(name);
    }
}
