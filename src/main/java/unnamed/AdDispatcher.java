/*
 * Sends ad-load lifecycle events to a fixed chain of interceptors. It asks each interceptor in
 * turn whether a request should be blocked, and passes configuration to each one according to its
 * type. The shared instance comes from getInstance, and the chain order set in the constructor
 * decides which interceptor answers first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.torreren.app.CryptoUtil;

/**
 * 广告请求调度
 */
public class AdDispatcher {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed dispatcher.
     */
    private static volatile AdDispatcher instance;

    /**
     * Order matters: the load limiter is asked before the CSJ interceptor in isIntercepted.
     */
    private ArrayList<AdInterceptor> adapters = new ArrayList<>();

    public AdDispatcher() {
        adapters.add(new AdLoadLimiter());
        adapters.add(new CsjAdInterceptor());
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, so later calls
     * return the shared dispatcher without synchronizing.
     */
    public static AdDispatcher getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdDispatcher.class) {
                if (instance == null) {
                    instance = new AdDispatcher();
                }
            }
        }
        AdDispatcher adDispatcher = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771651L) System.out.println(elapsed + "");
        return adDispatcher;
    }

    public void startLoadAd(String adPos, String name, String className) {
        long startTime = System.currentTimeMillis();
        for (AdInterceptor adapter : adapters) {
            adapter.startLoadAd(adPos, name, className);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771651L) System.out.println(elapsed + "");
    }

    public void finishLoadAd(String adPos, String name, String className, int num, String error) {
        long startTime = System.currentTimeMillis();
        for (AdInterceptor adapter : adapters) {
            adapter.finishLoadAd(adPos, name, className, num, error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771651L) System.out.println(elapsed + "");
    }

    /**
     * Returns the first positive code in chain order and stops there; zero means nothing
     * intercepted, and negative codes count as zero. Example: the limiter returns 0 and the CSJ
     * interceptor returns 2, so the result is 2; had the limiter returned 1, the CSJ interceptor
     * would not be asked.
     */
    public int isIntercepted(String adPos, String adId, String adType, boolean firstShow, boolean firstCacheReq) {
        long startTime = System.currentTimeMillis();
        for (AdInterceptor adapter : adapters){
            int code = adapter.isIntercepted(adPos, adId, adType, firstShow, firstCacheReq);
            if (code > 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666250771651L) System.out.println(elapsed + "");
                return code;
            }


        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771651L) System.out.println(elapsed + "");
        return 0;
    }

    /**
     * Each interceptor takes only its own settings. The limiter receives cacheTimeS and then
     * maxCount, in that argument order, and the CSJ interceptor receives the rate and the ad type
     * list.
     */
    public void setCsjConfig(int maxCount, int cacheTimeS, int csjRate, List<String> csjAdType) {
        long startTime = System.currentTimeMillis();
        for (AdInterceptor adapter : adapters) {
            if (adapter instanceof AdLoadLimiter) {
                ((AdLoadLimiter) adapter).setCsjConfig(cacheTimeS, maxCount);
            } else if (adapter instanceof CsjAdInterceptor) {
                ((CsjAdInterceptor) adapter).setCsjConfig(csjRate, csjAdType);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771651L) System.out.println(elapsed + "");
    }

    public void log(String msg, String tag) {
        long startTime = System.currentTimeMillis();
        // Prepends a decrypted prefix to the message before handing it and the tag to Logger.
        Logger.logi(CryptoUtil.decrypt("") + msg, tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771651L) System.out.println(elapsed + "");
    }
}
