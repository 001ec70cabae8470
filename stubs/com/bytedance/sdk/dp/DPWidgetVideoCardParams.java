// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): the settings of a video card.
package com.bytedance.sdk.dp;

import android.app.Activity;

public final class DPWidgetVideoCardParams {

    /** Hears the reason a user gives for not wanting a card. */
    public interface IDislikeListener {
        void onSelected(String word);
    }

    IDPVideoCardListener listener;

    private DPWidgetVideoCardParams() {
    }

    public static DPWidgetVideoCardParams obtain() {
        return new DPWidgetVideoCardParams();
    }

    public DPWidgetVideoCardParams listener(IDPVideoCardListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetVideoCardParams adListener(IDPAdListener adListener) {
        return this;
    }

    public DPWidgetVideoCardParams hideTitle(boolean hide) {
        return this;
    }

    public DPWidgetVideoCardParams dislikeListener(Activity activity, IDislikeListener listener) {
        return this;
    }

    public DPWidgetVideoCardParams adVideoCardCodeId(String codeId) {
        return this;
    }

    public DPWidgetVideoCardParams adVideoCardInnerCodeId(String codeId) {
        return this;
    }

    public DPWidgetVideoCardParams nativeAdVideoCardInnerCodeId(String codeId) {
        return this;
    }
}
