/*
 * Loads a single video card through the DP SDK widget factory. loadView sends a request and builds
 * card params: a listener that reports clicks and shows, an ad listener, visibility flags, and the
 * ad code id. It then wraps the caller's callback in a WidgetFactoryCallback stored in
 * this.callback and hands both to loadCard. The two subclasses differ only in the factory method
 * they call, a standard card or a news card. Both pass this.callback to the factory, so it must be
 * assigned before loadCard runs.
 */
package com.telmeno.core.contentsdk.csj;

import android.app.Activity;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.torreren.app.CryptoUtil;

import java.util.Map;

import unnamed.ContentDisplayConfig;
import unnamed.VideoLoadCallback;

public abstract class VideoSingleCardContent extends BaseContent {

    public VideoSingleCardContent(Activity activity, ContentDisplayConfig config, ContentSourceConfig adConfig) {
        super(activity, config, adConfig);
    }

    /**
     * A new params object and listener are built on every call, so the listener's first-show state
     * starts over with each loadView.
     */
    private DPWidgetVideoSingleCardParams buildCardParams() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each hide flag is the negation of its visibility flag: for example, isPlayVisibility
        // true gives hidePlay false. The ad code id comes from source index 0.
        DPWidgetVideoSingleCardParams params = DPWidgetVideoSingleCardParams.obtain()
                .listener(new SingleCardListener(contentData) {
                    // Lives in this one listener instance, so it limits the extra report to once
                    // per loaded card.
                    private boolean firstShow = true;

                    @Override
                    public void onDPClick(Map<String, Object> map) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The base listener handles the click first; the tracker config and the
                        // request follow it.
                        super.onDPClick(map);
                        // Sets the tracker config from this source on every click, before the
                        // request is sent.
                        ActivityTracker.setConfig(adConfig.getConfig());
                        sendRequest(CryptoUtil.decrypt(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1666250771290L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onDPClientShow(Map<String, Object> map) {
                        long currentTimeMillis = System.currentTimeMillis();
                        super.onDPClientShow(map);
                        // Every show sends one request, and only the first show sends a second
                        // one. For example, three shows send four requests.
                        sendRequest(CryptoUtil.decrypt(""));
                        // Reported only for the first show
                        if (firstShow) {
                            sendRequest(CryptoUtil.decrypt(""));
                            firstShow = false;
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1666250771290L) {
                            System.out.println(l + "");
                        }
                    }
                })
                .adListener(new AdListenerAdapter(contentData.getVideoADExpandListener()))
                .hidePlay(!contentData.isPlayVisibility())
                .hideTitle(!contentData.isTitleVisibility())
                .hideBottomInfo(!contentData.isBottomVisibility())
                .adVideoCardInnerCodeId(adConfig.getSourceId(0));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
        return params;
    }

    @Override
    public void loadView(VideoLoadCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A request is sent before the card starts loading.
        sendRequest(CryptoUtil.decrypt(""));
        // The assignment expression is evaluated as an argument, so this.callback already holds
        // the wrapper when loadCard reads it.
        loadCard(buildCardParams(), this.callback = new WidgetFactoryCallback(callback));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    /**
     * Subclasses pick the factory call; the callback argument is the same object stored in
     * this.callback.
     */
    public abstract void loadCard(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback);

    public static class VideoCard extends VideoSingleCardContent {

        public VideoCard(Activity activity, ContentDisplayConfig config, ContentSourceConfig adConfig) {
            super(activity, config, adConfig);
        }

        @Override
        public void loadCard(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback) {
            long currentTimeMillis = System.currentTimeMillis();
            // Passes this.callback, which loadView has just set to the same wrapper as the
            // parameter.
            DPSdk.factory().loadVideoSingleCard(params, this.callback);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666250771297L) {
                System.out.println(l + "");
            }
        }
    }

    public static class NewsVideoCard extends VideoSingleCardContent {

        public NewsVideoCard(Activity activity, ContentDisplayConfig config, ContentSourceConfig adConfig) {
            super(activity, config, adConfig);
        }

        @Override
        public void loadCard(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback) {
            long currentTimeMillis = System.currentTimeMillis();
            // Same flow as VideoCard, but calls the factory's news variant of the single card.
            DPSdk.factory().loadVideoSingleCard4News(params, this.callback);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666250771289L) {
                System.out.println(l + "");
            }
        }
    }
}
