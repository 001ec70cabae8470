package com.telmeno.core.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.telmeno.core.base.common.ad.CyvoFenPath;

/**
 * Adds where an ad page was opened from to its address, so that the page's own statistics carry it.
 */
public final class AdUrlHelper {

    private AdUrlHelper() {
    }

    /** The URL with the path's entrance and source as query parameters, each only when given. */
    public static String insertAdPathToUrl(String url, CyvoFenPath path) {
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(path.getActivityEntrance())) {
            builder.appendQueryParameter("activityEntrance", path.getActivityEntrance());
        }
        if (!TextUtils.isEmpty(path.getActivitySource())) {
            builder.appendQueryParameter("activitySource", path.getActivitySource());
        }
        return builder.toString();
    }
}
