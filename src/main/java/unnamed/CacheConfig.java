/*
 * Shared image cache settings: a size cap in bytes (decimal megabytes) and a folder name.
 */
package unnamed;

public class CacheConfig {
    public static final int MAX_CACHE_BYTES = 150 * 1000 * 1000; // 150 MB
    public static final String CACHE_DIR_NAME = "image_cache";
}
