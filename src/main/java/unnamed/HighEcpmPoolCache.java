/*
 * Declares storage for ad loaders grouped under a string pool key. Implementers put, read, remove,
 * clear and check entries per key, in addition to what AdLoaderSource requires.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.torreren.app.CryptoUtil;

public interface HighEcpmPoolCache extends AdLoaderSource{

    /**
     * As an interface field it is implicitly public, static and final, and it is shared by every
     * implementer.
     */
    String key = CryptoUtil.decrypt("");
    void putHighEcpmPoolCache(String highEcpmPoolKey,AdLoader adLoader);

    AdLoader getHighEcpmPoolCache(String highEcpmPoolKey);
    AdLoader getHighCacheJustReadNoShow(String highEcpmPoolKey);

    void highEcpmPoolClearCache(String highEcpmPoolKey);

    void removeHighEcpmPoolCache(String highEcpmPoolKey,AdLoader adLoader);

    boolean highEcpmPoolHasCache(String highEcpmPoolKey);

}
