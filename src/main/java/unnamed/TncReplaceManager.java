/*
 * Rewrites request URLs from an original host to a replacement host taken from
 * TncConfig.hostReplaceMap, and stops rewriting for a replacement host once it has failed too
 * often. filterUrl returns the URL unchanged whenever a precondition fails. onNetError counts
 * failures for replacement hosts, onNetSuccess sets a tracked count back to zero, and reset clears
 * them all. The counts are the only state, and they are shared by all four methods.
 */
package unnamed;

import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class TncReplaceManager {

    /**
     * Failure counts since the last success or reset, keyed by the replacement host (a map value),
     * not by the original host.
     */
    private Map<String, Integer> hostErrorCounts = new HashMap<>();

    /**
     * Looks up the count under the host that would replace this one; no entry means under the
     * limit, and three or more means over, e.g. a count of 2 gives false and 3 gives true.
     */
    private boolean isFailureOverLimit(String host, TncConfig config) {
        String targetHost = config.hostReplaceMap.get(host);
        if (hostErrorCounts.get(targetHost) == null) {
            return false;
        }
        return hostErrorCounts.get(targetHost) >= 3;
    }

    public String filterUrl(String url, TncConfig config) {
        TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host: ", url);
        // A null config, an empty URL or any URL containing "/get_domains/v4" is returned as is.
        if (config == null || TextUtils.isEmpty(url) || url.contains("/get_domains/v4")) {
            TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host ignore");
            return url;
        }

        String scheme = "";
        String host = "";
        // A malformed URL leaves scheme and host empty after the catch, so the check below returns
        // the input unchanged.
        try {
            URL urlFrom = new URL(url);
            scheme = urlFrom.getProtocol();
            host = urlFrom.getHost();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 判断url 是否合法
        if (TextUtils.isEmpty(scheme) || !("http".equals(scheme) || "https".equals(scheme)) || TextUtils.isEmpty(host)) {
            TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host is bad");
            return url;
        }
        Map<String, String> hostReplaceMap =  config.hostReplaceMap;
        if ( hostReplaceMap == null || !hostReplaceMap.containsKey(host)) {
            TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host not match 1");
            return url;
        }
        String replaceableHost = hostReplaceMap.get(host);
        if (TextUtils.isEmpty(replaceableHost)) {
            TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host not match 2");
            return url;
        }

        if (isFailureOverLimit(host, config)) {
            TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host number of failures over limit");
            return url;
        }
        TncLogger.log("TNCReplaceManager", "filterUrl", "match, origin:", url);
        String originHost = scheme + "://" + host;
        String replaceHost = scheme + "://" + replaceableHost;

        // 替换
        if (url.startsWith(originHost)) {
            //替换url
            url = url.replaceFirst(originHost, replaceHost);
        }

        TncLogger.log("TNCReplaceManager", "filterUrl", "match, target:", url);
        return url;
    }

    /**
     * Clears every count and returns this instance so the call can be chained.
     */
    public TncReplaceManager reset() {
        hostErrorCounts.clear();
        return this;
    }


    /**
     * Sets a count to zero only for a host that already has one; an unknown host is not added.
     */
    public void onNetSuccess(String host) {
        TncLogger.log("TNCReplaceManager", "onNetSuccess", "host:", host);
        if (TextUtils.isEmpty(host)) {
            return;
        }
        String log;
        if(! hostErrorCounts.containsKey(host)) {
            log = "host not in hostReplaceMap";
        } else {
            hostErrorCounts.put(host, 0);
            log = "host error count reset";
        }
        TncLogger.log("TNCReplaceManager", "onNetSuccess", log);
    }

    public void onNetError(String host, TncConfig config) {
        TncLogger.log("TNCReplaceManager", "onNetError", "host:", host);
        if (config == null || TextUtils.isEmpty(host)) {
            return;
        }

        Map<String, String> hostReplaceMap =  config.hostReplaceMap;
        // Only hosts that appear as replacement values are counted, so a failing original host is
        // ignored; the first error stores 1 and each later one adds one.
        if ( hostReplaceMap == null || !hostReplaceMap.containsValue(host)) {
            TncLogger.log("TNCReplaceManager", "onNetError", "host not in hostReplaceMap");
            return;
        }
        if (hostErrorCounts.get(host) == null) {
            hostErrorCounts.put(host, 1);
        } else {
            int errorCount = hostErrorCounts.get(host);
            hostErrorCounts.put(host, errorCount + 1);
        }

        TncLogger.log("TNCReplaceManager", "onNetError", "host error count", hostErrorCounts.get(host));
    }
}
