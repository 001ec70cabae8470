// Stand-in for the TooMee (JuXiangWan) game-wall SDK (a content and ad service, not served): start-up with a
// placement and the user's token, and the wall, which it opens only once started.
package com.toomee.mengplus.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class TooMeeManager {

    private static String placeId;

    private TooMeeManager() {
    }

    public static void init(Context context, String placeId, String userId, String token, String params, Object extra) {
        TooMeeManager.placeId = TextUtils.isEmpty(token) ? null : placeId;
    }

    /** Opens the wall; here it shows which placement's wall, or nothing before a start. */
    public static void start(Activity activity) {
        if (placeId != null) {
            Toast.makeText(activity, "游戏墙 " + placeId, Toast.LENGTH_SHORT).show();
        }
    }
}
