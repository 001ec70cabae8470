/*
 * Manages the ad-loader cache pools by delegating each operation to a helper inherited from
 * BaseAdCache. Every public method reads the wall clock before and after that call and prints the
 * elapsed milliseconds only when they exceed a fixed threshold; results pass through unchanged.
 * refreshCacheToAdCachePool is the one method with its own logic. It takes the entries that an
 * AdLoaderSource holds for an old cyvoFenId. When the share-pool switch and its eCPM limit are
 * both configured, it moves qualifying loaders into the shared code pool. Everything left is
 * handed to moveAdLoaders.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.torreren.app.CryptoUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告代码位缓存池的管理类
 */
public final class AdCacheManager extends BaseAdCache implements AdCache {
    /**
     * Hands logTag straight to BaseAdCache. The no-argument constructor instead appends to the
     * inherited tag.
     */
    public AdCacheManager(String logTag) {
        super(logTag);
    }

    /**
     * Runs BaseAdCache's no-argument constructor implicitly. It then concatenates the result of
     * CryptoUtil.decrypt onto the inherited logTag field.
     */
    public AdCacheManager() {
        logTag+=CryptoUtil.decrypt("");
    }


    @Override
    public void clearNormalCache(String adPositionId) {

        // The same timing wrapper recurs in every method: a start reading, one delegated call,
        // then a print to standard output only when end minus start is above the fixed constant.
        long startTime = System.currentTimeMillis();
        clearPool(adPositionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771677L) {
            System.out.println(endTime - startTime + "");
        }

    }

    @Override
    public Set<CacheEntry> getAdLoaderList(String adPositionId) {

        long startTime = System.currentTimeMillis();
        Set<CacheEntry> adLoaderSet = getAdLoaderSet(adPositionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771677L) {
            System.out.println(endTime - startTime + "");
        }
        return adLoaderSet;

    }

    /**
     * Looks up a loader by both the position id and the cyvoFenId, unlike getNormalCache, which is
     * keyed by position id alone.
     */
    @Override
    public AdLoader getCache(String adPositionId, String cyvoFenId) {

        long startTime = System.currentTimeMillis();
        AdLoader adLoaderBySession = findAdLoaderBySession(adPositionId, cyvoFenId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771677L) {
            System.out.println(endTime - startTime + "");
        }
        return adLoaderBySession;

    }

