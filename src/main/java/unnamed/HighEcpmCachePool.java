/*
 * Adapts the ad-loader cache inherited from BaseAdCache to the HighEcpmPoolCache interface. Each
 * public method forwards to one inherited cache operation. Every method except getCacheSets builds
 * the pool key by prepending the result of CryptoUtil.decrypt("") to the slot or position id. Each
 * call is wrapped in a millisecond timer whose value is printed only above a fixed threshold.
 * putCache routes through putHighEcpmPoolCache, so loaders added through either put method are
 * marked before they are stored.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.torreren.app.CryptoUtil;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public final class HighEcpmCachePool extends BaseAdCache implements HighEcpmPoolCache {
    public HighEcpmCachePool() {
        // The no-argument constructor appends a decrypted suffix to the logTag inherited from the
        // superclass, while the other constructor hands its tag to the superclass unchanged.
        logTag+= CryptoUtil.decrypt("");
    }
    public HighEcpmCachePool(String logTag) {
        super(logTag);
    }

    @Override
    public void putCache(String slot, AdLoader adLoader) {
        // Elapsed time is measured with currentTimeMillis around the delegated call; the same
        // wrap-and-print pattern repeats in every method below.
        long st = System.currentTimeMillis();
        // Delegating here rather than calling cacheAdLoader directly keeps the key prefixing and
        // the setHighEcpmPoolCache marking in one place.
        putHighEcpmPoolCache(slot,adLoader);
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250771678L){
            System.out.println(et + sss);
        }
    }

    @Override
    public AdLoader getCache(String slot,String slotSessionId) {
        long st = System.currentTimeMillis();
        AdLoader adLoader = getCachedAdLoader(CryptoUtil.decrypt("")+slot, slotSessionId);
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250771678L){
            System.out.println(et + sss);
        }
        return adLoader;
    }

    @Override
    public void refreshCacheToAdCachePool(String slot, AdLoaderSource adLoaderSource) {
        long st = System.currentTimeMillis();
        // The source list is looked up with the bare slot, while the destination uses the prefixed
        // key.
        moveAdLoaders( CryptoUtil.decrypt("")+slot,adLoaderSource.getAdLoaderList(slot));
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250771678L){
            System.out.println(et + sss);
        }
    }

    @Override
    public Set<CacheEntry> getAdLoaderList(String slot) {
        long st = System.currentTimeMillis();
        Set<CacheEntry> result = getAdLoaderSet(CryptoUtil.decrypt("")+slot);
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250771678L){
            System.out.println(et + sss);
        }
        return result;
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry>> getCacheSets() {
        long st = System.currentTimeMillis();
        // getAllPools takes no key, so no prefix is applied here; the raw Collection is returned
        // unchecked as the declared wildcard type.
        Collection result = getAllPools();
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250771678L){
            System.out.println(et + sss);
        }
        return result;
    }

    @Override
    public boolean highEcpmPoolHasCache(String positionId) {
        long st = System.currentTimeMillis();
        boolean result = hasAdLoader(CryptoUtil.decrypt("")+positionId);
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250771678L){
            System.out.println(et + sss);
        }
        return result;
    }

    @Override
    public AdLoader getHighEcpmPoolCache(String positionId) {
        long st = System.currentTimeMillis();
        // This method removes through pollAdLoader, whereas getHighCacheJustReadNoShow calls
        // obtainAdLoader with true; the two retrieval paths differ only in that inherited call.
        AdLoader result = pollAdLoader(CryptoUtil.decrypt("")+positionId);
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250771678L){
            System.out.println(et + sss);
        }
        return result;
    }
    @Override
    public AdLoader getHighCacheJustReadNoShow(String positionId) {
        long st = System.currentTimeMillis();
        AdLoader result = obtainAdLoader(CryptoUtil.decrypt("")+positionId, true);
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250771678L){
            System.out.println(et + sss);
        }
        return result;
    }
    @Override
    public void putHighEcpmPoolCache(String positionId, AdLoader adLoader) {
        long st = System.currentTimeMillis();
        // The loader is flagged before it is stored, so it is already marked when any reader takes
        // it from the pool; a null adLoader fails here before anything is cached.
        adLoader.setHighEcpmPoolCache();
        cacheAdLoader(CryptoUtil.decrypt("")+positionId,adLoader);
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250771678L){
            System.out.println(et + sss);
        }
    }

    @Override
    public void removeHighEcpmPoolCache(String positionId, AdLoader adLoader) {
        long st = System.currentTimeMillis();
        // Removal must use the same prefixed key as putHighEcpmPoolCache, or the lookup targets a
        // different pool.
        removeAdLoader(CryptoUtil.decrypt("")+positionId,adLoader);
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250771678L){
            System.out.println(et + sss);
        }
    }

    @Override
    public void highEcpmPoolClearCache(String positionId) {
        long st = System.currentTimeMillis();
        // Clears the whole pool under the prefixed position id, not a single loader.
        clearPool(CryptoUtil.decrypt("")+positionId);
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250771678L){
            System.out.println(et + sss);
        }
    }
}
