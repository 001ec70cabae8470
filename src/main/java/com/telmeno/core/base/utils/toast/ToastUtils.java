package com.telmeno.core.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The ad core's short messages.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
