// Stand-in for the Baidu Mobads CPU content SDK (content and ad service): a native news feed by pages. A page of a
// channel answers, on the main thread, with the page's items; with no app id it answers with an error.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class NativeCPUManager {

    /** Error status of a request without an app id. */
    public static final int ERROR_NO_APP_ID = 1001;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int status);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);
    }

    /** Takes back the data a landing page's custom event asks for. */
    public interface DataPostBackListener {
    }

    private final String appId;
    private final CPUAdListener listener;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    /** Loads page {@code page} (from 1) of a channel; every fifth item is an ad when ads are asked for. */
    public void loadAd(int page, int channelId, boolean showAd) {
        // This stub builds each page locally from the channel and item index and never fails
        // except for a missing app id, whereas the real SDK fetches the channel's content from its
        // service; the timeout and request parameters set above are ignored here.
        BaiduAdSdk.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onAdError("no app id", ERROR_NO_APP_ID);
                return;
            }
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = 0; i < pageSize; i++) {
                int index = (page - 1) * pageSize + i;
                items.add(new Item(channelId, index, showAd && i % 5 == 4));
            }
            listener.onAdLoaded(items);
        });
    }

    private static final class Item implements IBasicCPUData {
        private final int channelId;
        private final int index;
        private final boolean ad;

        Item(int channelId, int index, boolean ad) {
            this.channelId = channelId;
            this.index = index;
            this.ad = ad;
        }

        @Override
        public String getType() {
            return ad ? "ad" : index % 3 == 2 ? "video" : "news";
        }

        @Override
        public String getTitle() {
            return "频道 " + channelId + " 第 " + (index + 1) + " 条";
        }

        @Override
        public String getAuthor() {
            return ad ? "" : "作者 " + (index % 7 + 1);
        }

        @Override
        public String getUpdateTime() {
            return "2024-01-01 08:00:00";
        }

        @Override
        public String getLabel() {
            return ad ? "广告" : "";
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public List<String> getSmallImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public String getThumbUrl() {
            return "";
        }

        @Override
        public String getImage() {
            return "";
        }

        @Override
        public String getHotWord() {
            return getTitle();
        }

        @Override
        public double getScore() {
            return 1.0 / (index + 1);
        }

        @Override
        public int getCommentCounts() {
            return index * 3;
        }

        @Override
        public int getPlayCounts() {
            return index * 100;
        }

        @Override
        public int getDuration() {
            return 60 + index;
        }

        @Override
        public boolean isNeedDownloadApp() {
            return false;
        }

        @Override
        public String getBrandName() {
            return ad ? "推广" : "";
        }

        @Override
        public String getAppPackageName() {
            return "";
        }

        @Override
        public String getAppVersion() {
            return "";
        }

        @Override
        public String getAppPublisher() {
            return "";
        }

        @Override
        public String getAppPermissionUrl() {
            return "";
        }

        @Override
        public String getAppPrivacyUrl() {
            return "";
        }

        /**
         * This is empty in this stub, while the real SDK reports the item's impression here.
         */
        @Override
        public void onImpression(View view) {
        }

        /**
         * This is empty in this stub, so a tap does nothing, while the real SDK handles the item's
         * click.
         */
        @Override
        public void handleClick(View view) {
        }
    }
}
