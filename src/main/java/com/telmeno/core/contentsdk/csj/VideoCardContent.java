/*
 * Loads a video card widget through the content SDK. loadView sends a tracking event and builds
 * card params with show, click, dislike and ad listeners plus ad code ids. It then wraps the
 * caller's callback and hands both to loadCard. The two nested subclasses differ only in which
 * factory method loadCard calls: one loads a regular video card, the other a small one.
 */
package com.telmeno.core.contentsdk.csj;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.torreren.app.CryptoUtil;

import java.util.Map;

import unnamed.ClickListener;
import unnamed.ContentDisplayConfig;
import unnamed.VideoLoadCallback;

public abstract class VideoCardContent extends BaseContent {

    public VideoCardContent(Activity activity, ContentDisplayConfig quotationInfo,
                            ContentSourceConfig config) {
        super(activity, quotationInfo, config);
    }

    /**
     * Ad code ids come from slot 2 for the card, slot 1 for the native inner ad and slot 0 for the
     * inner ad.
     */
    private DPWidgetVideoCardParams createCardParams() {
        // firstShow belongs to the listener built by each createCardParams call, so each loadView
        // sends the extra first-show event once, on top of the event that every show sends.
        return DPWidgetVideoCardParams.obtain().listener(new DpVideoCardListener(contentData) {

            private boolean firstShow = true;

            @Override
            public void onDPClientShow(@Nullable Map<String, Object> extraInfo) {
                super.onDPClientShow(extraInfo);
                sendRequest(CryptoUtil.decrypt(""));
                if (firstShow) {
                    sendRequest(CryptoUtil.decrypt(""));
                    firstShow = false;
                }
            }

            @Override
            public void onDPItemClick(Map<String, Object> extraInfo) {
                super.onDPItemClick(extraInfo);
                // The source config goes to ActivityTracker before the click event is sent.
                ActivityTracker.setConfig(adConfig.getConfig());
                sendRequest(CryptoUtil.decrypt(""));
            }
        }).hideTitle(!contentData.isTitleVisibility()).dislikeListener(activity, new DPWidgetVideoCardParams.IDislikeListener() {
            @Override
            public void onSelected(String word) {
                ClickListener listener = contentData.getClickListener();
                if (listener != null) {
                    listener.onClickHideView(word);
                }
            }
        }).adListener(new AdListenerAdapter(contentData.getVideoADExpandListener())).adVideoCardCodeId(adConfig.getSourceId(CsjConstants.AdSlots.slot2)).nativeAdVideoCardInnerCodeId(adConfig.getSourceId(CsjConstants.AdSlots.slot1)).adVideoCardInnerCodeId(adConfig.getSourceId(CsjConstants.AdSlots.slot0));
    }

    @Override
    public void loadView(VideoLoadCallback callback) {
        sendRequest(CryptoUtil.decrypt(""));
        DPWidgetVideoCardParams cardParams = createCardParams();
        // The wrapped callback is stored in the inherited field so onDestroy can release it. The
        // subclasses' loadCard passes this same object to the factory.
        this.callback = new WidgetFactoryCallback(callback);
        loadCard(cardParams, this.callback);
    }

    public abstract void loadCard(DPWidgetVideoCardParams cardParams, IDPWidgetFactory.Callback callback);

    public static class StandardVideoCardContent extends VideoCardContent {

        public StandardVideoCardContent(Activity activity, ContentDisplayConfig quotationInfo,
                                        ContentSourceConfig config) {
            super(activity, quotationInfo, config);
        }

        @Override
        public void loadCard(DPWidgetVideoCardParams cardParams, IDPWidgetFactory.Callback callback) {
            DPSdk.factory().loadVideoCard(cardParams, this.callback);
        }
    }

    public static class SmallVideoCardContent extends VideoCardContent {

        public SmallVideoCardContent(Activity activity, ContentDisplayConfig quotationInfo,
                                     ContentSourceConfig config) {
            super(activity, quotationInfo, config);
        }

        @Override
        public void loadCard(DPWidgetVideoCardParams cardParams, IDPWidgetFactory.Callback callback) {
            DPSdk.factory().loadSmallVideoCard(cardParams, this.callback);
        }
    }
}
