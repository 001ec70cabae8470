// Stand-in for the GDT (Tencent) ad SDK (ad service): a self-rendered ad's data and its binding to the app's views.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public interface NativeUnifiedADData {

    int AD_PATTERN_IMAGE = 1;
    int AD_PATTERN_VIDEO = 2;

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    int getAdPatternType();

    boolean isAppAd();

    /** The installed app's listing, null for an ad that installs none. */
    NativeUnifiedADAppMiitInfo getAppMiitInfo();

    /** Binds the ad to the app's views in the container: a tap on a click view is a click, the container on screen
     * an exposure. */
    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                      List<View> clickViews);

    void setNativeAdEventListener(NativeADEventListener listener);

    void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener);

    int getECPM();

    String getECPMLevel();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winnerAdnId);

    void resume();

    void destroy();
}
