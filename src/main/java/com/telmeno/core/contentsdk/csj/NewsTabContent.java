/*
 * Builds the news feed fragment from the content SDK and routes its ad and news events to tracking
 * and to the caller's expand listener. loadFragment logs each slot's source id and fills the news
 * params with ad code ids from slots 0 to 6. It then attaches both listeners, creates a one-tab or
 * multi-tab widget according to the style, and returns that widget's fragment. The widget is kept
 * in a field so onDestroy can destroy it. loadData is not supported and only logs.
 */
package com.telmeno.core.contentsdk.csj;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.ContentCallback;
import com.telmeno.core.contentsdk.base.info.ContentLoadCallback;
import com.telmeno.core.contentsdk.base.info.ContentLoader;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.torreren.app.CryptoUtil;

import java.util.Map;

import unnamed.EventTracker;

public final class NewsTabContent implements ContentLoader {
    private final InfoConfig info;
    private final ContentSourceConfig config;

    /**
     * Set by loadFragment and cleared by onDestroy; each loadFragment call replaces it with the
     * newly created widget.
     */
    private IDPWidget widget;

    public NewsTabContent(InfoConfig info, ContentSourceConfig config) {
        this.info = info;
        this.config = config;
    }

    @Override
    public ContentType getType() {
        return ContentType.INFO_CSJ;
    }

