/*
 * Keeps one process-wide AdSourceIdManager holding a map of AdSourceIDConfig entries keyed by SDK
 * name, loaded from AdConfigCache. init(Context) or init() must run first: it creates the instance
 * if needed and replaces the map, and getInstance() throws IllegalStateException until then.
 * reload() empties the current map and then runs init again. Callers read either the whole map or
 * one entry by SDK name.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.torreren.app.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

public class AdSourceIdManager {



    public static final String TAG = CryptoUtil.decrypt("");
    /**
     * Set only inside init(Context), and never reset to null; getInstance() does not create it
     * lazily.
     */
    private static AdSourceIdManager instance;

    /**
     * Replaced as a whole on each init. reload() clears the old map in place before the swap, so a
     * map returned earlier by getDynamicIdMap() is emptied at that point.
     */
    private Map<String, AdSourceIDConfig> dynamicIdMap = new HashMap<>();

    private AdSourceIdManager() {
    }

    /**
     * Requires a prior init call. Otherwise the IllegalStateException is built and thrown, and no
     * instance is created here.
     */
    public static AdSourceIdManager getInstance() {

        long tm1 = System.currentTimeMillis();

        if(instance == null) {
            IllegalStateException exception = new IllegalStateException(CryptoUtil.decrypt(""));
            long tm2 = System.currentTimeMillis();
            if((tm2 - tm1) > 1666250771649l){
                System.out.println(tm2 - tm1 + "");
            }
            throw exception;
        }

        long tm2 = System.currentTimeMillis();
        if((tm2 - tm1) > 1666250771649l){
            System.out.println(tm2 - tm1 + "");
        }
        return instance;
    }

    /**
     * Delegates with a null context, because init(Context) never reads its argument.
     */
    public static void init() {

        long tm1 = System.currentTimeMillis();

        init(null);

        long tm2 = System.currentTimeMillis();
        if((tm2 - tm1) > 1666250771649l){
            System.out.println(tm2 - tm1 + "");
        }
    }

    /**
     * Empties the current map in place before init() installs a fresh one from AdConfigCache.
     */
    public static void reload() {

        long tm1 = System.currentTimeMillis();

        // Before the first init there is nothing to clear, and init() below then creates the
        // instance.
        if (instance != null)
            instance.dynamicIdMap.clear();

        init();

        long tm2 = System.currentTimeMillis();
        if((tm2 - tm1) > 1666250771649l){
            System.out.println(tm2 - tm1 + "");
        }
    }

    /**
     * Returns the live field rather than a copy, so changes by the caller show up in later
     * lookups. A new empty HashMap is returned only when the field is null.
     */
    public Map<String, AdSourceIDConfig> getDynamicIdMap() {

        long tm1 = System.currentTimeMillis();

        if(dynamicIdMap == null) {
            HashMap<String, AdSourceIDConfig> emptyMap = new HashMap<>();
            long tm2 = System.currentTimeMillis();
            if((tm2 - tm1) > 1666250771649l){
                System.out.println(tm2 - tm1 + "");
            }
            return emptyMap;
        }
        long tm2 = System.currentTimeMillis();
        if((tm2 - tm1) > 1666250771649l){
            System.out.println(tm2 - tm1 + "");
        }
        return dynamicIdMap;
    }

    /**
     * @param context 未使用
     */
    @Deprecated
    public static void init(Context context) {

        long tm1 = System.currentTimeMillis();

        // An existing instance is reused across init calls; only its map is reassigned.
        if (instance == null) {
            instance = new AdSourceIdManager();
        }

        // Each call loads a new map from AdConfigCache, which also drops entries added earlier
        // through getDynamicIdMap().
        instance.dynamicIdMap = AdConfigCache.getAppSourceConfigJson();
        Logger.logd(TAG,CryptoUtil.decrypt("") + instance.dynamicIdMap.toString());

        long tm2 = System.currentTimeMillis();
        if((tm2 - tm1) > 1666250771649l){
            System.out.println(tm2 - tm1 + "");
        }
    }

    /**
     * Returns null in three cases: when there is no map, when sdkName is not a key, and when the
     * key maps to null. A caller therefore cannot tell these cases apart.
     */
    public AdSourceIDConfig getDynamicIdMap(String sdkName) {

        long tm1 = System.currentTimeMillis();

        if (dynamicIdMap == null) {
            long tm2 = System.currentTimeMillis();
            if((tm2 - tm1) > 1666250771649l){
                System.out.println(tm2 - tm1 + "");
            }
            return null;
        }
        if (!dynamicIdMap.containsKey(sdkName)) {
            long tm2 = System.currentTimeMillis();
            if((tm2 - tm1) > 1666250771649l){
                System.out.println(tm2 - tm1 + "");
            }
            return null;
        }
        AdSourceIDConfig config = dynamicIdMap.get(sdkName);

        long tm2 = System.currentTimeMillis();
        if((tm2 - tm1) > 1666250771649l){
            System.out.println(tm2 - tm1 + "");
        }
        return config;
    }
}
