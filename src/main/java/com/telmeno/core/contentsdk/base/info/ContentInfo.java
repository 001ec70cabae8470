/*
 * Read-only description of one feed item. It exposes text fields such as title, label, author and
 * update time, plus image lists and comment and hot counts. It also carries app-download details,
 * video details, and its ContentType and InfoType. onImpression and onClick hooks take the View
 * showing the item.
 */
package com.telmeno.core.contentsdk.base.info;

import android.view.View;

import com.telmeno.core.contentsdk.base.ContentType;

import java.util.List;

public interface ContentInfo {

    /**
     * 热点标题
     */
    String getTitle();

    /**
     *标签，如果有的话
     */
    String getLabel();

    /**
     * 更新时间
     */
    String getUpdateTime();

    /**
     * 热点图片列表
     */
    List<String> getImages();

    /**
     * 小图
     */
    List<String> getSmallImages();

    /**
     * 热点来源
     */
    String getAuthor();

    /**
     * 评论数
     */
    int getCommentCount();
    /**
     * 类型
     */
    ContentType getType();
    /**
     * 热点标题
     */
    String getHotTitle();

    /**
     * 热点图片
     */
    String getHotImage();

    /**
     * 热点热度
     */
    long getHotCount();
    /**
     * 是否为应用下载
     */
    boolean isAppDownload();

    String getAppPublisher();

    String getAppBrandName();

    String getAppPackageName();

    String getAppVersion();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    InfoType getInfoType();

    void onImpression(View view);

    void onClick(View view);

    String getVideoThumbImage();

    int getVideoPlayCount();
    int getVideoDuration();
}
