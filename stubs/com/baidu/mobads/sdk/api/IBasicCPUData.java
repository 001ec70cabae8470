// Stand-in for the Baidu Mobads CPU content SDK (content and ad service): one item of a native feed.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {

    /** "news", "image", "video" or "ad". */
    String getType();

    String getTitle();

    String getAuthor();

    String getUpdateTime();

    String getLabel();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getImage();

    String getHotWord();

    double getScore();

    int getCommentCounts();

    int getPlayCounts();

    int getDuration();

    boolean isNeedDownloadApp();

    String getBrandName();

    String getAppPackageName();

    String getAppVersion();

    String getAppPublisher();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    void onImpression(View view);

    void handleClick(View view);
}
