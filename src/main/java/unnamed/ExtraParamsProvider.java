/*
 * Exposes one static map that every caller reads and writes directly.
 */
package unnamed;

import java.util.HashMap;

public class ExtraParamsProvider {
    private static HashMap<String,Object> cache = new HashMap<>();
    public static HashMap<String, Object> getCache() {
        return cache;
    }
}
