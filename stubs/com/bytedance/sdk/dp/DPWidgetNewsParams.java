// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): the settings of a news feed.
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {

    IDPNewsListener listener;
    String channelCategory;

    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }

    /** The channel a one-tab feed shows. */
    public DPWidgetNewsParams channelCategory(String channelCategory) {
        this.channelCategory = channelCategory;
        return this;
    }

    /**
     * This stub keeps only the listener and the channel category; it ignores the ad listener, both
     * detail-page flags and every ad code id, which the SDK uses for ads and detail pages.
     */
    public DPWidgetNewsParams adListener(IDPAdListener adListener) {
        return this;
    }

    public DPWidgetNewsParams allowDetailScreenOn(boolean allow) {
        return this;
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        return this;
    }

    public DPWidgetNewsParams adNewsListCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adNewsFirstCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adNewsSecondCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adVideoSecondCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adRelatedCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adNewsDrawCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adNewsDrawNativeCodeId(String codeId) {
        return this;
    }
}
