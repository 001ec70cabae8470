/*
 * Shows the ad core's toasts on the application context. showSingleToast keeps the last toast it
 * made in a shared static field, so each new message cancels the one before it.
 */
package com.telmeno.core.base.utils.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The ad core's short messages; a single toast replaces the one still showing.
 */
public final class ToastUtils {

    private static Toast current;

    private ToastUtils() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void showSingleToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // Cancelling first keeps quick repeated messages from lining up one after another.
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        current.show();
    }
}
