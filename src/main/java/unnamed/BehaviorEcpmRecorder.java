/*
 * Builds a daily running total of ad eCPM values and derives a daily ARPU figure from it. On the
 * first day an ad show is recorded, it reports each change of that figure through the behavior
 * callback. behaviorRecord hands the loader's values to effectiveECPM, which resolves an eCPM
 * through getRevealAllTheDetailsEcpmTryFromRemote. That method uses the loader's own value when
 * nonzero, otherwise the two lookup maps, otherwise a fetch through loadAdIdEcpmList; the result
 * then goes to accumulateEcpm. The counters, the first-day marker and the last fetched eCPM list
 * are kept in one MMKV store, so a restart resumes the same day's totals.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.telmeno.core.adcore.ad.controller.AdEcpmController;
import com.telmeno.core.adcore.ad.data.AdEcpmListData;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.net.RequestListener;
import com.telmeno.core.base.utils.MmkvUtils;
import com.telmeno.core.base.utils.TimeUtils2;
import com.tencent.mmkv.MMKV;
import com.torreren.app.CryptoUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Single shared recorder; the counters and lookup maps live on this one instance, so every caller
 * sees the same daily totals.
 */
public class BehaviorEcpmRecorder implements IAdBehaviorRecorder {
    /**
     * Source type to (position id to eCPM string); the first table a lookup consults, filled only
     * by dealData, where a later value for the same source and position replaces the earlier one.
     */
    private final Map<String, Map<String, String>> ecpmBySourceAndPosition = new HashMap<>();
    /**
     * Position type to eCPM string, the fallback table; dealData inserts a type only when it is
     * absent, so once a type has a value, later loads never change it.
     */
    private final Map<Integer, String> ecpmByPositionType = new HashMap<>();
    /**
     * Only accumulateEcpm takes this lock, and only its write side, so concurrent ad shows update
     * and persist the counters one at a time.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /**
     * Stays -1 until the first successful load. After that it holds 0, or the success time when
     * the load finished at or after 12:12. Lookups start a day-change refresh only when it is not
     * -1 and its day differs from today.
     */
    private long lastRefreshTime = -1;
    /**
     * Set by the no-argument loadAdIdEcpmList before a fetch starts, and cleared by the fetch
     * listener's onSuccess or onFail; it stops overlapping fetches from that entry point.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Formats timestamps into the day strings that isSameDay, isFirstDay and the persisted entry
     * compare with plain string equality.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat(CryptoUtil.decrypt(""), Locale.getDefault());

    private final static String LOG_TAG = CryptoUtil.decrypt("");
    private final static String UNUSED_KEY = CryptoUtil.decrypt("");
    private final static String FIRST_DAY_KEY = CryptoUtil.decrypt("");
    private final static String ARPU_CACHE_KEY = CryptoUtil.decrypt("");
    private final static String RESERVED_KEY = CryptoUtil.decrypt("");
    /**
     * One MMKV instance holds the persisted ARPU entry, the first-day marker and the last fetched
     * eCPM list.
     */
    private final MMKV store;

    /**
     * Minute past 12 o'clock after which a stale lookup table is refetched; fixed per device in
     * the constructor.
     */
    private final int refreshMinute;
    /**
     * Show count, summed eCPM and last ARPU for the day named by lastDay; all three are reset
     * together when lastDay is not today.
     */
    private int showCount = 0;
    private BigDecimal accumulativeEcpm;
    private BigDecimal accumulativeArpu;
    private String lastDay;

    /**
     * The holder class is initialized on the first getInstance call, and class initialization runs
     * the private constructor exactly once.
     */
    private static class InstanceHolder {
        private final static BehaviorEcpmRecorder INSTANCE = new BehaviorEcpmRecorder();
    }

