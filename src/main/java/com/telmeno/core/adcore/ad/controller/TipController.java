package com.telmeno.core.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The tip shown over a video ad while it plays, such as what watching it to the end earns.
 */
public final class TipController {

    private static volatile TipController instance;

    private final Context context;
    private Toast tip;

    private TipController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TipController getIns(Context context) {
        if (instance == null) {
            synchronized (TipController.class) {
                if (instance == null) {
                    instance = new TipController(context);
                }
            }
        }
        return instance;
    }

    /** Shows the tip; an empty tip shows nothing. */
    public void showTip(String text) {
        hideTip();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        tip = Toast.makeText(context, text, Toast.LENGTH_LONG);
        tip.show();
    }

    public void hideTip() {
        if (tip != null) {
            tip.cancel();
            tip = null;
        }
    }
}
