/*
 * Loads pages of Baidu CPU feed entries through NativeCPUManager and delivers them to a
 * ContentLoadCallback as lists of BaiduContentItem. The constructor checks the builder and source
 * id, builds an anonymous listener and configures the manager; each loadNextPage call then
 * requests the next page index. The listener wraps results and uses the loading flag to send a
 * load event on the first non-empty page. On error it reports the message and rolls the page index
 * back. It reads and writes the loader's fields through the static accessors.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.info.ContentInfo;
import com.telmeno.core.contentsdk.base.info.ContentLoadCallback;
import com.torreren.app.CryptoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.EventTracker;

public final class NativeCpuFeedLoader {
    /**
     * Null when the constructor returned early, in which case loadNextPage does nothing.
     */
    private NativeCPUManager cpuManager;
    /**
     * Incremented before each request, so the first loadNextPage asks for page 1; an error rolls
     * it back by one, so pages 1, 2, then a failed 3 leave it at 2 and the next call asks for 3
     * again.
     */
    private int pageIndex = 0;
    /**
     * Holds the builder's channel id, not builder.getPageSize(); it is passed as the second loadAd
     * argument and, as text, as the first onLoadedContent argument.
     */
    private int pageSize;
    /**
     * Set true only after the source id passes validation and cleared by the first non-empty page,
     * after which the load event is not sent again unless setLoading sets it back.
     */
    private boolean loading;

    /**
     * 创建百度 CPU 信息流广告加载器。
     *
     * @param context 上下文
     * @param builder 加载参数
     * @param callback 加载完成回调
     */
    public NativeCpuFeedLoader(Context context, BaiduCpuRequestBuilder builder, ContentLoadCallback callback) {
        // A null builder leaves every field at its default and reports nothing to the callback.
        if (builder == null) return;
        pageSize = builder.getChannelId();
        String sourceId = builder.getSourceId();

        // An empty or null source id is reported to the callback and the log, and no manager is
        // created.
        if (TextUtils.isEmpty(sourceId)) {
            if (callback != null) {
                callback.onLoadedContentError(CryptoUtil.decrypt(""));
            }
            ContentLogger.e(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
            return;
        }
        loading = true;
        AbstractCpuAdListener listener = new AbstractCpuAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                long startMillis = System.currentTimeMillis();
                // An empty or null page returns without calling the callback, so the caller hears
                // neither success nor error and pageIndex stays advanced.
                if (list == null || list.isEmpty()) {
                    long elapsedMillis = System.currentTimeMillis() - startMillis;
                    if (elapsedMillis > 1666250767611L) {
                        System.out.println(elapsedMillis + "");
                    }
                    return;
                }
                ArrayList<ContentInfo> contentInfo = new ArrayList<>();
                for (IBasicCPUData data : list) {
                    BaiduContentItem baiduContentItem = new BaiduContentItem(data);
                    baiduContentItem.setConfig(builder.getConfig());
                    contentInfo.add(baiduContentItem);
                }
                if (isLoading(NativeCpuFeedLoader.this)) {
                    EventTracker.newRequest(CryptoUtil.decrypt("")).config(builder.getConfig()).request23();
                    setLoading(NativeCpuFeedLoader.this, false);
                }

                if (callback != null) {
                    // The channel id held in pageSize is sent as a string together with the
                    // wrapped items.
                    callback.onLoadedContent(String.valueOf(getPageSize(NativeCpuFeedLoader.this)), contentInfo);
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1666250767611L) {
                    System.out.println(elapsedMillis + "");
                }
            }

            @Override
            public void onAdError(String message, int status) {
                long startMillis = System.currentTimeMillis();
                String errorMessage = CryptoUtil.decrypt("") + status + CryptoUtil.decrypt("") + message;
                ContentLogger.e(CryptoUtil.decrypt(""), errorMessage);
                if (callback != null) {
                    // A message containing a marker string from CryptoUtil.decrypt is replaced
                    // with the localized network-error text; any other message, including null or
                    // empty, is passed on unchanged.
                    if (!TextUtils.isEmpty(message) && message.contains(CryptoUtil.decrypt(""))) {
                        callback.onLoadedContentError(BaiduContextUtils.getApplicationContext().getString(R.string.content_sdk_error_message_network_error));
                    } else {
                        callback.onLoadedContentError(message);
                    }
                }
                // Runs whether or not a callback exists, so the next loadNextPage requests the
                // failed page again.
                decrementPageIndex(NativeCpuFeedLoader.this);
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1666250767611L) {
                    System.out.println(elapsedMillis + "");
                }
            }

            @Override
            public void onExitLp() {
                long startMillis = System.currentTimeMillis();
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1666250767611L) {
                    System.out.println(elapsedMillis + "");
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
                long startMillis = System.currentTimeMillis();
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1666250767611L) {
                    System.out.println(elapsedMillis + "");
                }
            }
        };
        // The manager gets its page size, timeout and request parameters here, before any request,
        // since requests start only from loadNextPage.
        cpuManager = new NativeCPUManager(context, sourceId, listener);
        cpuManager.setPageSize(builder.getPageSize());
        cpuManager.setRequestTimeoutMillis(builder.getRequestTimeout());
        cpuManager.setRequestParameter(builder.buildCpuAdRequest());
    }

    public static boolean isLoading(NativeCpuFeedLoader cpuFeedLoader) {
        long startMillis = System.currentTimeMillis();
        boolean currentLoading = cpuFeedLoader.loading;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return currentLoading;
    }

    public static int getPageSize(NativeCpuFeedLoader cpuFeedLoader) {
        long startMillis = System.currentTimeMillis();
        int currentPageSize = cpuFeedLoader.pageSize;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return currentPageSize;
    }

    public static int decrementPageIndex(NativeCpuFeedLoader cpuFeedLoader) {
        long startMillis = System.currentTimeMillis();
        // Post-decrement returns the old value: with pageIndex 3 it returns 3 and leaves 2.
        int decrement = cpuFeedLoader.pageIndex--;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return decrement;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setLoading(NativeCpuFeedLoader cpuFeedLoader, boolean loading) {
        long startMillis = System.currentTimeMillis();
        cpuFeedLoader.loading = loading;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return loading;
    }

    public void loadNextPage() {
        long startMillis = System.currentTimeMillis();
        if (cpuManager == null) {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1666250767610L) {
                System.out.println(elapsedMillis + "");
            }
            return;
        }
        // Pre-increment sends the new index; the loading flag is not checked, so calls are not
        // held back while a request is in flight.
        cpuManager.loadAd(++pageIndex, pageSize, true);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
    }
}
