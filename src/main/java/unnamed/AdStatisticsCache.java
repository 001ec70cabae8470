/*
 * Keeps StatisticsAdBean records in memory keyed by ad session id, behind one lazily created
 * instance. A bean stored with saveAdShowRecord is read back by getStatisticsAdBean with the same
 * id. Each method measures its own run time and prints it only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdStatisticsCache {

    /**
     * Gson's LinkedTreeMap keeps insertion order; entries here are only added or replaced, never
     * removed.
     */
    private LinkedTreeMap<String, StatisticsAdBean> beanCache = new LinkedTreeMap<>();

    private static volatile AdStatisticsCache instance = null;

    public static AdStatisticsCache getInstance() {
        long startTime = System.currentTimeMillis();
        try {
        if (instance == null) {
            synchronized (AdStatisticsCache.class) {
                // The second null check inside the lock, together with the volatile field, keeps
                // two racing threads from creating two instances.
                if (instance == null)
                    instance = new AdStatisticsCache();
            }
        }
        return instance;
        }finally {
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771680L) {  System.out.println(costTime+"ms)"); }
        }
    }

    public StatisticsAdBean getStatisticsAdBean(String adSessionId){
        long startTime = System.currentTimeMillis();
        try {
        // Null or empty ids return null without touching the map.
        if(TextUtils.isEmpty(adSessionId)){
            return null;
        }
        return beanCache.get(adSessionId);
        }finally {
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771680L) {  System.out.println(costTime+"ms)"); }
        }
    }

    public void saveAdShowRecord(String adSessionId, StatisticsAdBean StatisticsAdBean) {
        long startTime = System.currentTimeMillis();
        try {
        // An existing entry under the same id is overwritten.
        beanCache.put(adSessionId, StatisticsAdBean);
        }finally {
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771680L) {  System.out.println(costTime+"ms)"); }
        }
    }
}