    /**
     * Loading data without a fragment is not offered here, and the callback is never invoked, so
     * callers must use loadFragment.
     */
    @Override
    public void loadData(String channel, ContentLoadCallback callback) {
        ContentLogger.notSupport(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
    }

    @Override
    public Fragment loadFragment(String channel) {
        // Logs the source id for each slot before it is used. The third line reads slot2b, which
        // equals slot2, so it logs the same id that is passed to adNewsSecondCodeId.
        ContentLogger.d(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + config.getSourceId(CsjConstants.AdSlots.slot0));
        ContentLogger.d(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + config.getSourceId(CsjConstants.AdSlots.slot1));
        ContentLogger.d(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + config.getSourceId(CsjConstants.AdSlots.slot2b));
        ContentLogger.d(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + config.getSourceId(CsjConstants.AdSlots.slot3));
        ContentLogger.d(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + config.getSourceId(CsjConstants.AdSlots.slot4));
        ContentLogger.d(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + config.getSourceId(CsjConstants.AdSlots.slot5));
        ContentLogger.d(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + config.getSourceId(CsjConstants.AdSlots.slot6));
        // Screen-on and lock-screen display of details both follow the single isLsShowEnable flag.
        // Slots 0 to 6 map in order to the list, first, second, video second, related, draw and
        // draw native ad code ids.
        DPWidgetNewsParams newsParams = DPWidgetNewsParams.obtain().allowDetailScreenOn(info.isLsShowEnable()).allowDetailShowLock(info.isLsShowEnable())
                .adNewsListCodeId(config.getSourceId(CsjConstants.AdSlots.slot0)).adNewsFirstCodeId(config.getSourceId(CsjConstants.AdSlots.slot1)).adNewsSecondCodeId(config.getSourceId(CsjConstants.AdSlots.slot2))
                .adVideoSecondCodeId(config.getSourceId(CsjConstants.AdSlots.slot3)).adRelatedCodeId(config.getSourceId(CsjConstants.AdSlots.slot4))
                .adNewsDrawCodeId(config.getSourceId(CsjConstants.AdSlots.slot5)).adNewsDrawNativeCodeId(config.getSourceId(CsjConstants.AdSlots.slot6))
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdClicked(Map<String, Object> map) {
                        super.onDPAdClicked(map);
                        // The expand listener is read again on every event, so a listener set
                        // after loadFragment still receives later clicks; a null listener just
                        // skips the notification.
                        ContentCallback expandListener = info.getInfoExpandListener();
                        if (expandListener != null) {
                            expandListener.onAdClick();
                        }
                    }

                    // These playback and request callbacks only defer to the SDK defaults and add
                    // no tracking.
                    @Override
                    public void onDPAdPlayContinue(Map<String, Object> map) {
                        super.onDPAdPlayContinue(map);
                    }

                    @Override
                    public void onDPAdPlayComplete(Map<String, Object> map) {
                        super.onDPAdPlayComplete(map);
                    }

                    @Override
                    public void onDPAdPlayStart(Map<String, Object> map) {
                        super.onDPAdPlayStart(map);
                    }

                    @Override
                    public void onDPAdPlayPause(Map<String, Object> map) {
                        super.onDPAdPlayPause(map);
                    }

                    @Override
                    public void onDPAdShow(Map<String, Object> map) {
                        super.onDPAdShow(map);
                        ContentCallback expandListener = info.getInfoExpandListener();
                        if (expandListener != null) {
                            // Ad impressions are reported with a fixed label, not with data from
                            // the event map.
                            expandListener.onAdImpression(CryptoUtil.decrypt(""));
                        }
                    }

                    @Override
                    public void onDPAdRequestSuccess(Map<String, Object> map) {
                        super.onDPAdRequestSuccess(map);
                    }

                    @Override
                    public void onDPAdFillFail(Map<String, Object> map) {
                        super.onDPAdFillFail(map);
                    }

                    @Override
                    public void onDPAdRequestFail(int i, String s, Map<String, Object> map) {
                        super.onDPAdRequestFail(i, s, map);
                    }

                    @Override
                    public void onDPAdRequest(Map<String, Object> map) {
                        super.onDPAdRequest(map);
                    }
                })
                .listener(new DpNewsListener() {
                    // This flag lives on the listener instance, so the extra first-refresh event
                    // fires once per loadFragment call, not once per app run.
                    private boolean firstRefresh = true;

                    // Request failures pass only the message text on to the expand listener; the
                    // code and the extra info are dropped.
                    @Override
                    public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> extraInfo) {
                        super.onDPRequestFail(code, msg, extraInfo);
                        ContentCallback expandListener = info.getInfoExpandListener();
                        if (expandListener != null) {
                            expandListener.loadDataError(msg);
                        }
                    }

                    @Override
                    public void onDPRefreshFinish() {
                        super.onDPRefreshFinish();
                        // Every finished refresh sends one event. The first refresh also sends a
                        // second event, so it yields two requests and each later refresh yields
                        // one.
                        EventTracker.newRequest(CryptoUtil.decrypt("")).config(config.getConfig()).request23();
                        if (firstRefresh) {
                            firstRefresh = false;
                            EventTracker.newRequest(CryptoUtil.decrypt("")).config(config.getConfig()).request23();
                        }
                    }

                    @Override
                    public void onDPNewsItemClick(Map<String, Object> map) {
                        super.onDPNewsItemClick(map);
                        EventTracker.newRequest(CryptoUtil.decrypt("")).config(config.getConfig()).request23();
                        // The source config is handed to ActivityTracker before the listener is
                        // notified, so it is already set when the listener's code runs.
                        ActivityTracker.setConfig(config.getConfig());
                        ContentCallback expandListener = info.getInfoExpandListener();
                        if (expandListener != null) {
                            expandListener.onContentClick();
                        }
                    }

                    // This callback is treated as a content impression and forwarded with a fixed
                    // label.
                    @Override
                    public void onDPNewsOtherC(Map<String, Object> map) {
                        super.onDPNewsOtherC(map);
                        ContentCallback expandListener = info.getInfoExpandListener();
                        if (expandListener != null) {
                            expandListener.onContentImpression(CryptoUtil.decrypt(""));
                        }
                    }
                });
        // A single-tab style shows only one channel; otherwise all tabs are created
        if (NewsStyle.ONE_TAB.getType().equals(config.getStyle())) {
            // When the channel is null or empty, TextUtils.isEmpty selects the fallback category
            // instead, so the one-tab widget always gets a category.
            widget = DPSdk.factory().createNewsOneTab(newsParams.channelCategory(TextUtils.isEmpty(channel) ? CryptoUtil.decrypt("") : channel));
        } else {
            widget = DPSdk.factory().createNewsTabs(newsParams);
        }
        // One tracking event is sent per widget creation, just before the widget's fragment is
        // returned.
        EventTracker.newRequest(CryptoUtil.decrypt("")).config(config.getConfig()).request23();
        return widget.getFragment();
    }

    /**
     * Only the widget from the latest loadFragment call is held here, so that is the one
     * destroyed; nulling the field makes a second call a no-op.
     */
    @Override
    public void onDestroy() {
        if (widget != null) {
            widget.destroy();
            widget = null;
        }
    }
}
