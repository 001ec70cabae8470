/*
 * Builds a process-wide table of module instances, keyed by interface canonical name, when the
 * class first loads. Callers then fetch a module by interface or initialise all of them at once.
 * Each register call creates its instance by reflection from a decrypted class name. If that
 * fails, it tries a second name formed from the key plus a decrypted suffix; if both fail, the key
 * stays absent and get returns null for it. init should run before modules are used, since it
 * hands the application and config to every stored module.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Application;

import com.telmeno.core.contentsdk.base.SdkConfig;
import com.torreren.app.CryptoUtil;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public final class ModuleRegistry {
    /**
     * A Hashtable is synchronized and rejects null keys and values, which is why register only
     * puts non-null modules.
     */
    private static final Map<String, BaseModule> modules;
    static {
        modules = new Hashtable<>();

        String defaultModule = PlaceholderModule.class.getCanonicalName();
        /* 占位 */
        register(defaultModule, CryptoUtil.decrypt(""));
        /* 小说命名实例模块 */
        register(NovelModule.class.getCanonicalName(), CryptoUtil.decrypt(""));
        register(IXiaomanSceneModule.class.getCanonicalName(), CryptoUtil.decrypt(""));
        /* 内容拉取命名实例模块 */
        register(ContentLoaderModule.class.getCanonicalName(), CryptoUtil.decrypt(""));
        register(ContentParams.class.getCanonicalName(), CryptoUtil.decrypt(""));
        /* 小说命名实例模块 */
        register(NovelLogModule.class.getCanonicalName(), CryptoUtil.decrypt(""));
        /*视频模块  */
        register(VideoModule.class.getCanonicalName(), CryptoUtil.decrypt(""));
        register(IJuXiangWanSceneModule.class.getCanonicalName(), CryptoUtil.decrypt(""));
    }
    private static void register(String defaultValue, String clz) {
        long startTime = System.currentTimeMillis();
        BaseModule module = null;
        try {
            // newInstance needs an accessible no-arg constructor. Any exception here, including a
            // ClassCastException when the class is not a BaseModule, moves on to the fallback
            // name.
            module = (BaseModule) Class.forName(clz).newInstance();
        } catch (Exception ignored) {
            try {
                // Second attempt, using the key plus a decrypted suffix; a failure here is
                // swallowed and leaves module null.
                module = (BaseModule) Class.forName(defaultValue + CryptoUtil.decrypt("")).newInstance();
            } catch (Exception ignored2) {
            }
        }

        if (module != null) {
            // A later register call with the same key would replace this entry.
            modules.put(defaultValue, module);
        }
        long elapsed = System.currentTimeMillis() - startTime   ;
        if(elapsed >   1666250770746L) {
            String p = "";
            System.out.println(elapsed +   p);
        }
    }

    public static  <T extends BaseModule> T get(Class<T> cls) {
        long startTime = System.currentTimeMillis();
        // The lookup key matches the register key only when the caller passes the same interface
        // class that was used at registration.
        BaseModule baseModule = modules.get(cls.getCanonicalName());
        T realModule = null;

        if(baseModule != null) {
            // Unchecked cast: if the stored module does not implement T, the ClassCastException
            // surfaces where the caller assigns the result.
            realModule = (T)baseModule;
        }
        long elapsed = System.currentTimeMillis() - startTime   ;
        if(elapsed >   1666250770746L) {
            String p = "";
            System.out.println(elapsed +   p);
        }
        return realModule;
    }

    public static void  init(Application mApplication, SdkConfig mContentParams) {
        long startTime = System.currentTimeMillis();
        Set<Map.Entry<String, BaseModule>> entrys = modules.entrySet();
        // Hashtable iteration order is unspecified, so no module may depend on being initialised
        // before another.
        for (Map.Entry<String, BaseModule> entry : entrys) {
            BaseModule value = entry.getValue();
            if(value != null) {
                value.init(mApplication, mContentParams);
            }

        }
        long elapsed = System.currentTimeMillis() - startTime   ;
        if(elapsed >   1666250770746L) {
            String p = "";
            System.out.println(elapsed +   p);
        }
    }
}
