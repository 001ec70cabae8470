/*
 * Preloads ads by placement id and keeps one loaded AdLoader per id for a limited time. cacheAd
 * starts an AdWorker unless the id is fresh in cache or already loading, and it queues the request
 * when five loads are running. Each load's end clears its loading mark, starts one queued request
 * and may run a sweep that reloads expired entries. Callers take entries with peekAdFromCache,
 * which removes them, or read them with getAdFromCache, which leaves them. initCaches fetches the
 * ad config and preloads its cache position list on a worker thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.config.AdConfigManager;
import com.telmeno.core.adcore.config.data.ConfigBean;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.CyvoFenRequest;
import com.telmeno.core.base.net.RequestCallback;
import com.torreren.app.CryptoUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadCacheManager {
    private static final String TAG = CryptoUtil.decrypt("");
    /**
     * Volatile so that the double-checked creation in getDefault publishes a fully built instance.
     */
    private static volatile AdPreloadCacheManager instance;
    /**
     * Time of the last sweep, or of initCaches; a new sweep needs maxCacheTime to pass since then.
     */
    private volatile long lastCheckTime;
    /**
     * 需要主动检测/更新的缓存时长
     */
    private static long maxCacheTime = TimeUnit.MINUTES.toMillis(45);
    /**
     * Loaded ads by placement id. An entry stays, even after it expires, until peekAdFromCache
     * takes it or removeFormCache drops it. A later successful load for the id replaces it.
     */
    private ConcurrentMap<String,AdLoader> loaders = new ConcurrentHashMap<>();
    // 每个广告位写入缓存的时间
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    /**
     * 最大加载的flow数量。
     */
    private static final int MAX_CONCURRENT_LOADS = 5;
    /**
     * Requests whose AdWorker is running. Its size caps how many loads cacheAd lets run at once.
     */
    private volatile Set<CyvoFenRequest> loadingRequests = new HashSet<>();
    /**
     * isLoadIng takes the read lock, while markLoading and removeMarkLoading take the write lock.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * 请求队列。加载广告的数量超过MAX_CONCURRENT_LOADS后先放到队列中。
     */
    private Queue<CyvoFenRequest> waitQueue = new LinkedBlockingQueue<>();
    /**
     * 将待缓存广告加入缓存队列。
     */
    private void addToWaitList(CyvoFenRequest adRequest) {
        long startTime = System.currentTimeMillis();
        // The queue is unbounded, so add does not block. Neither cacheAd nor this method checks
        // the queue for the same placement, so one id can be queued more than once.
        waitQueue.add(adRequest);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) >
                1666250771632L) {
            System.out.println((endTime-startTime)+"");
        }
    }
    /**
     * Private; the single instance comes from getDefault.
     */
    private AdPreloadCacheManager(){
    }

    /**
     * 定时检查广告状态
     */
    private void checkCacheAndUpdate() {
        long startTime = System.currentTimeMillis();
        long current = System.currentTimeMillis();
        // Sweeps only when maxCacheTime has passed since the last sweep and no load is running or
        // waiting. With the default 45 minutes, a load ending 30 minutes after initCaches does not
        // sweep, but one ending at 46 minutes does. If initCaches never ran, lastCheckTime is 0
        // and the first idle load end sweeps.
        if (current - lastCheckTime >= maxCacheTime && loadingRequests.size() == 0 && waitQueue.size() == 0) {
            Logger.logi(TAG,CryptoUtil.decrypt(""));
            // The time is stamped before reloading, so the loads started below cannot start
            // another sweep when they end within maxCacheTime.
            lastCheckTime = current;
            Set<String> keys = loaders.keySet();
            for (String pid : keys) {
                // Fresh entries are kept; only expired ones go on to be reloaded.
                if (loaders.get(pid) != null && !isExpired(pid)) {
                    continue;
                }
                // A load needs an activity, so without a top activity the expired entry waits for
                // a later sweep.
                Activity act = AdConfigHolder.getTopActivity();
                if (act != null) {
                    AdLoader loader = loaders.get(pid);
                    if (loader != null) {
                        // Reloads with the request the expired loader was made from. cacheAd
                        // passes its freshness check because the entry is expired, and it queues
                        // the request once five loads are running.
                        cacheAd(act, loader.getCyvoFenRequest());
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) >
                1666250771632L) {
            System.out.println((endTime-startTime)+"");
        }
    }

    /**
     * Double-checked locking: the outer read skips the lock once the instance exists, and the
     * inner read stops two threads from both creating one.
     */
    public static AdPreloadCacheManager getDefault(){
        long startTime = System.currentTimeMillis();
        if(instance==null){
            synchronized (AdPreloadCacheManager.class){
                if (instance==null){
                    instance = new AdPreloadCacheManager();
                }
            }
        }
        AdPreloadCacheManager result = instance;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) >
                1666250771632L) {
            System.out.println((endTime-startTime)+"");
        }
        return result;
    }

    private boolean isExpired(String pid){
        long startTime = System.currentTimeMillis();
        Long time = loadTimes.get(pid);
        // An id with no load time counts as expired. With 45 minutes, an ad stored 44 minutes ago
        // is fresh; one stored exactly 45 minutes ago is expired, since the test is >=.
        boolean expired = (time==null) || (System.currentTimeMillis() - time) >= maxCacheTime;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) >
                1666250771632L) {
            System.out.println((endTime-startTime)+"");
        }
        return expired;
    }

    /**
     * Matches by placement id, not by request object, so any request for a placement already
     * loading counts as loading.
     */
    private boolean isLoadIng(CyvoFenRequest adRequest){
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try{
            boolean loading = false;
            for(CyvoFenRequest loadingAdRequest:loadingRequests){
                if(loadingAdRequest.getPlacementId().
                        equals(adRequest.getPlacementId())){
                    // The finally block still runs after this return, so the read lock is always
                    // released.
                    return true;
                }
            }
            return loading;
        }finally {
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) >
                    1666250771632L) {
                System.out.println((endTime-startTime)+"");
            }
        }
    }

    private void markLoading(CyvoFenRequest adRequest){
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try{
            // Called just before the worker loads, so isLoadIng and the concurrency count see this
            // placement until its load ends.
            loadingRequests.add(adRequest);
        }finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) >
                    1666250771632L) {
                System.out.println((endTime-startTime)+"");
            }
        }
    }
    /**
     * Removes every loading request with this placement id. The matches are collected first
     * because removing from a HashSet while iterating it fails its iterator.
     */
    private void removeMarkLoading(String pid){
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try{
            List<CyvoFenRequest> list = new ArrayList<>();
            for(CyvoFenRequest loadingAdRequest:loadingRequests){
                if(loadingAdRequest.getPlacementId().equals(pid)){
                    list.add(loadingAdRequest);
                }
            }
            loadingRequests.removeAll(list);
        }finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) >
                    1666250771632L) {
                System.out.println((endTime-startTime)+"");
            }
        }
    }

    private void tryCacheFromWaitList() {
        long startTime = System.currentTimeMillis();
        // A finished load starts at most one queued request, and only when there is a top
        // activity; otherwise the queue is left as it is.
        Activity activity = AdConfigHolder.getTopActivity();
        if (activity != null) {
            CyvoFenRequest adRequest = waitQueue.poll();
            // A polled request with an empty placement id is dropped, not put back.
            if (adRequest != null && !TextUtils.isEmpty(adRequest.getPlacementId())) {
                cacheAd(activity, adRequest);
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) >
                1666250771632L) {
            System.out.println((endTime-startTime)+"");
        }
    }

    /**
     * Normal preload, with forceCache false.
     */
    public void cacheAd(Activity activity, CyvoFenRequest adRequest) {
        long startTime = System.currentTimeMillis();
        cacheAd(activity, adRequest, false);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) >
                1666250771632L) {
            System.out.println((endTime-startTime)+"");
        }
    }
    /**
     * Each id gets a new request, and a null or empty list does nothing. Ids beyond five running
     * loads go to the wait queue.
     */
    public void cacheAds(Activity activity,List<String> cachePositionList){
        long startTime = System.currentTimeMillis();
        if (cachePositionList != null && !cachePositionList.isEmpty()) {
            for (String pid : cachePositionList) {
                CyvoFenRequest req = new CyvoFenRequest(pid);
                cacheAd(activity, req);
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) >
                1666250771632L) {
            System.out.println((endTime-startTime)+"");
        }
    }

    /**
     * 1.只会从缓存中取广告，如果缓存没有或已过期就会返回null。
     */
    public AdLoader getAdFromCache(String pid){
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = loaders.get(pid);
        // An expired entry is only reported as absent here, not removed.
        if (adLoader != null && !isExpired(pid)) {
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) >
                    1666250771632L) {
                System.out.println((endTime-startTime)+"");
            }
            return adLoader;
        } else {
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) >
                    1666250771632L) {
                System.out.println((endTime-startTime)+"");
            }
            return null;
        }
    }

    public void initCaches(Context context) {
     // 请求广告配置，根据配置缓存广告
        long startTime = System.currentTimeMillis();
        // Starts the sweep timer now, so the first expiry sweep waits at least maxCacheTime after
        // this call.
        lastCheckTime = System.currentTimeMillis();
        AdConfigManager.getInstance(context)
                .requestConfig(new RequestCallback<ConfigBean>() {
                    @Override
                    public void onFail(String reason) {
                        // A failed config request starts no preload and is not retried here.
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis();
                        if ((endTime-startTime) >
                                1666250771631L) {
                            System.out.println((endTime-startTime)+"");
                        }
                    }

                    @Override
                    public void onSuccess(ConfigBean configResponse) {
                        long startTime = System.currentTimeMillis();
                        if(configResponse!=null){
                            // Only the config's cache position list is used, and a null or empty
                            // list starts nothing.
                            List<String> cachePositionList = configResponse.getCachePositionList();
                            if (cachePositionList != null && !cachePositionList.isEmpty()){
                                // 根据配置缓存广告
                                ThreadUtil.runInGlobalWorkThread(()->cacheAdsFromConfig(cachePositionList));
                            }
                        }
                        long endTime = System.currentTimeMillis();
                        if ((endTime-startTime) >
                                1666250771631L) {
                            System.out.println((endTime-startTime)+"");
                        }
                    }

                    private void cacheAdsFromConfig(List<String> cachePositionList) {
                        long startTime = System.currentTimeMillis();
                        // Runs on the global worker thread. If there is no top activity at that
                        // moment, the whole list is skipped.
                        Activity activity = AdConfigHolder.getTopActivity();
                        if (activity!=null){
                            cacheAds(activity,cachePositionList);
                        }
                        long endTime = System.currentTimeMillis();
                        if ((endTime-startTime) >
                                1666250771631L) {
                            System.out.println((endTime-startTime)+"");
                        }
                    }
                });
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) >
                1666250771632L) {
            System.out.println((endTime-startTime)+"");
        }
    }

    public AdLoader peekAdFromCache(String pid){
        long startTime = System.currentTimeMillis();
        if (pid == null){
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) >
                    1666250771632L) {
                System.out.println((endTime-startTime)+"");
            }
            return null;
        }
        // Takes a fresh entry out of the cache, so one loaded ad goes to one caller. Another call
        // for the same id returns null until a new load succeeds.
        if (getAdFromCache(pid) != null){
            AdLoader prev = loaders.remove(pid);
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) >
                    1666250771632L) {
                System.out.println((endTime-startTime)+"");
            }
            return prev;
        } else {
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) >
                    1666250771632L) {
                System.out.println((endTime-startTime)+"");
            }
            return null;
        }
    }

    public void removeFormCache(String pid, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Removes the entry only if it is this exact loader, so a newer loader stored for the id
        // is kept.
        if (loaders.get(pid) == adLoader){
            loaders.remove(pid);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) >
                1666250771632L) {
            System.out.println((endTime-startTime)+"");
        }
    }

    public void setMaxCacheTime(int maxCacheTime) {
        long startTime = System.currentTimeMillis();
        // Takes minutes and stores milliseconds in a static field, so expiry changes for entries
        // already cached too: 30 gives 1,800,000 ms.
        AdPreloadCacheManager.maxCacheTime = TimeUnit.MINUTES.toMillis(maxCacheTime);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) >
                1666250771632L) {
            System.out.println((endTime-startTime)+"");
        }
    }
    public void cacheAd(Activity activity,CyvoFenRequest adRequest,boolean forceCache){
        long startTime = System.currentTimeMillis();
        // Without a usable activity nothing happens: the request is neither queued nor marked as
        // loading.
        if (activity == null || activity.getApplicationContext() == null) {
            Logger.logw(null,CryptoUtil.decrypt(""));
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) >
                    1666250771632L) {
                System.out.println((endTime-startTime)+"");
            }
            return;
        }
        // The placement id keys the cache, the load times and the loading check.
        final String productId = adRequest.getPlacementId();
        AdLoader cache = loaders.get(productId);
        // A fresh cached ad ends the call. An expired one is reloaded and replaced on success.
        if (cache != null && !isExpired(productId)){
            Logger.logv(TAG,CryptoUtil.decrypt("")+productId);
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) >
                    1666250771632L) {
                System.out.println((endTime-startTime)+"");
            }
            return ;
        }
        // Only one load per placement runs at a time.
        if (isLoadIng(adRequest)){
            Logger.logv(TAG,CryptoUtil.decrypt("")+productId);
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) >
                    1666250771632L) {
                System.out.println((endTime-startTime)+"");
            }
            return ;
        }
        // With five loads running, the request waits in the queue and tryCacheFromWaitList starts
        // it when one of the five ends.
        if (loadingRequests.size()>=MAX_CONCURRENT_LOADS){
            // 直接放入队列
            addToWaitList(adRequest);
            Logger.logv(TAG,CryptoUtil.decrypt("")+productId);
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) >
                    1666250771632L) {
                System.out.println((endTime-startTime)+"");
            }
            return ;
        }
        Logger.logv(TAG,CryptoUtil.decrypt("")+productId);
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setUseCache(true);
        // forceCache passes through unchanged; the two-argument cacheAd always gives false.
        adWorkerParams.setForceCache(forceCache);
        AdWorker adWorker = new AdWorker(activity, adRequest,adWorkerParams);
        adWorker.setAdListener(new AdListenerAdapter(){
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLoader adLoader = adWorker.getSucceedLoader();
                if (adLoader != null){
                    // Stores toCache() of the winning loader together with the time it was stored,
                    // and expiry counts from that time.
                    loaders.put(productId,adLoader.toCache());
                    loadTimes.put(productId,System.currentTimeMillis());
                    Logger.logv(CryptoUtil.decrypt(""),CryptoUtil.decrypt("")+productId);
                    // The loading mark is cleared before the queue is pulled, so the freed slot
                    // counts and the queued request sees one fewer running load.
                    removeMarkLoading(productId);
                    // 尝试从队列中再加载一条广告
                    tryCacheFromWaitList();
                    // If nothing is now running or waiting and the sweep interval has passed,
                    // expired entries are reloaded.
                    checkCacheAndUpdate();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime-startTime) >
                        1666250771631L) {
                    System.out.println((endTime-startTime)+"");
                }
            }

            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                // A failed load leaves any earlier cached entry and its time unchanged, and it
                // frees the slot for the next queued request.
                removeMarkLoading(productId);
                // 尝试从队列中再加载一条广告
                tryCacheFromWaitList();

                Logger.loge(CryptoUtil.decrypt(""),CryptoUtil.decrypt("") + productId);
                checkCacheAndUpdate();
                long endTime = System.currentTimeMillis();
                if ((endTime-startTime) >
                        1666250771631L) {
                    System.out.println((endTime-startTime)+"");
                }
            }
        });
        // Marked just before load, so isLoadIng and the concurrency cap include this request while
        // it runs.
        markLoading(adRequest);
        adWorker.load();
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) >
                1666250771632L) {
            System.out.println((endTime-startTime)+"");
        }
    }

}
