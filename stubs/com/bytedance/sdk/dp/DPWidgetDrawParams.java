// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): the settings of a paged (draw) video feed.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {

    IDPDrawListener listener;
    View.OnClickListener closeListener;
    boolean hideClose;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetDrawParams adListener(IDPAdListener adListener) {
        return this;
    }

    /** Whether the feed hides its close button, and who hears it pressed. */
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        this.hideClose = hide;
        this.closeListener = listener;
        return this;
    }

    public DPWidgetDrawParams adOffset(int offset) {
        return this;
    }

    public DPWidgetDrawParams drawContentType(int type) {
        return this;
    }

    public DPWidgetDrawParams drawChannelType(int type) {
        return this;
    }

    public DPWidgetDrawParams hideFollow(boolean hide) {
        return this;
    }

    public DPWidgetDrawParams hideChannelName(boolean hide) {
        return this;
    }

    public DPWidgetDrawParams progressBarStyle(int style) {
        return this;
    }

    public DPWidgetDrawParams adCodeId(String codeId) {
        return this;
    }

    public DPWidgetDrawParams nativeAdCodeId(String codeId) {
        return this;
    }
}
