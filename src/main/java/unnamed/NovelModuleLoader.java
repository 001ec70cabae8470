/*
 * Starts optional feature modules by reflection: each name in NovelModules.NAMES is turned into a
 * class name, instantiated and given an SDK-init or module-create call. Classes that are not found
 * are logged and skipped, so absent modules do not stop the rest. Registered listeners in the
 * shared static list are notified after every module has been handled. initSdk also prepares
 * EarlyInit and a gv instance before any module runs.
 */
package unnamed;

import com.bytedance.novel.proguard.cj;
import com.bytedance.novel.proguard.gv;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NovelModuleLoader {
    /**
     * Listeners accumulate here for the life of the process, and both entry points notify them in
     * insertion order.
     */
    private static final List<com.bytedance.novel.base.ub8a> sListeners = new ArrayList<>();

    public static void addListener(com.bytedance.novel.base.ub8a listener) {
        sListeners.add(listener);
    }

    private static List<String> getModuleNames() {
        // Returns a fresh list copied from NovelModules.NAMES, so callers cannot alter the source
        // array through it.
        List<String> strings = new ArrayList<>();
        for (String moduleName : NovelModules.NAMES) {
            strings.add(moduleName);
        }
        return strings;
    }

    public static void initSdk() {
        EarlyInit.INSTANCE.hashCode(); // touch EarlyInit so its static initializer runs first
        new gv().onSDKInit();
        List<String> moduleNameList = getModuleNames();
        for (String moduleName : moduleNameList) {
            // A module name such as Reader becomes the class ReaderImpl in the compile_module
            // package.
            String className = "com.bytedance.novel.compile_module." + moduleName + "Impl";
            try {
                Class<?> cls = Class.forName(className);
                // newInstance needs an accessible no-arg constructor, or it throws one of the
                // exceptions caught below.
                Object instance = cls.newInstance();
                // getDeclaredMethod finds only methods declared on that class itself, not
                // inherited ones.
                Method sdkInitMethod = cls.getDeclaredMethod("onSDKInit");
                sdkInitMethod.invoke(instance);
            } catch (ClassNotFoundException ex) {
                cj.a.c("NovelSdkLog", "callSdkInit ClassNotFoundException so ignore module:" + moduleName);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException
                     | InvocationTargetException ex) {
                // Other reflection failures, including exceptions thrown inside onSDKInit, are
                // logged without detail, and the loop continues with the next module.
                cj.a.c("NovelSdkLog", "callSdkInit error");
            }
        }

        for (com.bytedance.novel.base.ub8a listener : sListeners) {
            listener.onSDKInit();
        }
    }

    public static void createModules(com.bytedance.novel.base.u3d19 module) {
        List<String> moduleNameList = getModuleNames();
        for (String moduleName : moduleNameList) {
            String className = "com.bytedance.novel.compile_module." + moduleName + "Impl";
            try {
                Class<?> cls = Class.forName(className);
                Object instance = cls.newInstance();
                // The parameter type must match exactly, or NoSuchMethodException is logged and
                // the module is skipped.
                Method moduleCreateMethod = cls.getDeclaredMethod("onNovelModuleCreate", com.bytedance.novel.base.u3d19.class);
                moduleCreateMethod.invoke(instance, module);
            } catch (ClassNotFoundException ex) {
                cj.a.c("NovelSdkLog", "callSdkModuleCreate so ignore module:" + moduleName);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException
                     | InvocationTargetException ex) {
                cj.a.c("NovelSdkLog", "callSdkModuleCreate error");
            }
        }

        // Listeners run only after every module has been handled, and they receive the same module
        // object.
        for (com.bytedance.novel.base.ub8a listener : sListeners) {
            listener.onNovelModuleCreate(module);
        }
    }
}
