// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): the settings of a grid video feed.
package com.bytedance.sdk.dp;

public final class DPWidgetGridParams {

    IDPGridListener listener;

    private DPWidgetGridParams() {
    }

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams listener(IDPGridListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetGridParams adListener(IDPAdListener adListener) {
        return this;
    }

    public DPWidgetGridParams adGridCodeId(String codeId) {
        return this;
    }

    public DPWidgetGridParams adDrawCodeId(String codeId) {
        return this;
    }

    public DPWidgetGridParams nativeAdDrawCodeId(String codeId) {
        return this;
    }
}
