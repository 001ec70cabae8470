/*
 * Keeps pools of loaded ad loaders keyed by a pool key, each pool a sorted concurrent set of
 * CacheEntry wrappers, and gives subclasses ways to add, read, hand out, move, clear and remove
 * them. cacheAdLoader is the way in: it turns away loaders that do not support caching or whose
 * show was already transferred, marks the rest by their worker's mode, stores the loader returned
 * by toCache and renumbers impression order. obtainAdLoader and pollAdLoader prune a pool and hand
 * out its first entry, leaving it cached. Static getters expose shared pools built lazily, and
 * newCachePool and newHighEcpmCachePool create separate ones.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdWorker;
import com.torreren.app.CryptoUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract  class BaseAdCache {
    /**
     * Prefix for every log line; the type-taking constructor appends to it, so each instance can
     * log under its own tag.
     */
    protected String logTag = CryptoUtil.decrypt("");
    /*广告缓存池*/
    protected final Map<String,ConcurrentSkipListSet<CacheEntry>> adPoolMap = new ConcurrentHashMap<>();

    protected BaseAdCache(){

    }
    /**
     * Appends the decrypted text and the given type to the default logTag.
     */
    protected BaseAdCache(String type){
        this.logTag += CryptoUtil.decrypt("") + type;
    }
    /**
     * Numbers entries consecutively in set order, starting at order; e.g. three entries with order
     * 1 get 1, 2 and 3, so the first entry in the set has the lowest impression order.
     */
    private void correctImpressionOrder(ConcurrentSkipListSet<CacheEntry> adLoaderCacheList,int order){
        if (adLoaderCacheList == null){
            return;
        }
        for (CacheEntry entry : adLoaderCacheList) {
            entry.loader.setImpressionOrder(order);
            order++;
        }
    }
    public static AdSharePool getAdCodeShareCachePool(){
        return CachePoolHolder.codeSharePool;
    }
    public static AdCache getCachePool(){
        return CachePoolHolder.cachePool;
    }
    public static HighEcpmPoolCache getHighEcpmCachePool(){
        return CachePoolHolder.highEcpmPool;
    }

    /**
     * Creates a separate AdCacheManager with its own tag, unlike the shared instance from
     * getCachePool.
     */
    public static AdCache newCachePool(String tag){
        return new AdCacheManager(tag);
    }
    /**
     * Creates a separate high-ECPM pool whose tag is the decrypted text followed by type.
     */
    public static HighEcpmPoolCache newHighEcpmCachePool(String type){
        return new HighEcpmCachePool(CryptoUtil.decrypt("") + type);
    }

    /**
     * Lazy holder: the JVM initializes this class, building the three shared pools, once, on the
     * first call to any of the static getters above, and class initialization makes that
     * thread-safe.
     */
    private static class CachePoolHolder {
        private static final HighEcpmPoolCache highEcpmPool = new HighEcpmCachePool();
        private static final AdCache cachePool = new AdCacheManager();
        private static final AdSharePool codeSharePool = new CodeShareCachePoolImpl();

    }
    /**
     * Fallback for when set.remove misses. ConcurrentSkipListSet finds elements by comparison, so
     * a probe entry whose ordering differs from the stored one is not found; here the match is by
     * loader identity instead.
     */
    private void safeRemove(String poolKey,ConcurrentSkipListSet<CacheEntry> set,CacheEntry removeCache){
        if(removeCache == null){
            return;
        }
        Logger.logw(logTag,CryptoUtil.decrypt("") + removeCache.loader.getPositionId());
        // Works on a copy, then replaces the pool with a new set built from it; a caller still
        // holding the old set reference keeps seeing the old contents.
        List<CacheEntry> newList = new ArrayList<>(set);
        CacheEntry entryInList = null;
        for (CacheEntry loaderCache : newList) {
            if (loaderCache.loader == removeCache.loader){
                entryInList = loaderCache;
                break;
            }
        }
        // If no entry holds the same loader, the pool is still replaced, with an equal copy.
        if (entryInList != null){
            newList.remove(entryInList);
        }
        adPoolMap.put(poolKey,new ConcurrentSkipListSet<>(newList));
    }
    /**
     * Lists only pools whose key passes the startsWith test; printNormalAdPool lists those that
     * fail the same test, so the two outputs split the pools between them.
     */
    public String printHighEcpmAdPool(){
        StringBuffer sb = new StringBuffer(CryptoUtil.decrypt(""));
        for (String key : this.adPoolMap.keySet()) {
            if (!key.startsWith(CryptoUtil.decrypt(""))) {//高价看了排除低价缓存
                continue;
            }
            // A key can be removed between the keySet iteration and get, hence the null check.
            ConcurrentSkipListSet<CacheEntry> set = this.adPoolMap.get(key);
            if (set != null) {
                sb.append(key).append(CryptoUtil.decrypt(""));
                sb.append(set.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }

        return sb.toString();
    }

    public String printNormalAdPool(){
        StringBuffer sb = new StringBuffer(CryptoUtil.decrypt(""));
        for (String key : this.adPoolMap.keySet()) {
            if (key.startsWith(CryptoUtil.decrypt(""))) {
                continue;
            }
            ConcurrentSkipListSet<CacheEntry> set = this.adPoolMap.get(key);
            if (set != null) {
                sb.append(key).append(CryptoUtil.decrypt(""));
                sb.append(set.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }
        return sb.toString();
    }
    /**
     * Empties the set in place and keeps its key mapped, so anyone holding the set sees it empty;
     * an unknown key does nothing.
     */
    protected void clearPool(String poolKey){
        if (poolKey == null) {
            return;
        }
        Logger.logi(logTag, CryptoUtil.decrypt("") + poolKey + CryptoUtil.decrypt(""));

        if (adPoolMap.containsKey(poolKey)) {
            ConcurrentSkipListSet<CacheEntry> set = adPoolMap.get(poolKey);
            if (set != null) {
                set.clear();
                if (AdConfigHolder.isDebug()) {
                    Logger.logi(logTag, CryptoUtil.decrypt("") + poolKey + CryptoUtil.decrypt("") + set.toString());
                }

            }
        }
    }
    /**
     * Drops entries that are expired or whose loader reports a transferred show. Removing while
     * iterating is allowed because the set's iterator is weakly consistent and does not throw
     * ConcurrentModificationException.
     */
    protected void removeInvalidLoaders(ConcurrentSkipListSet<CacheEntry> set){
        if (set == null){
            return;
        }
        for (CacheEntry entry:set){
            if(entry.isExpired()){
                set.remove(entry);
            }else {
                if (entry.loader.isHasTransferShow()) {
                    set.remove(entry);
                }
            }
        }
    }
    /**
     * Gets the first valid loader as a non-peek obtain, so its cache quote count goes up; the
     * entry stays in the pool.
     */
    protected AdLoader pollAdLoader(String cacheKey){
        return obtainAdLoader(cacheKey,false);
    }
    /**
     * Scans in set order and returns the first loader that is not expired, not shown and has an
     * equal session id. Nothing is removed; a null session, unknown key or no match gives null.
     */
    protected AdLoader findAdLoaderBySession(String poolKey,String sessionId){
        if (sessionId == null){
            return null;
        }
        if (!adPoolMap.containsKey(poolKey)){
            return null;
        }
        ConcurrentSkipListSet<CacheEntry> set = adPoolMap.get(poolKey);
        if (set == null ){
            return null;
        }
        for (CacheEntry entry : set) {
            if (!entry.isExpired()){
                AdLoader adLoader = entry.loader;
                if (adLoader!=null && !adLoader.isHasTransferShow() && sessionId.equals(adLoader.getSessionId())){
                    return adLoader;
                }
            }
        }
        return null;
    }
    /**
     * Removes the entry wrapping loader. newAdLoaderCache builds a probe for set.remove, and
     * safeRemove handles the case where that comparison-based lookup misses. A null key, unknown
     * key or empty pool returns with no change.
     */
    protected void removeAdLoader(String cacheKey,AdLoader loader){
        if (cacheKey == null ){
            return;
        }
        if (adPoolMap.containsKey(cacheKey)) {
            ConcurrentSkipListSet<CacheEntry> set = adPoolMap.get(cacheKey);
            if (set.isEmpty()){
                return;
            }
            CacheEntry entry = CacheEntry.newAdLoaderCache(loader);
            if (set.remove(entry)){
                Logger.logi(logTag, CryptoUtil.decrypt("") + cacheKey + CryptoUtil.decrypt("") + loader.getPositionId() + CryptoUtil.decrypt("") + (loader.getTargetWorker() == null ? "":loader.getTargetWorker().getNormalCacheKey()) +  CryptoUtil.decrypt(""));
            }else{
                safeRemove(cacheKey,set,entry);
            }
            if (AdConfigHolder.isDebug()) {
                Logger.logi(logTag, CryptoUtil.decrypt("") + cacheKey + CryptoUtil.decrypt("") + set.toString());
            }

        }
    }

    /**
     * Marking is done on the original loader before toCache is called, and only after both
     * rejection checks pass.
     */
    protected void cacheAdLoader(String poolKey,AdLoader loader) {
        if(loader == null){
            return;
        }
        //限制添加缓存的
        if(!loader.isSupportCache()){
            if (AdConfigHolder.isDebug()) {
                Logger.logi(logTag, CryptoUtil.decrypt("") + poolKey + CryptoUtil.decrypt("") + loader.getPositionId() + CryptoUtil.decrypt("") + (loader.getTargetWorker() != null ? loader.getTargetWorker().getNormalCacheKey() : "") + CryptoUtil.decrypt(""));
            }
            return;
        }
        if (loader.isHasTransferShow()) {
            if (AdConfigHolder.isDebug()) {
                Logger.logi(logTag, CryptoUtil.decrypt("") + poolKey + CryptoUtil.decrypt("") + loader.getPositionId() + CryptoUtil.decrypt("") + (loader.getTargetWorker() != null ? loader.getTargetWorker().getNormalCacheKey() : "") + CryptoUtil.decrypt(""));
            }
            return;
        }
        /*设置新的缓存标记*/
        AdWorker worker = loader.getTargetWorker();
        // A worker in VAD pos-id fill mode or host-request mode marks the loader as a VAD pos-id
        // request; high-ECPM pool mode is checked only when neither holds.
        if (worker != null) {
            if (worker.isFillVAdPosIdCacheMode() || worker.isLoadVAdPosIdHostRequest()){
                loader.setVADPosIdRequest();
            }else if (worker.isFillHighEcpmPoolMode()){
                loader.setHighEcpmPoolCache();
            }
        }
        // The pool stores the loader returned by toCache, so the new entry wraps that instance
        // rather than the argument.
        AdLoader cacheLoader = loader.toCache();

        ConcurrentSkipListSet<CacheEntry> adCacheList;
        if (adPoolMap.containsKey(poolKey)) {
            adCacheList = adPoolMap.get(poolKey);
            if (adCacheList == null) {
                adCacheList = new ConcurrentSkipListSet<>();
            }
        } else {
            adCacheList = new ConcurrentSkipListSet<>();
            adPoolMap.put(poolKey, adCacheList);
        }
        adCacheList.add(CacheEntry.newAdLoaderCache(cacheLoader));
        // Numbering starts at 1 when the worker is in normal mode and the loader has a succeeded
        // loader, else at 0; e.g. a pool of two gets orders 1 and 2 in the first case, 0 and 1
        // otherwise.
        boolean isSubBid = false;
        if (worker != null ) {
            isSubBid = worker.isNormalMode()  && loader.getSucceedLoader() != null;
        }
        correctImpressionOrder(adCacheList, isSubBid ? 1: 0);//广告填充后修正曝光顺序
        if (AdConfigHolder.isDebug()) {
            Logger.logi(logTag, CryptoUtil.decrypt("") + poolKey + CryptoUtil.decrypt("") + cacheLoader.getPositionId() + CryptoUtil.decrypt("") + (cacheLoader.getTargetWorker() != null ? cacheLoader.getTargetWorker().getNormalCacheKey() : "") + CryptoUtil.decrypt(""));
        }

        // Puts the same set again; for a new key it was already put above.
        adPoolMap.put(poolKey,adCacheList);
        if (AdConfigHolder.isDebug()) {
            Logger.logi(logTag, CryptoUtil.decrypt("") + poolKey + CryptoUtil.decrypt("") + adCacheList.toString());
        }
    }
    /**
     * 移动广告
     * @param poolKey 缓存池key
     * @param set 需要移动的广告集合
     */
    protected void moveAdLoaders(String poolKey,Set<CacheEntry> set){

        // Adds all given entries to the pool, creating it if missing, then clears the given set,
        // so the caller's collection is emptied; if that set is another pool from adPoolMap, that
        // pool ends up empty. Entries that compare equal to one already in the pool are not added
        // twice.
        Logger.logi(logTag,CryptoUtil.decrypt("") + poolKey + CryptoUtil.decrypt(""));
        if (set != null && !set.isEmpty()){
            Logger.logi(logTag,CryptoUtil.decrypt("") + poolKey  + CryptoUtil.decrypt("") + set.toString());
            ConcurrentSkipListSet<CacheEntry> adCacheList = adPoolMap.get(poolKey);
            if (adCacheList == null ){
                adCacheList = new ConcurrentSkipListSet<>();
                adPoolMap.put(poolKey,adCacheList);
            }

            adCacheList.addAll(set);
            Logger.logi(logTag,CryptoUtil.decrypt("") + poolKey  + CryptoUtil.decrypt("") + adCacheList.toString());
            set.clear();
            Logger.logi(logTag,CryptoUtil.decrypt("") + poolKey  + CryptoUtil.decrypt("") + set.toString());

        }else {
            Logger.logi(logTag,CryptoUtil.decrypt("") + poolKey + CryptoUtil.decrypt(""));
        }

    }

    /**
     * Returns the live pool set, not a copy, so changes made by the caller change the cache; a
     * null or unknown key yields null.
     */
    protected Set<CacheEntry> getAdLoaderSet(String poolKey){
        if (poolKey == null){
            return null;
        }
        if (!adPoolMap.containsKey(poolKey)){
            return null;
        }
        return adPoolMap.get(poolKey);
    }
    /**
     * Live view of all pools' sets, which follows later puts and removals in the map.
     */
    protected Collection<? extends SortedSet<CacheEntry>> getAllPools(){
        return adPoolMap.values();
    }
    /**
     * 是否还有广告对象
     *
     * @param poolKey 缓存池key
     */
    protected boolean hasAdLoader(String poolKey) {
        // Prunes expired and shown entries as a side effect before checking emptiness, so even
        // this query changes the pool.
        if (poolKey == null){
            return false;
        }
        if (adPoolMap.containsKey(poolKey)){
            ConcurrentSkipListSet<CacheEntry> list = adPoolMap.get(poolKey);
            removeInvalidLoaders(list);
            return list != null && !list.isEmpty();
        }
        return false;
    }
    /**
     * cacheKey must not be null, because ConcurrentHashMap.containsKey throws NullPointerException
     * for a null key.
     */
    protected AdLoader obtainAdLoader(String cacheKey,boolean isPeek) {
        if (!adPoolMap.containsKey(cacheKey)) {
            return null;
        }
        ConcurrentSkipListSet<CacheEntry> list = adPoolMap.get(cacheKey);
        if (list != null && !list.isEmpty()) {
            // Pruning can empty the pool, so emptiness is checked again before first(), which
            // would otherwise throw.
            removeInvalidLoaders(list);
            if (list.isEmpty()) {
                return null;
            }
            // first() is the lowest entry by the set's ordering; it is read, not removed, so a
            // successful call leaves the ad cached.
            CacheEntry entry = list.first();
            AdLoader adLoader = entry.loader;
            /*过期广告或者已经显示过的广告不再由缓存发出去*/
            boolean isExpired = entry.isExpired();
            if (isExpired) {
                if (AdConfigHolder.isDebug()) {
                    if (isPeek) {
                        Logger.logi(logTag, CryptoUtil.decrypt("") + cacheKey + CryptoUtil.decrypt("") + adLoader.getPositionId() + CryptoUtil.decrypt("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") + CryptoUtil.decrypt(""));
                    } else {
                        Logger.logi(logTag, CryptoUtil.decrypt("") + cacheKey + CryptoUtil.decrypt("") + adLoader.getPositionId() + CryptoUtil.decrypt("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") + CryptoUtil.decrypt(""));
                    }
                }
                if (!list.remove(entry)){
                    safeRemove(cacheKey,list,entry);
                }
                return pollAdLoader(cacheKey);
            }
            if (adLoader.isHasTransferShow()) {
                if (AdConfigHolder.isDebug()) {
                    if (isPeek) {
                        Logger.logi(logTag, CryptoUtil.decrypt("") + cacheKey + CryptoUtil.decrypt("") + adLoader.getPositionId() + CryptoUtil.decrypt("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") + CryptoUtil.decrypt(""));
                    } else {
                        Logger.logi(logTag, CryptoUtil.decrypt("") + cacheKey + CryptoUtil.decrypt("") + adLoader.getPositionId() + CryptoUtil.decrypt("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") + CryptoUtil.decrypt(""));
                    }
                }
                if(!list.remove(entry)){
                    safeRemove(cacheKey,list,entry);
                }
                return pollAdLoader(cacheKey);
            }


            if (AdConfigHolder.isDebug()){
                if (isPeek) {
                    Logger.logi(logTag,CryptoUtil.decrypt("") + cacheKey + CryptoUtil.decrypt("") + adLoader.getPositionId() + CryptoUtil.decrypt("") + (adLoader.getTargetWorker() == null ? "" : adLoader.getTargetWorker().getNormalCacheKey()) + CryptoUtil.decrypt(""));
                }else{
                    Logger.logi(logTag,CryptoUtil.decrypt("") + cacheKey + CryptoUtil.decrypt("") + adLoader.getPositionId() + CryptoUtil.decrypt("") + (adLoader.getTargetWorker() == null ? "" : adLoader.getTargetWorker().getNormalCacheKey()) + CryptoUtil.decrypt(""));
                }
            }

            if (AdConfigHolder.isDebug()) {

                Logger.logi(logTag, CryptoUtil.decrypt("") + cacheKey + CryptoUtil.decrypt("") + list.toString());
            }
            // Only a non-peek obtain counts as a cache reference; peeking leaves the count
            // unchanged.
            if(!isPeek) {
                /*增加缓存引用计数*/
                adLoader.addCacheQuoteCount();
            }
            // The placement ECPM on the statistics bean is set to -1 for both peek and poll before
            // the loader is returned.
            adLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1);
            return adLoader;
        }
        return null;
    }


}