    public static BehaviorEcpmRecorder getInstance() {
        long startTime = System.currentTimeMillis();
        BehaviorEcpmRecorder result = InstanceHolder.INSTANCE;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1666250771763L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Receives the resolved eCPM. It is called before the resolving method returns when the value
     * is known locally, or later from the fetch listener.
     */
    public interface EcpmCallback {
        void result(BigDecimal v);
    }

    /**
     * Restores the day's counters from the persisted ARPU entry. The day is checked only at the
     * next accumulation, so a restored entry from an earlier day is reset there.
     */
    private BehaviorEcpmRecorder() {
        store = MmkvUtils.mmkvWithID(CryptoUtil.decrypt(""));
        // load old info from cache
        String cacheArpuInfo = store.getString(CryptoUtil.decrypt(""), null);
        if(!TextUtils.isEmpty(cacheArpuInfo)) {
            ArpuEntry entry = JSON.parseObject(cacheArpuInfo, ArpuEntry.class);
            if(entry != null) {
                showCount = entry.showCount;
                accumulativeEcpm = new BigDecimal(entry.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(entry.accumulativeArpu);
                lastDay = entry.cacheDayArpu;
            }
        }
        // With no cached entry, both sums start at zero and lastDay stays null, which isSameDay
        // treats as a different day.
        if(accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if(accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
        // Java's % keeps the sign of the hash, so abs gives 0..9 and the minute falls in 12..21.
        // For example, a hash of -37 gives -7, abs 7, so the minute is 19.
        refreshMinute = 12 + Math.abs(DeviceInfo.getAndroidId(AdConfigHolder.getApplication()).hashCode() % 10);
    }

    // 获取广告的ECPM并累加到当日数据中，首日ARPU变化时上报
    private void effectiveECPM(int positionType, String sourceType, String positionId, double ecpm,
                               BehaviorCallback callback) {
        long startTime = System.currentTimeMillis();
        // The accumulation runs inside the callback, so it may happen on this thread or later on
        // the fetch listener's thread, depending on where the eCPM came from.
        getRevealAllTheDetailsEcpmTryFromRemote(positionType, sourceType, positionId, ecpm,
                (v) -> {
                    accumulateEcpm(positionId, callback, v);
                });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1666250771763L) {
            System.out.println(endTime - startTime+"");
        }
    }

    // 当天日期是否是应用安装的第一天
    private boolean isFirstDay() {
        long startTime = System.currentTimeMillis();
        // The first call ever stores today as the first day and returns true. Because
        // accumulateEcpm is the caller, that day is the first day an ad show is accumulated. Later
        // calls return true only while today formats to the stored string.
        String installDay = store.getString(FIRST_DAY_KEY, null);
        if(TextUtils.isEmpty(installDay)) {
            store.putString(FIRST_DAY_KEY, dayFormat.format(System.currentTimeMillis()));
            {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1666250771763L) {
                    System.out.println(endTime - startTime+"");
                }
            }
            return true;
        } else {
            boolean flag = installDay.equals(dayFormat.format(System.currentTimeMillis()));
            {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1666250771763L) {
                    System.out.println(endTime - startTime+"");
                }
            }
            return flag;
        }
    }

    // 将变化的广告ECPM累加保存
    private void accumulateEcpm(String positionId, BehaviorCallback callback, BigDecimal v){
        long startTime = System.currentTimeMillis();
        // Counter reset, increment, ARPU comparison and persistence happen under one write lock,
        // so two shows cannot read the same showCount or sum.
        cacheLock.writeLock().lock();
        try {
            Logger.logd(LOG_TAG, CryptoUtil.decrypt("") + positionId);
            Logger.logd(LOG_TAG, CryptoUtil.decrypt("") + v);
            // 如果不是同一天，则清空展现次数、ECPM和ARPU
            if(!isSameDay(lastDay)) {
                // A null or empty lastDay, as on a fresh install, also lands here, because
                // isSameDay returns false for it.
                showCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                accumulativeArpu = new BigDecimal(0);
            }
            Logger.logd(LOG_TAG, CryptoUtil.decrypt("") + showCount);
            Logger.logd(LOG_TAG, CryptoUtil.decrypt("") + accumulativeEcpm.toString());
            Logger.logd(LOG_TAG, CryptoUtil.decrypt("") + accumulativeArpu.toString());

            // 展现次数加1，并累加ECPM
            showCount = showCount + 1;
            accumulativeEcpm = accumulativeEcpm.add(v);
            Logger.logd(LOG_TAG, CryptoUtil.decrypt("") + showCount);
            Logger.logd(LOG_TAG, CryptoUtil.decrypt("") + accumulativeEcpm.toString());

            // 当日ARPU = 累计ECPM * 100 / 1000，保留3位小数，向上取整
            BigDecimal dayArpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            Logger.logd(LOG_TAG, CryptoUtil.decrypt("") +  dayArpu.toString());

            // Reporting is limited to the first day recorded in the store; on later days the ARPU
            // is still computed and persisted, but not reported.
            if(isFirstDay()) {
                Logger.logd(LOG_TAG, CryptoUtil.decrypt(""));
                // 首日ARPU有变化的情况下，即可上报统计数据
                if (dayArpu.compareTo(accumulativeArpu) != 0) {
                    Logger.logd(LOG_TAG, CryptoUtil.decrypt(""));
                    if(callback != null) {
                        callback.requestCommonBehavior(dayArpu.toString());
                    }
                }
            } else {
                // 非首日不上报
                Logger.logd(LOG_TAG, CryptoUtil.decrypt(""));
            }
            Logger.logd(LOG_TAG, CryptoUtil.decrypt(""));
            // The new ARPU becomes the baseline for the next show's comparison, and is persisted
            // together with the count, the sum and today's day string so a restart resumes from
            // here.
            accumulativeArpu = dayArpu;
            lastDay = dayFormat.format(System.currentTimeMillis());
            String entry = ArpuEntry.newARPUEntry(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString(), lastDay);
            store.putString(ARPU_CACHE_KEY, entry);
        } finally {
            cacheLock.writeLock().unlock();
            {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1666250771763L) {
                    System.out.println(endTime - startTime+"");
                }
            }
        }
    }

