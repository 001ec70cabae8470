/*
 * A read-only view of one material placed at an entry slot: its three ids, its image path, its
 * title, subtitle and button texts, and the URLs used for clicks and for show tracking.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

public interface MaterialInfo {
    /**
     * 入口位的id
     */
    String getPlaceId();


    /**
     * 放置素材的id
     */
    String getPlaceMaterialId();

    /**
     * 素材id
     */
    String getMaterialId();


    /**
     * 素材的图片地址
     */
    String getMaterialPath();

    /**
     * 素材的标题
     */
    String getTitle();

    /**
     * 素材的子标题
     */
    String getSubTitle();

    /**
     * 素材的按钮文案
     */
    String getButtonTitle();

    /**
     * 素材的点击地址
     */
    String getClickUrl();

    /**
     * 素材的展示统计地址
     */
    String getShowUrl();
}
