package com.telmeno.core.base.net;

import com.telmeno.core.adcore.core.AdConfigHolder;

/**
 * The ad platform's hosts, by the app's net mode, and the URLs of its services.
 */
public final class NetUtils {

    private static final String HOST = "https://api.adplatform.example/";
    private static final String TEST_HOST = "http://test.adplatform.example/";
    private static final String BIDDING_HOST = "https://bidding.adplatform.example/";
    private static final String TEST_BIDDING_HOST = "http://test-bidding.adplatform.example/";

    private NetUtils() {
    }

    private static boolean production() {
        return AdConfigHolder.getParams() == null || AdConfigHolder.getParams().getNetMode() == 1;
    }

    public static String getBaseHost() {
        return production() ? HOST : TEST_HOST;
    }

    /** The host of the platform's server-side bidding. */
    public static String getHost3() {
        return production() ? BIDDING_HOST : TEST_BIDDING_HOST;
    }

    /** host + service + path, with one slash between each. */
    public static String getUrl(String host, String service, String path) {
        StringBuilder url = new StringBuilder(host == null ? "" : host);
        for (String part : new String[]{service, path}) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (url.length() > 0 && url.charAt(url.length() - 1) != '/') {
                url.append('/');
            }
            url.append(part.startsWith("/") ? part.substring(1) : part);
        }
        return url.toString();
    }
}
