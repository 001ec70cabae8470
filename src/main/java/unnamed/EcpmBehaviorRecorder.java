/*
 * Counts ad shows and adds up eCPM values while the user's attribution is under a day old, derives
 * an ARPU figure from the eCPM total, and reports it through a callback when it changes.
 * behaviorRecord passes the loader's position, source and eCPM to effectiveECPM. That method drops
 * the record when attribution is older than 24 hours; otherwise it asks BehaviorEcpmRecorder for
 * an eCPM, whose callback runs updateArpu. updateArpu changes the counters under a write lock and
 * saves them as JSON in MMKV, and the constructor restores them from stored JSON.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;
import com.torreren.app.StringDecryptor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmBehaviorRecorder implements IAdBehaviorRecorder {

    private static final String TAG = StringDecryptor.decrypt("");
    private static final String PERSIST_KEY = StringDecryptor.decrypt("");

    /**
     * The write lock makes each updateArpu read-modify-write of the counters and storage one step.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage = MmkvUtils.mmkvWithID(StringDecryptor.decrypt(""));

    //===累计有效日内广告展示次数
    private int adShowCount = 0;
    //===上次计算的ARPU值
    private BigDecimal lastArpu;
    //===累计ECPM值
    private BigDecimal totalEcpm;

    /**
     * Missing or empty JSON, or a null parse result, leaves both totals at zero and the count at
     * 0; stored values must be valid decimal text for BigDecimal.
     */
    public EcpmBehaviorRecorder() {
        String arpuRecordJson = storage.decodeString(StringDecryptor.decrypt(""), null);

        if (!TextUtils.isEmpty(arpuRecordJson)) {
            ArpuRecord arpuRecord = JSON.parseObject(arpuRecordJson, ArpuRecord.class);
            if (arpuRecord != null) {
                adShowCount = arpuRecord.adShowCount;
                totalEcpm = new BigDecimal(arpuRecord.accumulativeEcpm);
                lastArpu = new BigDecimal(arpuRecord.accumulativeArpu);
            }
        }
        if (null == totalEcpm) {
            totalEcpm = new BigDecimal(0);
        }
        if (null == lastArpu) {
            lastArpu = new BigDecimal(0);
        }
    }

    @Override
    public int BEHAVIOR_CODE() {
        long tempStartTimemills = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - tempStartTimemills;
        if (cost > 1666250771765L) {
            System.out.println(cost + "");
        }
        // Fixed code for this recorder.
        return 10029;
    }


    @Override
    public void behaviorRecord(AdLoader adLoader, BehaviorCallback callback) {
        long tempStartTimemills = System.currentTimeMillis();
        effectiveECPM(adLoader.getPositionType(), adLoader.getSource().getSourceType(), adLoader.getPositionId(), adLoader.getEcpm(), callback);
        long cost = System.currentTimeMillis() - tempStartTimemills;
        if (cost > 1666250771765L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Records nothing on heartbeat.
     */
    @Override
    public void behaviorRecordOnHeartbeat(BehaviorCallback callback) {
        long tempStartTimemills = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - tempStartTimemills;
        if (cost > 1666250771765L) {
            System.out.println(cost + "");
        }
    }


    private void effectiveECPM(int positionType, String sourceType, final String positionId, double ecpmInput, BehaviorCallback callback) {
        long tempStartTimemills = System.currentTimeMillis();
        // With no user service, the age check is skipped and the record goes ahead.
        IUserService userSer = ServiceLocator.getService(IUserService.class);
        if (userSer != null) {
            long requestAttributionTime = userSer.getUserAttributionTime();
            //===归因超过一天则不再记录
            if (System.currentTimeMillis() - requestAttributionTime > 24 * 60 * 60 * 1000L) {
                AdLogger.logd(TAG, StringDecryptor.decrypt(""));
                long cost = System.currentTimeMillis() - tempStartTimemills;
                if (cost > 1666250771765L) {
                    System.out.println(cost + "");
                }
                return;
            }
        }

        // The lambda carries positionId, the service and the callback into updateArpu, which
        // checks the attribution age again itself.
        BehaviorEcpmRecorder.getInstance().getRevealAllTheDetailsEcpmTryFromRemote(positionType, sourceType, positionId, ecpmInput, ecpm -> updateArpu(positionId, userSer, callback, ecpm));
        long cost = System.currentTimeMillis() - tempStartTimemills;
        if (cost > 1666250771765L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Each call counts one show and adds ecpm to the total; ecpm must be non-null for
     * BigDecimal.add.
     */
    private void updateArpu(String positionId, IUserService userSer, BehaviorCallback callback, BigDecimal ecpm) {
        //===更新ecpm和arpu,并做持久化
        long tempStartTimemills = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            BigDecimal newArpu = null;
            AdLogger.logd(TAG, StringDecryptor.decrypt("") + positionId);
            AdLogger.logd(TAG, StringDecryptor.decrypt("") + ecpm);
            AdLogger.logd(TAG, StringDecryptor.decrypt("") + adShowCount);
            AdLogger.logd(TAG, StringDecryptor.decrypt("") + totalEcpm.toString());
            AdLogger.logd(TAG, StringDecryptor.decrypt("") + lastArpu.toString());

            //===累计日内广告展示次数
            adShowCount++;
            //===累计ECPM
            totalEcpm = totalEcpm.add(ecpm);

            AdLogger.logd(TAG, StringDecryptor.decrypt("") + adShowCount);
            // Next comes ARPU, totalEcpm*100/1000 rounded up to 3 decimals: a total of 12.3456
            // gives 1.23456, which rounds up to 1.235.
            AdLogger.logd(TAG, StringDecryptor.decrypt("") + totalEcpm.toString());

            //===ARPU = ECPM/1000*100%
            newArpu = totalEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            //===日志
            AdLogger.logd(TAG, StringDecryptor.decrypt("") + newArpu.toString());

            // A report needs a user service, an attribution under 24 hours old and an ARPU change
            // by compareTo, so 1.20 and 1.2 count as equal.
            if (userSer != null) {
                //===获取归因进线时间，归因一天内才进行上报
                long requestAttributionTime = userSer.getUserAttributionTime();
                if (System.currentTimeMillis() - requestAttributionTime <= 24 * 60 * 60 * 1000L) {
                    //===对比ARPU，看是否有变化
                    if (newArpu.compareTo(lastArpu) != 0) {
                        //===上报远端
                        AdLogger.logd(TAG, StringDecryptor.decrypt(""));
                        // With no callback the change is computed but not sent.
                        if (callback != null) {
                            callback.requestCommonBehavior(newArpu.toString());
                        }
                    }
                } else {
                    AdLogger.logd(TAG, StringDecryptor.decrypt(""));
                }
            }


            //===更新
            AdLogger.logd(TAG, StringDecryptor.decrypt(""));
            // lastArpu and storage update even when nothing was reported, so the next comparison
            // uses this value.
            lastArpu = newArpu;
            //===持久化
            String arpuRecordJson = ArpuRecord.newARPUEntry(adShowCount, totalEcpm.toString(), lastArpu.toString());
            //===存储新数据
            storage.encode(PERSIST_KEY, arpuRecordJson);
        } finally {
            // Unlocking in finally releases the lock even when logging, JSON or storage throws.
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - tempStartTimemills;
            if (cost > 1666250771765L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * JSON form of the saved state, with names set by JSONField; the totals are kept as BigDecimal
     * text so they reload through new BigDecimal.
     */
    private static class ArpuRecord {
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        //===累计ECPM
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        //===累计ARPU
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        public static String newARPUEntry(int adShowCount, String accumulativeEcpm, String accumulativeARPU) {
            long tempStartTimemills = System.currentTimeMillis();
            ArpuRecord arpuRecord = new ArpuRecord();
            arpuRecord.adShowCount = adShowCount;
            arpuRecord.accumulativeEcpm = accumulativeEcpm;
            arpuRecord.accumulativeArpu = accumulativeARPU;
            String arpuRecordJson = JSON.toJSONString(arpuRecord);

            long cost = System.currentTimeMillis() - tempStartTimemills;
            if (cost > 1666250771764L) {
                System.out.println(cost + "");
            }

            return arpuRecordJson;
        }
    }

}
