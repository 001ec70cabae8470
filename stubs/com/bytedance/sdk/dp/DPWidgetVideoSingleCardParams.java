// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): the settings of a single video card.
package com.bytedance.sdk.dp;

public final class DPWidgetVideoSingleCardParams {

    IDPVideoSingleCardListener listener;

    private DPWidgetVideoSingleCardParams() {
    }

    public static DPWidgetVideoSingleCardParams obtain() {
        return new DPWidgetVideoSingleCardParams();
    }

    public DPWidgetVideoSingleCardParams listener(IDPVideoSingleCardListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This stub keeps only the listener; it ignores the ad listener, the three hide flags and the
     * ad code id.
     */
    public DPWidgetVideoSingleCardParams adListener(IDPAdListener adListener) {
        return this;
    }

    public DPWidgetVideoSingleCardParams hidePlay(boolean hide) {
        return this;
    }

    public DPWidgetVideoSingleCardParams hideTitle(boolean hide) {
        return this;
    }

    public DPWidgetVideoSingleCardParams hideBottomInfo(boolean hide) {
        return this;
    }

    public DPWidgetVideoSingleCardParams adVideoCardInnerCodeId(String codeId) {
        return this;
    }
}
