// Stand-in for the Xiaoman scene SDK (XMSdk; a content and ad service, not served): one material of a placement.
package com.bx.xmsdk.bean;

public class MaterialBean {

    private final String placeId;
    private final String materialId;

    public MaterialBean(String placeId, String materialId) {
        this.placeId = placeId;
        this.materialId = materialId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getPlaceMaterialId() {
        return placeId + "-" + materialId;
    }

    public String getTitle() {
        return "活动 " + placeId;
    }

    public String getSubTitle() {
        return "素材 " + materialId;
    }

    public String getButtonTitle() {
        return "去看看";
    }

    public String getMaterialPath() {
        return "";
    }

    public String getClickUrl() {
        return "";
    }

    public String getShowUrl() {
        return "";
    }
}
