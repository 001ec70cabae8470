/*
 * Builds the content API's endpoint urls by joining a fixed path to a base host. The host comes
 * from HostSettings when it is non-empty and from a built-in default otherwise. It is read on
 * every call, so a changed setting applies to the next url built. The related url carries two %s
 * slots, and the comment web url does not use the base host at all. appendStartTime stamps a url
 * with the current time unless it already carries one.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * 接口地址url
 */
public class DpApiUrls {

    @NonNull
    public static String getStreamV3Url() {
        return getBaseUrl() + "/data/stream/v3/";
    }

    @NonNull
    public static String getUserVideoListUrl() {
        return getBaseUrl() + "/data/stream/user/video/list/v3/";
    }

    @NonNull
    public static String getFollowUrl() {
        return getBaseUrl() + "/article/follow/v3/";
    }

    @NonNull
    public static String getUserTabUrl() {
        return getBaseUrl() + "/data/stream/user/tab/v3";
    }

    @NonNull
    public static String getArticleInfoUrl() {
        return getBaseUrl() + "/data/stream/article/info/v4/";
    }

    @NonNull
    public static String getItemActionUrl() {
        return getBaseUrl() + "/data/stream/item_action/v1/";
    }

    @NonNull
    public static String getFollowActionUrl() {
        return getBaseUrl() + "/relation/sdk/action/follow/v3/";
    }

    @NonNull
    public static String getUnfollowActionUrl() {
        return getBaseUrl() + "/relation/sdk/action/unfollow/v3/";
    }

    @NonNull
    public static String getRefreshTipUrl() {
        return getBaseUrl() + "/article/refresh_tip/v3/";
    }

    @NonNull
    public static String getVideoModelUrl() {
        return getBaseUrl() + "/data/video/model/v1/";
    }

    @NonNull
    public static String getReportCommitUrl() {
        return getBaseUrl() + "/feedback/report/commit";
    }

    @NonNull
    public static String getRelatedUrl() {
        // The path holds two %s slots, so this string must go through a format call with two
        // arguments before it is used.
        return getBaseUrl() + "/data/stream/related/v1/%s/%s/";
    }

    @NonNull
    public static String getActionLogUrl() {
        return getBaseUrl() + "/user/action/log/sdk/v1/";
    }

    public static String getBatchUnlikeUrl() {
        return getBaseUrl() + "/data/stream/sdk/batch_unlike/v3/";
    }

    //--------like list

    public static String getLikeListUrl() {
        return getBaseUrl() + "/data/stream/user/sdk/like/list/v3";
    }

    public static String getFollowingListUrl() {
        return getBaseUrl() + "/relation/sdk/list/following/v1/";
    }

    public static String getNickNameUrl() {
        return getBaseUrl() + "/data/stream/user/nick_name";
    }

    //--------comment

    public static String getCommentCreateUrl() {
        return getBaseUrl() + "/comment/sdk/create/v1/";
    }

    public static String getCommentDeleteUrl() {
        return getBaseUrl() + "/comment/sdk/delete/v1/";
    }

    @NonNull
    public static String getCommentWebUrl() {
        // A full fixed address, not joined to the base host; its two %s slots also need a format
        // call before use.
        return "https://open.toutiao.com/a%s/comment/?utm_campaign=open&utm_medium=webview&utm_source=%s";
    }

    public static String getShortenUrl() {
        return getBaseUrl() + "/shorten/";
    }

    public static String getBlockUrl() {
        return getBaseUrl() + "/relation/sdk/action/block/v1/";
    }

    public static String getUnblockUrl() {
        return getBaseUrl() + "/relation/sdk/action/unblock/v1/";
    }

    @NonNull
    private static String getBaseUrl() {
        // A null or empty host falls back to the default returned below.
        String baseUrl = HostSettings.Holder.getHost();
        if (baseUrl != null && baseUrl.length() > 0) {
            return baseUrl;
        }
        return "https://mercury-sdk.snssdk.com";
    }

    @NonNull
    public static String appendStartTime(String url) {
        Uri uri = Uri.parse(url);
        // The check looks at the whole url text, so startTime= anywhere in it, even inside another
        // parameter's value, skips the stamp.
        if (!uri.toString().contains("startTime=")) {
            // The stamp is currentTimeMillis, e.g. a url with no query gains ?startTime= followed
            // by that millisecond count.
            uri = uri.buildUpon().appendQueryParameter("startTime", String.valueOf(System.currentTimeMillis())).build();
        }
        return uri.toString();
    }
}