    @Override
    public Collection<? extends SortedSet<CacheEntry>> getCacheSets() {

        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<CacheEntry>> allPools = getAllPools();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771677L) {
            System.out.println(endTime - startTime + "");
        }
        return allPools;

    }

    @Override
    public AdLoader getNormalCache(String adPositionId) {

        long startTime = System.currentTimeMillis();
        AdLoader adLoader = pollAdLoader(adPositionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771677L) {
            System.out.println(endTime - startTime + "");
        }
        return adLoader;

    }

    @Override
    public AdLoader getNormalCacheJustReadNoShow(String adPositionId) {

        long startTime = System.currentTimeMillis();
        // Differs from getNormalCache only in the helper it calls: obtainAdLoader with true,
        // instead of pollAdLoader.
        AdLoader adLoader = obtainAdLoader(adPositionId, true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771677L) {
            System.out.println(endTime - startTime + "");
        }
        return adLoader;

    }

    @Override
    public boolean hasNormalCache(String adPositionId) {

        long startTime = System.currentTimeMillis();
        boolean b = hasAdLoader(adPositionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771677L) {
            System.out.println(endTime - startTime + "");
        }
        return b;

    }

    @Override
    public void putCache(String adPositionId, AdLoader adLoader) {

        long startTime = System.currentTimeMillis();
        // Routes through the timed putNormalCache override, so a single store is measured twice,
        // once here and once inside putNormalCache.
        putNormalCache(adPositionId, adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771677L) {
            System.out.println(endTime - startTime + "");
        }

    }

    @Override
    public void putNormalCache(String adPositionId, AdLoader adLoader) {

        long startTime = System.currentTimeMillis();
        cacheAdLoader(adPositionId, adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771677L) {
            System.out.println(endTime - startTime + "");
        }

    }

    @Override
    public void refreshCacheToAdCachePool(String oldCyvoFenId, AdLoaderSource adLoaderSource) {

        long startTime = System.currentTimeMillis();
        // Works on the set returned by the source itself, so removing shared entries later changes
        // that source-owned set in place.
        Set<CacheEntry> adLoaderList = adLoaderSource.getAdLoaderList(oldCyvoFenId);
        // A null or empty set is only logged. moveAdLoaders is not called, so nothing moves for
        // that id.
        if (adLoaderList == null || adLoaderList.isEmpty()) {
            AdLogger.logi(logTag, CryptoUtil.decrypt("") +
                            oldCyvoFenId + CryptoUtil.decrypt(""));
        } else {
            if (com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig.isOpenADCodeSharePool()) {
                Double adCodeSharePoolLimitEcpm = com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig.getADCodeSharePoolLimitEcpm();
                // If the limit is unset, the share-pool switch alone moves nothing, and every
                // entry goes to moveAdLoaders.
                if (adCodeSharePoolLimitEcpm != null) {
                    // Unboxed only after the null check, because unboxing a null Double would
                    // throw NullPointerException.
                    double adCodeLimitEcpm = adCodeSharePoolLimitEcpm;
                    AdLogger.logd(logTag, CryptoUtil.decrypt("") + adCodeLimitEcpm);
                    Set<CacheEntry> sharedAdLoads=new HashSet<>();
                    for (CacheEntry cacheEntry : adLoaderList) {
                        AdLoader adLoader= cacheEntry.loader;
                        int positionType= adLoader.getPositionType();
                        // Both conditions are required. For example, with a limit of 10.0, a
                        // loader that allows sharing and has eCPM 12 is shared, while one with
                        // eCPM 8, or one that disallows sharing, stays in the list. Only the
                        // disallowed case is logged.
                        if (adLoader.isEnablePutSharePool() && adLoader.getEcpm() >= adCodeLimitEcpm) {
                                //符合优质ecpm策略
                            AdLogger.logd(logTag, adLoader.getPositionId()
                                +CryptoUtil.decrypt("") + adLoader.getEcpm()+
                                CryptoUtil.decrypt("")
                                + adCodeLimitEcpm);
                            // The shared pool is keyed by the loader's position type as text;
                            // position type 3, for instance, becomes the key "3".
                            BaseAdCache.getAdCodeShareCachePool().putCache(String.valueOf(positionType),cacheEntry.loader);
                            sharedAdLoads.add(cacheEntry);
                        } else {
                            if (!adLoader.isEnablePutSharePool()) {
                                AdLogger.logd(logTag, CryptoUtil.decrypt("")
                                        + adLoader.getCyvoFenId() + CryptoUtil.decrypt(
                                    "") + adLoader.getPositionId() + CryptoUtil.decrypt("")
                                );
                            }
                        }
                    }
                    //从列表中移除已放入共享池的数据
                    if (!sharedAdLoads.isEmpty()) {
                        // Removal waits until the loop over adLoaderList has ended, because
                        // removing from a HashSet-style collection while iterating it with
                        // for-each would throw ConcurrentModificationException.
                        for(CacheEntry sharedAdLoad:sharedAdLoads){
                            adLoaderList.remove(sharedAdLoad);
                        }
                    }
                } else {
                    AdLogger.logd(logTag,
                            CryptoUtil.decrypt("")
                    );
                }
            } else {
                AdLogger.logd(logTag,CryptoUtil.decrypt(""));
            }
            // Receives only the entries that were not shared. When sharing is off or no limit is
            // set, that is the whole list.
            moveAdLoaders(oldCyvoFenId, adLoaderList);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771677L) {
            System.out.println(endTime - startTime + "");
        }

    }




    @Override
    public void removeNormalCache(String adPositionId, AdLoader adLoader) {

        long startTime = System.currentTimeMillis();
        removeAdLoader(adPositionId, adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771677L) {
            System.out.println(endTime - startTime + "");
        }

    }


}
