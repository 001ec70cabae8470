// Stand-in for the Baidu Mobads ad SDK (an ad service, not served): loads a placement's self-rendered or template ads,
// answering on the main thread; a placement without an ad of that kind, or a load before the SDK started, gets an error.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {

    public interface FeedAdListener {
        void onLpClosed();

        void onNativeFail(int code, String msg);

        void onNativeLoad(List<NativeResponse> list);

        void onNoAd(int code, String msg);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }

    public interface ExpressAdListener {
        void onLpClosed();

        void onNativeFail(int code, String msg);

        void onNativeLoad(List<ExpressResponse> list);

        void onNoAd(int code, String msg);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }

    private final Context context;
    private final String placementId;

    public BaiduNativeManager(Context context, String placementId) {
        this(context, placementId, false);
    }

    /** {@code videoAds}: the caller shows video ads; the stand-in gives what the placement holds either way. */
    public BaiduNativeManager(Context context, String placementId, boolean videoAds) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        BaiduAdSdk.post(() -> {
            int error = BaiduAdSdk.check(placementId, BaiduAdSdk.NATIVE, BaiduAdSdk.NATIVE_VIDEO);
            if (error == BaiduAdSdk.NOT_STARTED) {
                listener.onNativeFail(error, BaiduAdSdk.message(error));
            } else if (error != 0) {
                listener.onNoAd(error, BaiduAdSdk.message(error));
            } else {
                listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse(BaiduAdSdk.isVideo(placementId))));
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        BaiduAdSdk.post(() -> {
            int error = BaiduAdSdk.check(placementId, BaiduAdSdk.EXPRESS_FEED);
            if (error == BaiduAdSdk.NOT_STARTED) {
                listener.onNativeFail(error, BaiduAdSdk.message(error));
            } else if (error != 0) {
                listener.onNoAd(error, BaiduAdSdk.message(error));
            } else {
                listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context)));
            }
        });
    }
}
