/*
 * Keeps two process-wide, thread-safe maps from a string id to an AdItem and to a LoaderItem, and
 * answers whether the loader stored under a bid id is ready at a given price.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class AdRegistry {
    /**
     * ConcurrentHashMap rejects null keys and values, so registering with a null id or item throws
     * NullPointerException; registering an id again replaces the earlier entry.
     */
    private static final ConcurrentHashMap<String, AdItem> adCache = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String,LoaderItem> loaderCache = new ConcurrentHashMap<>();

    public static void registerAd(String id, AdItem item) {
        adCache.put(id , item);
    }

    public static LoaderItem getLoader(String id) {
        return loaderCache.get(id);
    }

    public static AdItem getAd(String id) {
        return adCache.get(id);
    }

    public static void registerLoader(String id, LoaderItem loaderItem) {
        loaderCache.put(id , loaderItem);
    }

    /**
     * A null or empty price, or no loader under bidId, gives false without calling isReady; a null
     * bidId with a non-empty price throws, because ConcurrentHashMap.get rejects null.
     */
    public static boolean checkReady(String bidId , String price) {
        if (TextUtils.isEmpty(price)) {
            return false;
        } else {
            LoaderItem loader = loaderCache.get(bidId);
            return loader != null && loader.isReady(price);
        }
    }
}
