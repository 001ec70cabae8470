/*
 * Holds a global config bean given at construction and reports whether ad cache notification is
 * on, reading adConfig.adCacheNotify through getGlobalConfigBean2.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

public class AdConfigHelper {
    private final GlobalConfigBean globalConfigBean;

    public AdConfigHelper(GlobalConfigBean globalConfigBean) {
        this.globalConfigBean = globalConfigBean;
    }

    public GlobalConfigBean getGlobalConfigBean2() {
        long currentTimeMillis = System.currentTimeMillis();
        GlobalConfigBean globalConfigBean1 = globalConfigBean;
        long mode = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold;
        // otherwise the stored bean is just returned.
        if (mode > 1666250771768L) {
            System.out.println(mode + "ms)");
        }
        return globalConfigBean1;
    }

    // 配置中的开关值为 1 时启用广告缓存通知
    public boolean isAdCacheNotifyEnable() {
        long currentTimeMillis = System.currentTimeMillis();

        // Short-circuits on a null bean or null adConfig, so either yields false instead of
        // throwing.
        boolean mode = getGlobalConfigBean2() != null && getGlobalConfigBean2().adConfig != null &&
                getGlobalConfigBean2().adConfig.adCacheNotify == 1;
        long lag = System.currentTimeMillis() - currentTimeMillis;
        if (lag > 1666250771768L) {
            System.out.println(lag + "ms)");
        }
        return mode;
    }
}
