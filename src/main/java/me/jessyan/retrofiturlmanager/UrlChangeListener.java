package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;

/**
 * Callback around URL changes; onUrlChangeBefore gets the origin as an unparsed string.
 */
public interface UrlChangeListener {
    /**
     * 当 url 被改变时调用
     *
     * @param oldUrl 旧 URL
     * @param newUrl 新 URL
     */
    void onUrlChanged(final HttpUrl oldUrl, final HttpUrl newUrl);

    /**
     * 当 url 被改变之前将会被回调
     *
     * @param oldUrl 旧 URL
     * @param originUrl 原始 URL
     */
    void onUrlChangeBefore(final HttpUrl oldUrl, final String originUrl);
}
