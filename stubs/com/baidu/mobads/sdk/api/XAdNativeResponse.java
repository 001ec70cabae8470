// Stand-in for the Baidu Mobads ad SDK (an ad service, not served): the SDK's self-rendered ad, an image or a video one.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

import standin.StandInViews;

public class XAdNativeResponse implements NativeResponse {

    static final int STYLE_IMAGE = 28;
    static final int STYLE_VIDEO = 37;

    private final boolean video;

    XAdNativeResponse(boolean video) {
        this.video = video;
    }

    /** Fetches the video ahead of its show; the stand-in's videos are at hand. */
    public void preloadVideoMaterial() {
    }

    @Override
    public String getTitle() {
        return "百度广告";
    }

    @Override
    public String getDesc() {
        return video ? "一条百度的视频广告" : "一条百度的图片广告";
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getBrandName() {
        return "百度";
    }

    @Override
    public String getButtonText() {
        return "查看详情";
    }

    @Override
    public boolean isDownloadApp() {
        return false;
    }

    @Override
    public int getStyleType() {
        return video ? STYLE_VIDEO : STYLE_IMAGE;
    }

    @Override
    public String getECPMLevel() {
        return BaiduAdSdk.ECPM_LEVEL;
    }

    @Override
    public void biddingSuccess(String price) {
    }

    @Override
    public void biddingFail(String reason) {
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        StandInViews.whenOnScreen(container, listener::onADExposed);
    }
}
