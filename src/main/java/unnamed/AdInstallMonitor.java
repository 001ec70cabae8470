/*
 * Tracks apps advertised by clicked ads until they are installed, then reports an install
 * statistic for each one. putMonitorAPPPackage records a click in pendingApps, unless install
 * statistics are disabled or the app is already present, and triggers an immediate check. autoScan
 * restarts checking for records restored from the MMKV store. Checks run as a single task on one
 * background HandlerThread: checkPendingApps drops expired or installed entries, reports installs,
 * saves the map asynchronously, and reschedules itself a minute later while entries remain.
 * startScan, checkPendingApps and saveCache synchronize on the instance because they touch
 * pendingApps from different threads.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.tencent.mmkv.MMKV;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdInstallMonitor {
    private final static String TAG = CryptoUtil.decrypt("");
    private final static String DEBUG_TAG = CryptoUtil.decrypt("");
    private final static String CACHE_KEY = CryptoUtil.decrypt("");
    /**
     * Keyed by package name, so a second click on the same uninstalled package replaces the
     * earlier record.
     */
    private final Map<String, AdClickRecord> pendingApps = new HashMap<>();
    private final MMKV cacheStore;

    /**
     * Created by the first startTimer call and reused afterwards; its Handler exists only after
     * MonitorThread.startTimer has run.
     */
    private MonitorThread scanTimer;

    /**
     * The holder class builds the instance on first access, and JVM class initialization ensures
     * it is created once even under concurrent first calls.
     */
    public static AdInstallMonitor getInstance() {
        long startTime = System.currentTimeMillis();
        Object obj = InstanceHolder.instance;

        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
        return (AdInstallMonitor)obj;
    }

    /**
     * Restores records saved by an earlier run so autoScan can resume watching them; an empty
     * stored string or a null parse result leaves the map empty.
     */
    private AdInstallMonitor() {
        cacheStore = MmkvStore.mmkvWithID(CryptoUtil.decrypt(""));
        String localCache = cacheStore.decodeString(CryptoUtil.decrypt(""));
        if (!TextUtils.isEmpty(localCache)) {
            Type type = new TypeToken<Map<String, AdClickRecord>>() {
            }.getType();
            Map<String, AdClickRecord> cacheObjs = GsonUtils.fromJson(localCache, type);
            if (cacheObjs != null) pendingApps.putAll(cacheObjs);
        }
    }

    /**
     * Entry point for an ad click: returns early when install statistics are disabled in the ad
     * config or the event is null, otherwise hands the event to startScan.
     */
    public void putMonitorAPPPackage(AdClickEvent clickEvent) {
        long startTime = System.currentTimeMillis();
        if (!AdConfigHolder.getParams().isEnableAdClickStatisticsInstall()) {
            Logger.logi(TAG, CryptoUtil.decrypt(""));
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
            return;
        }
        if (clickEvent == null) {
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
            return;
        }
        startScan(clickEvent);
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
    }

    /**
     * Resumes checking without a new click, for example for records restored from the store; it
     * does nothing if the feature is off or nothing is pending.
     */
    public void autoScan() {
        long startTime = System.currentTimeMillis();
        if (!AdConfigHolder.getParams().isEnableAdClickStatisticsInstall()) {
            Logger.logi(TAG, CryptoUtil.decrypt(""));
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
            return;
        }
        if (pendingApps.isEmpty()) {
            Logger.logi(TAG, CryptoUtil.decrypt(""));
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
            return;
        }
        startTimer();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
    }

    /**
     * An app that is already installed gets no record, so only installs that appear after the
     * click are reported. The click's statistics bean is kept as JSON so it survives persistence
     * and can be rebuilt when reporting. The new record is not saved here; it reaches the store
     * through the syncCache call in the check this method schedules.
     */
    private synchronized void startScan(AdClickEvent clickEvent) {
        long startTime = System.currentTimeMillis();
        AdClickRecord record = new AdClickRecord();
        String adAppPackageName = clickEvent.getAdAppPackageName();
        if (AppUtils.isAppInstalled(adAppPackageName)) {
            Logger.logi(TAG, adAppPackageName + CryptoUtil.decrypt(""));
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
            return;
        }
        record.setAdAppPackageName(adAppPackageName);
        record.setClickTime(clickEvent.getClickTime());
        record.setStatisticsAdBeanJson(GsonUtils.toJson(clickEvent.statisticsAdBean));

        pendingApps.put(adAppPackageName, record);
        startTimer();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
    }


    /**
     * Each call with pending entries cancels whatever check is queued and posts one that runs
     * immediately, so several clicks in quick succession collapse into a single scan.
     */
    private void startTimer() {
        long startTime = System.currentTimeMillis();
        if (scanTimer == null) {
            Runnable regularTask = () -> checkPendingApps();
            scanTimer = new MonitorThread(regularTask);
            scanTimer.startTimer();
        }
        // 若待安装列表不为空，立即执行安装扫描
        if (!pendingApps.isEmpty()) {
            Logger.logi(TAG, CryptoUtil.decrypt(""));
            scanTimer.regularMonitoring(0);
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
    }

    /**
     * Runs on the monitor thread. Expiry is tested before installation, so an expired record is
     * dropped without a report even if the app is now installed. Keys are collected in deletedKeys
     * and removed after the loop, because removing from the map while iterating its keySet would
     * throw ConcurrentModificationException.
     */
    private synchronized void checkPendingApps() {
        long startTime = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            Logger.logi(TAG, CryptoUtil.decrypt(""));
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
            return;
        } else {
            Logger.logi(TAG, CryptoUtil.decrypt(""));
            if (AdConfigHolder.isDebug())
                Logger.logi(TAG, CryptoUtil.decrypt("") + pendingApps);
        }
        Iterator<String> iterator = pendingApps.keySet().iterator();
        List<String> deletedKeys = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            if (pendingApps.get(packageName).isExpired()) {
                Logger.logi(TAG, packageName + CryptoUtil.decrypt(""));
                deletedKeys.add(packageName);
            } else if (AppUtils.isAppInstalled(packageName)) {
                Logger.logi(TAG, packageName + CryptoUtil.decrypt(""));
                // 发送广告安装成功统计上报
                String statisticsAdBeanJson = pendingApps.get(packageName).getStatisticsAdBeanJson();
                if (statisticsAdBeanJson != null) {
                    // Rebuilds the bean saved at click time and marks it installed before sending
                    // it.
                    StatisticsAdBean statisticsAdBean = GsonUtils.fromJson(statisticsAdBeanJson, StatisticsAdBean.class);
                    statisticsAdBean.setInstall(true);
                    AdStatistics.adInstallSuccessStatistic(statisticsAdBean);
                }
                deletedKeys.add(packageName);
            } else {
                // 未安装
                Logger.logi(TAG, packageName + CryptoUtil.decrypt(""));
            }
        }

        // 删除键
        for (String key : deletedKeys) {
            pendingApps.remove(key);
        }
        // 同步数据到磁盘
        syncCache();

        // 若待安装列表不为空，启动定时安装扫描
        if (!pendingApps.isEmpty()) {
            Logger.logi(TAG, CryptoUtil.decrypt(""));
            // With entries left, the next check is posted 60 * 1000 = 60000 ms later and replaces
            // any queued post; when the map is empty nothing is queued until startTimer posts
            // again.
            scanTimer.regularMonitoring(60 * 1000);
        } else {
            Logger.logi(TAG, CryptoUtil.decrypt(""));
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
    }

    /**
     * Hands the write to ThreadRunner so the monitor thread does not wait on serialization and
     * storage.
     */
    private void syncCache() {
        long startTime = System.currentTimeMillis();
        ThreadRunner.getInstance().execute(() -> {
            saveCache();
        });
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
    }

    /**
     * Synchronized with startScan and checkPendingApps, so the JSON reflects the map between their
     * updates rather than partway through one.
     */
    private synchronized void saveCache() {
        long startTime = System.currentTimeMillis();
        cacheStore.encode(CACHE_KEY, GsonUtils.toJson(pendingApps));
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
    }

    /**
     * HandlerThread that runs the one scan task it was given; the outer class drives it only
     * through startTimer and regularMonitoring.
     */
    private static class MonitorThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public MonitorThread(Runnable task) {
            super(CryptoUtil.decrypt(""));
            this.task = task;
        }

        private void regularMonitoring(long delayMillis) {
            long startTime = System.currentTimeMillis();
            // A null token clears every queued callback and message, so at most one scan is ever
            // waiting.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMillis);
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
        }

        /**
         * start() must come before getLooper(), which blocks until the thread's looper is ready.
         * Calling start() a second time would throw IllegalThreadStateException, and the outer
         * class calls this only right after construction.
         */
        private void startTimer() {
            long startTime = System.currentTimeMillis();
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1666250771650L) System.out.println(endTime-startTime+"");
        }
    }

    private static class InstanceHolder {
        private final static AdInstallMonitor instance = new AdInstallMonitor();
    }
}