    @Override
    public int BEHAVIOR_CODE() {
        long startTime = System.currentTimeMillis();
        {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1666250771763L) {
                System.out.println(endTime - startTime + "");
            }
        }
        return 10;
    }

    @Override
    public void behaviorRecord(AdLoader loader, BehaviorCallback callback) {
        long startTime = System.currentTimeMillis();
        if(loader == null) {
            {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1666250771763L) {
                    System.out.println(endTime - startTime + "");
                }
            }
            return;
        }
        this.effectiveECPM(loader.getPositionType(), loader.getSource().getSourceType(),
                loader.getPositionId(), loader.getEcpm(), callback);
        {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1666250771763L) {
                System.out.println(endTime - startTime + "");
            }
        }
    }

    @Override
    public void behaviorRecordOnHeartbeat(BehaviorCallback callback) {
        long startTime = System.currentTimeMillis();
        {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1666250771763L) {
                System.out.println(endTime - startTime + "");
            }
        }
    }

    /**
     * Null or empty input counts as a different day, which forces the counter reset in
     * accumulateEcpm.
     */
    private boolean isSameDay(String day) {
        long startTime = System.currentTimeMillis();
        if(TextUtils.isEmpty(day)) {
            {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1666250771763L) {
                    System.out.println(endTime - startTime + "");
                }
            }
            return false;
        }
        boolean equals = day.equals(dayFormat.format(System.currentTimeMillis()));
        {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1666250771763L) {
                System.out.println(endTime - startTime + "");
            }
        }
        return equals;
    }

    /**
     * Returns the last stored ARPU without taking the lock or checking the day, so after midnight
     * it still shows the earlier day's value until the next show resets the counters.
     */
    public BigDecimal getAccumulativeARPU() {
        long startTime = System.currentTimeMillis();
        BigDecimal bigDecimal = accumulativeArpu;
        {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1666250771763L) {
                System.out.println(endTime - startTime + "");
            }
        }
        return bigDecimal;
    }

    /**
     * Resolution order: a nonzero input eCPM is used as is; a zero input tries the lookup tables;
     * if they have no match, it fetches the list and looks up again. The callback gets 0 when
     * nothing is found or the fetch fails.
     */
    public void getRevealAllTheDetailsEcpmTryFromRemote(int positionType, String sourceType, String positionId,
                                                 double ecpm, EcpmCallback callback) {
        long startTime = System.currentTimeMillis();
        // 入参ECPM为0时，从本地或远程获取
        if(ecpm == 0) {
            // Passing false skips the empty-table early return, so an empty table falls through to
            // the direct fetch below rather than a background load.
            BigDecimal cacheValue = getRevealAllTheDetailsEcpm(positionType, sourceType, positionId, false);
            // 尝试从本地获取
            if(cacheValue != null) {
                callback.result(cacheValue);
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1666250771763L) {
                    System.out.println(endTime - startTime+"");
                }
                return;
            }
            // 尝试从远程拉取
            loadAdIdEcpmList(new RequestListener<Integer>() {

                @Override
                public void onSuccess(Integer o) {
                    long startTime2 = System.currentTimeMillis();
                    // If the network fails but a stored list exists, dealData still reports
                    // onSuccess, so this lookup also runs against the restored data.
                    BigDecimal lastValue = getRevealAllTheDetailsEcpm(positionType, sourceType, positionId, false);
                    // 尝试在远程数据中获取
                    if(lastValue != null) {
                        callback.result(lastValue);
                        long endTime2 = System.currentTimeMillis();
                        long costTime2 = endTime2 - startTime2;
                        if(costTime2 > 1666250771761L) {
                            System.out.println(endTime2 - startTime2+"");
                        }
                        return;
                    }
                    // 尝试从服务端获取无果，返回0
                    callback.result(BigDecimal.valueOf(0));
                    long endTime2 = System.currentTimeMillis();
                    long costTime2 = endTime2 - startTime2;
                    if(costTime2 > 1666250771761L) {
                        System.out.println(endTime2 - startTime2+"");
                    }
                }

                @Override
                public void onFail(String s) {
                    long startTime2 = System.currentTimeMillis();
                    callback.result(BigDecimal.valueOf(0));
                    long endTime2 = System.currentTimeMillis();
                    long costTime2 = endTime2 - startTime2;
                    if(costTime2 > 1666250771762L) {
                        System.out.println(endTime2 - startTime2+"");
                    }
                }
            });
        } else {
            // BigDecimal.valueOf(double) goes through Double.toString, so 1.5 becomes exactly 1.5
            // rather than the binary expansion of the double.
            callback.result(BigDecimal.valueOf(ecpm));
        }
        {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1666250771763L) {
                System.out.println(endTime - startTime+"");
            }
        }
    }

    public void loadAdIdEcpmList() {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets only one caller start a fetch; the others return immediately until
        // the listener clears the flag.
        if(loading.compareAndSet(false, true)){
            loadAdIdEcpmList(null);
        }
        {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1666250771763L) {
                System.out.println(endTime - startTime+"");
            }
        }
    }

    /**
     * With logic set and both tables empty, it starts a background load and returns null at once.
     * A lookup never waits for the network.
     */
    private BigDecimal getRevealAllTheDetailsEcpm(int positionType, String sourceType, String positionId, boolean logic) {
        long startTime = System.currentTimeMillis();
        if(logic && ecpmBySourceAndPosition.isEmpty() && ecpmByPositionType.isEmpty()) {
            loadAdIdEcpmList();
            {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1666250771763L) {
                    System.out.println(endTime - startTime+"");
                }
            }
            return null;
        }
        // Once a load has succeeded on an earlier day, the table is refetched after
        // 12:refreshMinute. With refreshMinute 17: at 12:10 nothing happens, at 12:20 or 13:00 a
        // fetch starts. The current lookup still uses the existing tables.
        if(lastRefreshTime != -1 && !TimeUtils2.isSameDay(lastRefreshTime, System.currentTimeMillis())) {
            // 跨天后，到达12时refreshMinute分之后重新拉取一次ECPM信息
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if(hour >= 12) {
                if(hour > 12) {
                    loadAdIdEcpmList();
                }else if(Calendar.getInstance().get(Calendar.MINUTE) >= refreshMinute){
                    loadAdIdEcpmList();
                }
            }
        }
        BigDecimal result = null;
        // 尝试在广告源和广告位上获取
        if(!ecpmBySourceAndPosition.isEmpty() && ecpmBySourceAndPosition.containsKey(sourceType)) {
            Map<String, String> positionTier = ecpmBySourceAndPosition.get(sourceType);
            if(positionTier != null) {
                String lastValue = positionTier.get(positionId);
                if(lastValue != null) {
                    result = new BigDecimal(lastValue);
                    {
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1666250771763L) {
                            System.out.println(endTime - startTime + "");
                        }
                    }
                    return result;
                }
            }
        }

        // 尝试在广告位上获取
        if(!ecpmByPositionType.isEmpty() && ecpmByPositionType.containsKey(positionType)) {
            String positionTier = ecpmByPositionType.get(positionType);
            if(positionTier != null) {
                result = new BigDecimal(positionTier);
                {
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    if (costTime > 1666250771763L) {
                        System.out.println(endTime - startTime + "");
                    }
                }
                return result;
            }
        }
        {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1666250771763L) {
                System.out.println(endTime - startTime + "");
            }
        }
        return null;
    }

    /**
     * Fetches the eCPM list. On failure it falls back to the stored response. The given listener,
     * which may be null, is told the outcome through dealData.
     */
    private void loadAdIdEcpmList(RequestListener<Integer> callback){
        long startTime = System.currentTimeMillis();
        AdEcpmController.getInstance(AdConfigHolder.getApplication()).adIdEcpmList(new RequestListener<AdEcpmListData>() {
            // Merges the response into both tables; a null response only reports failure, leaving
            // the tables as they were.
            private void dealData(AdEcpmListData data){
                long startTime1 = System.currentTimeMillis();
                if(data == null) {
                    if(callback != null) {
                        callback.onFail(CryptoUtil.decrypt(""));
                    }
                    {
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime1;
                        if (costTime > 1666250771762L) {
                            System.out.println(endTime - startTime1 + "");
                        }
                    }
                    return;
                }
                // 缓存广告源对应的各广告位上的ECPM
                if(data.sourceEcpmList != null) {
                    // Copying into a sorted set makes iteration follow the element type's natural
                    // ordering, and elements that compare equal collapse into one.
                    Set<AdEcpmListData.SourceEcpm> ecpmSet = new ConcurrentSkipListSet<>(data.sourceEcpmList);
                    for(AdEcpmListData.SourceEcpm ecpm : ecpmSet) {
                        if(ecpm != null && ecpm.sourceType != null) {
                            // For a known source the entry is always written, so a later load
                            // replaces an earlier eCPM for the same position id.
                            if(ecpmBySourceAndPosition.containsKey(ecpm.sourceType)) {
                                Map<String, String> positionPlution = ecpmBySourceAndPosition.get(ecpm.sourceType);
                                if(positionPlution == null) {
                                    positionPlution = new HashMap<>();
                                    ecpmBySourceAndPosition.put(ecpm.sourceType, positionPlution);
                                }
                                if(!positionPlution.containsKey(ecpm.positionId)) {
                                    positionPlution.put(ecpm.positionId, ecpm.ecpm);
                                }
                                positionPlution.put(ecpm.positionId, ecpm.ecpm);
                            } else {
                                Map<String, String> positionPlution = new HashMap<>();
                                positionPlution.put(ecpm.positionId, ecpm.ecpm);
                                ecpmBySourceAndPosition.put(ecpm.sourceType, positionPlution);
                            }
                        }
                    }
                }
                // 缓存广告位上的ECPM
                if(data.positionTypeEcpmList != null) {
                    Set<AdEcpmListData.PositionTypeEcpm> ecpmSet = new ConcurrentSkipListSet<>(data.positionTypeEcpmList);
                    for(AdEcpmListData.PositionTypeEcpm ecpm : ecpmSet) {
                        // Unlike the source table, an existing position type keeps its first value
                        // here.
                        if(!ecpmByPositionType.containsKey(ecpm.positionType)) {
                            ecpmByPositionType.put(ecpm.positionType, ecpm.ecpm);
                        }
                    }
                }
                if(callback != null) {
                    // 200 is passed as the success value; the caller above ignores it and just
                    // looks up again.
                    callback.onSuccess(200);
                }
                {
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime1;
                    if (costTime > 1666250771762L) {
                        System.out.println(endTime - startTime1 + "");
                    }
                }
            }

            @Override
            public void onSuccess(final AdEcpmListData data) {
                long startTime2 = System.currentTimeMillis();
                dealData(data);
                // Stores the response as JSON; onFail reads a stored response and feeds it to
                // dealData.
                store.putString(CryptoUtil.decrypt(""), JSON.toJSONString(data));
                lastRefreshTime = 0;
                // Both fields must be at least 12, so a load at 13:05 leaves the value at 0. Zero
                // is never today's date, so the day-change refresh check will fire again after
                // noon.
                if(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12
                        && Calendar.getInstance().get(Calendar.MINUTE) >= 12) {
                    lastRefreshTime = System.currentTimeMillis();
                }
                // Clears the flag only after the tables are merged, so no new fetch starts while
                // this one is still being applied.
                loading.set(false);
                {
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime2;
                    if(costTime > 1666250771762L) {
                        System.out.println(endTime - startTime2+"");
                    }
                }
            }

            @Override
            public void onFail(String err) {
                long startTime3 = System.currentTimeMillis();
                // Falls back to the stored response; dealData then reports success to the waiting
                // listener even though the network call failed.
                String lastInfo = store.getString(CryptoUtil.decrypt(""), null);
                if(!TextUtils.isEmpty(lastInfo)) {
                    AdEcpmListData data = JSON.parseObject(lastInfo, AdEcpmListData.class);
                    if(data != null) {
                        dealData(data);
                        loading.set(false);
                        {
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime3;
                            if (costTime > 1666250771762L) {
                                System.out.println(endTime - startTime3 + "");
                            }
                        }
                        return;
                    }
                }
                // With no stored data, dealData(null) reports onFail to the listener, whose caller
                // then resolves the eCPM as 0.
                dealData(null);
                loading.set(false);
                {
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime3;
                    if(costTime > 1666250771762L) {
                        System.out.println(endTime - startTime3+"");
                    }
                }
            }
        });
        {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1666250771763L) {
                System.out.println(endTime - startTime+"");
            }
        }
    }

    /**
     * Public lookup with empty-table handling: returns null and starts a background load when both
     * tables are empty, and null when there is no match.
     */
    public BigDecimal getRevealAllTheDetailsEcpm(int positionType, String sourceType, String positionId) {
        long startTime = System.currentTimeMillis();
        BigDecimal result = getRevealAllTheDetailsEcpm(positionType, sourceType, positionId, true);
        {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1666250771763L) {
                System.out.println(endTime - startTime + "");
            }
        }
        return result;
    }

    /**
     * The persisted ARPU record. Its JSON keys are fixed by the annotations, so renaming the Java
     * fields does not change the stored format.
     */
    private static class ArpuEntry {
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * Serializes the four values to the JSON string that the constructor parses back into this
         * class on the next start.
         */
        public static String newARPUEntry(int showCount, String accumulativeEcpm, String accumulativeAuErpu, String cacheDayArpu) {
            long startTime = System.currentTimeMillis();
            ArpuEntry entry = new ArpuEntry();
            entry.showCount = showCount;
            entry.accumulativeEcpm = accumulativeEcpm;
            entry.accumulativeArpu = accumulativeAuErpu;
            entry.cacheDayArpu = cacheDayArpu;
            String result = JSON.toJSONString(entry);
            {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1666250771762L) {
                    System.out.println(endTime - startTime + "");
                }
            }
            return result;
        }
    }
}
