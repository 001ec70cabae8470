/*
 * Receives the outcome of network requests in the main process and routes it to the TNC modules.
 * setDepend must run first: it builds the config, update, domain-replacement, probe, local DNS,
 * timer strategy and HTTP DNS modules. It also wires one shared listener so any module's state
 * change reaches the update module, whose config updates go to the config module and reset domain
 * replacement. buildUrl rewrites URLs through domain replacement. onResponse and onError check the
 * URL and scheme, then feed the probe, local DNS and domain modules according to flags in the
 * current config.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.adtnc.sdk.bean.TNCRequest;
import com.bytedance.sdk.adtnc.sdk.bean.TNCResponse;
import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

import java.net.URL;

import org.json.JSONObject;

/**
 * 主进程 {@link TncCallback} 实现, 负责处理 TNC 调度过程中事件的回调
 */
public class MainProcessTncManager implements TncCallback {

    /**
     * Set by setDepend; onError uses it to get the context for the network check.
     */
    private ITNCDepend dependency;

    /**
     * Holds the TncConfig that every callback reads; it is assigned only in setDepend, so the
     * other methods must run after it.
     */
    private ConfigManager configManager;

    /**
     * 配置更新管理
     */
    private UpdateManager updateManager;

    /**
     * 本地 DNS 缓存管理模块
     */
    private LocalDnsCache localDns;

    /**
     * 服务器探测管理
     */
    private ProbeManager probeManager;

    /**
     * Created and given the shared listener in setDepend; no other method here calls it.
     */
    private TimerStrategy statsManager;

    /**
     * HTTP DNS 管理模块
     */
    private HttpDnsManager httpDnsManager;

    /**
     * 域名替换管理
     */
    private TncReplaceManager domainManager;

    @Override
    public String buildUrl(String oldUrl) {
        // The config is read on each call, so an updated config applies to the next URL.
        return domainManager.filterUrl(oldUrl, configManager.getConfig());
    }

    @Override
    public TncCallback setDepend(ITNCDepend dependent) {

        this.dependency = dependent;

        // 配置模块
        configManager = new ConfigManager(dependent);
        configManager.init();

        // 更新模块
        updateManager = new UpdateManager(dependent);
        // domainManager is assigned only after this callback is registered, so the null check
        // covers an update delivered before that assignment.
        updateManager.setConfigCallback(new ConfigCallback() {
            @Override
            public void onConfigUpdated(JSONObject jo) {
                if (configManager != null) {
                    configManager.updateConfig(jo);
                }
                if (domainManager != null) {
                    domainManager.reset();
                }
            }
        });

        // 域名替换模块
        domainManager = new TncReplaceManager();

        // One listener is shared by the probe, local DNS, timer strategy and HTTP DNS modules, so
        // each of their state changes reaches updateManager.onStateChanged.
        StateListener probeListener = new StateListener() {
            @Override
            public void onStateChanged(boolean config) {
                if (updateManager != null) {
                    updateManager.onStateChanged(config);
                }
            }
        };

        // 探测服务
        probeManager = new ProbeManager(dependent);
        probeManager.setStateListener(probeListener);

        // 本地 DNS 缓存模块
        localDns = new LocalDnsCache(dependent);
        localDns.setStateListener(probeListener);

        // 策略模块
        statsManager = new TimerStrategy(dependent);
        statsManager.setStateListener(probeListener);

        // HTTP DNS 调度模块
        httpDnsManager = new HttpDnsManager(dependency);
        httpDnsManager.setStateListener(probeListener);

        // Returns this so construction and setDepend can be chained.
        return this;
    }

    @Override
    public void onResponse(TNCRequest request, TNCResponse response) {

        // 请求/响应为空, 表示非法
        if (request == null || response == null) {
            return;
        }

        // 配置信息为空, 则放弃处理
        TncConfig config = configManager.getConfig();
        if (config == null) {
            return;
        }

        URL curUrl = null;
        try {
            // A malformed URL is logged and the response dropped instead of letting the exception
            // escape.
            curUrl = new URL(request.getUrl());
        } catch (Exception e) {
            TncLogger.log("MainProcessTNCManager","onResponse", "new URL exception", e);
        }
        if (curUrl == null) {
            return;
        }

        // 格式化请求信息
        String scheme = curUrl.getProtocol();
        String domain = curUrl.getHost();
        String path = curUrl.getPath();
        String ip = request.getIp();
        int httpCode = response.getHttpCode();
        TncLogger.log("MainProcessTNCManager", "onResponse", curUrl, ip, httpCode);

        // Scheme 字段非法
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            TncLogger.log("MainProcessTNCManager","onResponse", "scheme is error", scheme);
            return;
        }

        // IP 为空
        if (TextUtils.isEmpty(ip)) {
            TncLogger.log("MainProcessTNCManager","onResponse", "ip is empty");
            return;
        }

        // 服务器探测
        if (config.probeEnable) {
            TncLogger.log("MainProcessTNCManager","onResponse", "probe Enable");
            probeManager.onResponse(response, config);
        } else {
            TncLogger.log("MainProcessTNCManager","onResponse", "probe disable");
        }

        if (!config.localEnable) {
            TncLogger.log("MainProcessTNCManager","onResponse", "local disable");
        } else {
            TncLogger.log("MainProcessTNCManager","onResponse", "local Enable ");
            localDns.onResponse(httpCode, path, ip, config);
        }
        domainManager.onNetSuccess(domain);
    }

    @Override
    public void onError(TNCRequest request, Throwable error) {

        if (request == null) {
            return;
        }

        // 检验网络状态
        if (!NetworkUtils4.isNetworkAvailable(dependency.getContext())) {
            TncLogger.log("MainProcessTNCManager","onError", "no internet connection");
            return;
        }

        TncConfig config = configManager.getConfig();
        if (config == null) {
            return;
        }

        URL curUrl = null;
        try {
            curUrl = new URL(request.getUrl());
        } catch (Exception e) {
            TncLogger.log("MainProcessTNCManager","onError", "new URL exception", e);
        }
        if (curUrl == null) {
            return;
        }

        // 地址格式化
        String scheme = curUrl.getProtocol();
        String domain = curUrl.getHost();
        String path = curUrl.getPath();
        String ip = request.getIp();
        TncLogger.log("MainProcessTNCManager","onError", "new URL ", curUrl);

        // scheme 错误返回
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            TncLogger.log("MainProcessTNCManager","onError", "scheme is error", scheme);
            return;
        }

        // Unlike onResponse, an empty ip does not stop error handling; local DNS gets whatever ip
        // the request carried.
        if (!config.localEnable) {
            TncLogger.log("MainProcessTNCManager", "onError", "local disable");
        } else {
            TncLogger.log("MainProcessTNCManager", "onError", "local enable");
            localDns.onError(path, ip, configManager.getConfig());
        }
        // Domain errors are reported whenever the scheme is valid, whatever localEnable is.
        domainManager.onNetError(domain, configManager.getConfig());
    }

}
