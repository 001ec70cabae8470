/*
 * Persists ad configuration and ad show-count records as JSON strings in key-value stores opened
 * through MmkvUtils.mmkvWithID. Each getter is paired with a putter or refresh method that writes
 * the same store and key. Every read except getAppSourceConfigJson reports a parse or storage
 * exception through AdStatistics.collectError with the raw text attached, then falls back; every
 * write ignores its exceptions. The three show-count getters return records whose maps are filled
 * in when missing, so callers can update counts in place and pass the record to the matching
 * refresh method, which serializes it in a task handed to ThreadRunner. Every method times itself
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.telmeno.core.adcore.ad.data.HighEcpmPositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.adcore.ad.loader.config.ExtraGlobalConfigBean;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsErrorBean;
import com.torreren.app.CryptoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigCache {
    /**
     * Store ids and keys are computed once when the class loads. mainStore is used both as a store
     * id and as the key of the global config inside that store, and positionListKey is used both
     * as a store id and as the key within it.
     */
    private static final String mainStore = CryptoUtil.decrypt("");
    private static final String adRuleStore = CryptoUtil.decrypt("");
    private static final String globalConfigKey = CryptoUtil.decrypt("");
    private static final String positionListKey = CryptoUtil.decrypt("");
    private static final String appSourceConfigKey = CryptoUtil.decrypt("");
    private static final String fillHighEcpmPoolKey = CryptoUtil.decrypt("");
    private static final String positionShowCountKey = CryptoUtil.decrypt("");
    private static final String adTypeShowCountKey = CryptoUtil.decrypt("");
    private static final String adSourceShowCountKey = CryptoUtil.decrypt("");

    @NonNull
    public static PositionShowCountRecord adPositionCurrentShowCount() {
        // The result is never null. A missing or empty value, a failed parse, or a stored object
        // without the map all end with a usable ConcurrentHashMap, so callers can increment counts
        // directly.
        long timeStart = System.currentTimeMillis();
        String json = null;
        PositionShowCountRecord record = null;
        try {
            json = MmkvUtils.mmkvWithID(mainStore).decodeString(positionShowCountKey);
            // Null or empty text is not parsed, so that case goes straight to the fresh record
            // below with no error report.
            if (!TextUtils.isEmpty(json)) {
                record = JSON.parseObject(json, PositionShowCountRecord.class);
            }
        } catch (Exception e) {
            // On a parse failure the raw stored text is reported and a fresh record is used
            // instead. The bad text stays stored until refreshRecordAdPositionCurrentShowCount
            // overwrites it.
            StatisticsErrorBean adError = new StatisticsErrorBean();
            adError.content = json;
            adError.errorMessage = CryptoUtil.decrypt("");
            AdStatistics.collectError(adError);
        }
        if (record == null) {
            record = new PositionShowCountRecord();
            // Only a fresh record gets the current time as creationTime; a record restored from
            // storage keeps its saved value in epoch milliseconds.
            record.creationTime = System.currentTimeMillis();
            record.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON such as {"creationTime":5} parses to a record with a null map, so this check
        // keeps the map non-null in that case too.
        if (record.adPositionCurrentShowCountMap == null) {
            record.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long timeEnd = System.currentTimeMillis();
        // The elapsed time is printed only when it exceeds this fixed threshold. The same block
        // closes every method in this class, including both timings around the background writes.
        if (timeEnd - timeStart > 1666250771680L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
        return record;
    }

    public static PositionConfigBean getAdRule(String positionId) {
        // Rules live in adRuleStore with the position id itself as the key, which is the same key
        // putAdRule writes under.
        long timeStart = System.currentTimeMillis();
        PositionConfigBean adPositionRule = null;
        String json = null;
        try {
            json = MmkvUtils.mmkvWithID(adRuleStore).decodeString(positionId, null);
            // When no rule is stored, the method returns null at once, without an error report and
            // without touching the cache flag.
            if (json == null) {
                long timeEnd = System.currentTimeMillis();
                if (timeEnd - timeStart > 1666250771679L) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(timeEnd - timeStart).append("");
                    System.out.println(sb);
                }
                return null;
            }
            adPositionRule = JSON.parseObject(json, PositionConfigBean.class);
        } catch (Exception e) {
            // The error report carries the position id as well as the raw text. The method then
            // returns null, because adPositionRule was never assigned.
            StatisticsErrorBean adError = new StatisticsErrorBean();
            adError.positionId = positionId;
            adError.content = json;
            adError.errorMessage = CryptoUtil.decrypt("");
            AdStatistics.collectError(adError);
        }
        // Each rule parsed from storage is marked with setCache(true) before this method returns
        // it.
        if (adPositionRule != null) {
            adPositionRule.setCache(true);
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771679L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
        return adPositionRule;
    }

    public static SourceShowCountRecord getAdSoucresShowCount() {
        // Follows the same never-null contract as adPositionCurrentShowCount, but hands the text
        // to fastjson without an emptiness check. fastjson parses null or empty text to null, so
        // that case still lands in the fallback below.
        long timeStart = System.currentTimeMillis();
        String json = null;
        SourceShowCountRecord record = null;
        try {
            json = MmkvUtils.mmkvWithID(mainStore).decodeString(adSourceShowCountKey);
            record = JSON.parseObject(json, SourceShowCountRecord.class);
        } catch (Exception e) {
            StatisticsErrorBean adError = new StatisticsErrorBean();
            adError.content = json;
            adError.errorMessage = CryptoUtil.decrypt("");
            AdStatistics.collectError(adError);
        }
        // A fresh record gets the current time and an empty map; a stored record that lacks the
        // map gets only the map.
        if (record == null) {
            record = new SourceShowCountRecord();
            record.creationTime = System.currentTimeMillis();
            record.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (record.todaySourcesShowCountMap == null) {
            record.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771680L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
        return record;
    }

    public static TypeShowCountRecord getAdTypeShowCount() {
        // Reads the type record from mainStore under adTypeShowCountKey and returns it with all
        // three Integer-keyed maps non-null.
        long timeStart = System.currentTimeMillis();
        String json = null;
        TypeShowCountRecord record = null;
        try {
            json = MmkvUtils.mmkvWithID(mainStore).decodeString(adTypeShowCountKey);
            record = JSON.parseObject(json, TypeShowCountRecord.class);
        } catch (Exception e) {
            StatisticsErrorBean adError = new StatisticsErrorBean();
            adError.content = json;
            adError.errorMessage = CryptoUtil.decrypt("");
            AdStatistics.collectError(adError);
        }
        // A fresh record gets all three maps at once. The separate checks below cover a stored
        // record that lacks any one of them, leaving its other maps and creationTime as saved.
        if (record == null) {
            record = new TypeShowCountRecord();
            record.creationTime = System.currentTimeMillis();
            record.todayTypeShowCountMap = new ConcurrentHashMap<>();
            record.todayTypeShowCountExcludeBingomobiMap = new ConcurrentHashMap<>();
            record.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (record.todayTypeShowCountMap == null) {
            record.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (record.totalTypeShowCountMap == null) {
            record.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (record.todayTypeShowCountExcludeBingomobiMap == null) {
            record.todayTypeShowCountExcludeBingomobiMap = new ConcurrentHashMap<>();
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771680L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
        return record;
    }

    /**
     * @desc 获取应用源ID配置
     */
    public static Map<String, AdSourceIDConfig> getAppSourceConfigJson() {
        // Always returns a new map keyed by upper-cased platform, never null. The map is empty
        // when nothing is stored or the text is not a JSON array of AdSourceIDConfig.
        long timeStart = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> appSourcesConfigMap = new HashMap<>();
        try {
            String json = MmkvUtils.mmkvWithID(mainStore).decodeString(appSourceConfigKey);
            // The stored value is whatever setAppSourceConfigJson wrote after Base64Codec.decode,
            // read here as a JSON array.
            List<AdSourceIDConfig> appSourcesConfigList = JSON.parseArray(json, AdSourceIDConfig.class);
            if (appSourcesConfigList != null) {
                // If an element fails mid-loop, entries added before it stay in the map, because
                // the empty catch below lets the partly filled map be returned. Nothing is
                // reported for failures here.
                for (AdSourceIDConfig sourcesID : appSourcesConfigList) {
                    // Entries without a platform are dropped. Two platforms that differ only by
                    // case, such as abc and ABC, both land under ABC, and the later entry in the
                    // array wins.
                    if (sourcesID.platform != null)
                        appSourcesConfigMap.put(sourcesID.platform.toUpperCase(), sourcesID);
                }
            }
        } catch (Exception e) {
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771679L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
        return appSourcesConfigMap;
    }

    public static GlobalConfigBean getGlobalConfigBean() {
        long timeStart = System.currentTimeMillis();
        GlobalConfigBean globalConfig = null;
        String json = null;
        try {
            // Read with mainStore as the key, the same key putGlobalConfigBean writes. The result
            // is null when nothing is stored or parsing fails.
            json = MmkvUtils.mmkvWithID(mainStore).decodeString(mainStore, null);
            globalConfig = JSON.parseObject(json, GlobalConfigBean.class);
        } catch (Exception e) {
            StatisticsErrorBean adError = new StatisticsErrorBean();
            adError.content = json;
            adError.errorMessage = CryptoUtil.decrypt("");
            AdStatistics.collectError(adError);
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771679L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
        return globalConfig;
    }

    public static ExtraGlobalConfigBean getGlobalConfigBean2() {
        long timeStart = System.currentTimeMillis();
        ExtraGlobalConfigBean globalConfig2 = null;
        String json2 = null;
        try {
            // The extra global config sits in mainStore under globalConfigKey, the key written by
            // putGlobalConfigBean2. The result is null when it is absent or unparsable.
            json2 = MmkvUtils.mmkvWithID(mainStore).decodeString(globalConfigKey, null);
            globalConfig2 = JSON.parseObject(json2, ExtraGlobalConfigBean.class);
        } catch (Exception e) {
            StatisticsErrorBean adError = new StatisticsErrorBean();
            adError.content = json2;
            adError.errorMessage = CryptoUtil.decrypt("");
            AdStatistics.collectError(adError);
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771679L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
        return globalConfig2;
    }

    public static String getLastAdStgId(String positionId) {
        long timeStart = System.currentTimeMillis();
        // Goes through getAdRule, so parse failures for this position are reported there and come
        // back as null here.
        PositionConfigBean adRule = getAdRule(positionId);
        // stgId is returned only when a stored rule exists and its limitStg is null or empty. No
        // rule, or a rule with any limitStg text, yields null.
        if (null != adRule && TextUtils.isEmpty(adRule.getLimitStg())) {
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1666250771679L) {
                StringBuilder sb = new StringBuilder();
                sb.append(timeEnd - timeStart).append("");
                System.out.println(sb);
            }
            return adRule.getStgId();
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771679L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
        return null;
    }


    public static Map<String, String> getPositionListConfig() {
        long timeStart = System.currentTimeMillis();
        Map<String, String> map = null;
        String json = null;
        try {
            // The same name opens the store and keys the entry, matching putPositionListConfig.
            json = MmkvUtils.mmkvWithID(positionListKey).decodeString(positionListKey, null);
            // The anonymous TypeReference keeps the generic HashMap<String, String> type for
            // fastjson. The result is null when nothing is stored or parsing fails.
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            StatisticsErrorBean adError = new StatisticsErrorBean();
            adError.content = json;
            adError.errorMessage = CryptoUtil.decrypt("");
            AdStatistics.collectError(adError);
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771679L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
        return map;
    }


    public static void putAdRule(String positionId, PositionConfigBean adRule) {
        long timeStart = System.currentTimeMillis();
        try {
            // Replaces whatever rule was stored for this position id. Any exception is ignored
            // without a report.
            MmkvUtils.mmkvWithID(adRuleStore).encode(positionId, JSON.toJSONString(adRule));
        } catch (Exception e) {
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771679L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
    }

    public static HighEcpmPositionConfigBean getFillHighEcpmPoolConfig() {
        long timeStart = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = null;
        String json = null;
        try {
            // The pool config is read from mainStore under fillHighEcpmPoolKey, the key
            // putFillHighEcpmPoolConfig writes. The result is null when it is absent or
            // unparsable.
            json = MmkvUtils.mmkvWithID(mainStore).decodeString(fillHighEcpmPoolKey, null);
            config = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            StatisticsErrorBean adError = new StatisticsErrorBean();
            adError.content = json;
            adError.errorMessage = CryptoUtil.decrypt("");
            AdStatistics.collectError(adError);
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771680L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
        return config;
    }

    public static void putFillHighEcpmPoolConfig(HighEcpmPositionConfigBean config) {
        long timeStart = System.currentTimeMillis();
        try {
            // Writes on the caller's thread, unlike the three show-count refresh methods.
            MmkvUtils.mmkvWithID(mainStore).encode(fillHighEcpmPoolKey, JSON.toJSONString(config));
        } catch (Exception e) {
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771680L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
    }

    public static void refreshRecordAdPositionCurrentShowCount(PositionShowCountRecord record) {
        // Returns once the write task is handed to ThreadRunner. This outer timing covers only the
        // hand-off, while the task times the write itself.
        long timeStart = System.currentTimeMillis();
        //在子线程保存缓存
        ThreadRunner.runInThread(() -> {
            long timeStart2 = System.currentTimeMillis();
            try {
                // The record is serialized inside the task, so the saved JSON reflects the record
                // as it is when the task runs, not when this method was called. ConcurrentHashMap
                // allows serializing while other threads keep updating counts.
                MmkvUtils.mmkvWithID(mainStore).encode(positionShowCountKey, JSON.toJSONString(record));
            } catch (Exception e) {
            }
            long timeEnd2 = System.currentTimeMillis();
            if (timeEnd2 - timeStart2 > 1666250771680L) {
                StringBuilder sb = new StringBuilder();
                sb.append(timeEnd2 - timeStart2).append("");
                System.out.println(sb);
            }
        });
        long timeEnd1 = System.currentTimeMillis();
        if (timeEnd1 - timeStart > 1666250771680L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd1 - timeStart).append("");
            System.out.println(sb);
        }
    }

    public static void refreshRecordAdSourcesShowCount(SourceShowCountRecord record) {
        // The same background write as refreshRecordAdPositionCurrentShowCount, here for the
        // source record, which getAdSoucresShowCount reads back.
        long timeStart = System.currentTimeMillis();
        //在子线程保存缓存
        ThreadRunner.runInThread(() -> {
            long timeStart2 = System.currentTimeMillis();
            try {
                MmkvUtils.mmkvWithID(mainStore).encode(adSourceShowCountKey, JSON.toJSONString(record));
            } catch (Exception e) {
            }
            long timeEnd2 = System.currentTimeMillis();
            if (timeEnd2 - timeStart2 > 1666250771680L) {
                StringBuilder sb = new StringBuilder();
                sb.append(timeEnd2 - timeStart2).append("");
                System.out.println(sb);
            }
        });
        long timeEnd1 = System.currentTimeMillis();
        if (timeEnd1 - timeStart > 1666250771680L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd1 - timeStart).append("");
            System.out.println(sb);
        }
    }

    public static void refreshRecordAdTypeShowCount(TypeShowCountRecord record) {
        long timeStart = System.currentTimeMillis();
        //在子线程保存缓存
        ThreadRunner.runInThread(() -> {
            long timeStart2 = System.currentTimeMillis();
            try {
                // Type records go under adTypeShowCountKey in mainStore, where getAdTypeShowCount
                // looks for them.
                MmkvUtils.mmkvWithID(mainStore).encode(adTypeShowCountKey, JSON.toJSONString(record));
            } catch (Exception e) {
            }
            long timeEnd2 = System.currentTimeMillis();
            if (timeEnd2 - timeStart2 > 1666250771680L) {
                StringBuilder sb = new StringBuilder();
                sb.append(timeEnd2 - timeStart2).append("");
                System.out.println(sb);
            }
        });
        long timeEnd1 = System.currentTimeMillis();
        if (timeEnd1 - timeStart > 1666250771680L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd1 - timeStart).append("");
            System.out.println(sb);
        }
    }

    public static void putGlobalConfigBean(GlobalConfigBean globalConfig) {
        long timeStart = System.currentTimeMillis();
        // A null bean, or one whose configs is null or empty, returns without writing, so an empty
        // config never replaces the stored one.
        if (globalConfig == null || globalConfig.configs == null || globalConfig.configs.isEmpty()) {
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1666250771679L) {
                StringBuilder sb = new StringBuilder();
                sb.append(timeEnd - timeStart).append("");
                System.out.println(sb);
            }
            return;
        }
        try {
            MmkvUtils.mmkvWithID(mainStore).encode(mainStore, JSON.toJSONString(globalConfig));
        } catch (Exception e) {
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771679L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
    }


    public static void putPositionListConfig(Map<String, String> positionMap) {
        long timeStart = System.currentTimeMillis();
        try {
            // The map is serialized as given, with no null or empty check, and replaces the stored
            // position list.
            MmkvUtils.mmkvWithID(positionListKey).encode(positionListKey, JSON.toJSONString(positionMap));
        } catch (Exception e) {
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771679L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
    }

    public static void putGlobalConfigBean2(ExtraGlobalConfigBean globalConfig2) {
        long timeStart = System.currentTimeMillis();
        // Only a null bean is rejected here; unlike putGlobalConfigBean, its contents are not
        // checked.
        if (globalConfig2 == null) {
            long timeEnd2 = System.currentTimeMillis();
            if (timeEnd2 - timeStart > 1666250771679L) {
                StringBuilder sb = new StringBuilder();
                sb.append(timeEnd2 - timeStart).append("");
                System.out.println(sb);
            }
            return;
        }
        try {
            MmkvUtils.mmkvWithID(mainStore).encode(globalConfigKey, JSON.toJSONString(globalConfig2));
        } catch (Exception e) {
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771679L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
    }

    public static void setAppSourceConfigJson(String appConfigJson) {
        long timeStart = System.currentTimeMillis();
        // Null or empty input leaves the stored source config untouched.
        if (!TextUtils.isEmpty(appConfigJson)) {
            try {
                // Stores the output of Base64Codec.decode rather than the argument itself, so the
                // argument must be in the form decode accepts. An exception from decode skips the
                // write.
                MmkvUtils.mmkvWithID(mainStore).encode(
                        appSourceConfigKey,
                        Base64Codec.decode(appConfigJson));
            } catch (Exception e) {
            }
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250771680L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("");
            System.out.println(sb);
        }
    }

    /**
     * The JSONField names fix the stored JSON keys. Renaming a Java field keeps saved data
     * readable, but changing a name attribute would not.
     */
    public static class PositionShowCountRecord {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }

    /**
     * Has the same layout as PositionShowCountRecord and is serialized whole under
     * adSourceShowCountKey.
     */
    public static class SourceShowCountRecord {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }

    public static class TypeShowCountRecord {
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * This JSON name orders its words differently from the field name. Saved records use the
         * annotation's name, so it has to stay as is for existing data to load.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountExcludeBingomobiMap;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }
}
