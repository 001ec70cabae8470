// Stand-in for the Baidu Mobads CPU content SDK (content and ad service): the SDK's landing-page screen, and whether
// it may show over the lock screen.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {

    private static boolean showWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        showWhenLocked = show;
    }
}
