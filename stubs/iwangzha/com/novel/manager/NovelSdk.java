// Stand-in for the Xiaoman (iwangzha) novel SDK (a content service, not served): start-up with the app's key and secret.
package iwangzha.com.novel.manager;

import android.content.Context;
import android.text.TextUtils;

public final class NovelSdk {

    private static volatile boolean started;

    private NovelSdk() {
    }

    public static void init(Context context, String appKey, String appSecret) {
        started = context != null && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret);
    }

    public static void setDebug(boolean debug) {
    }

    public static boolean isStarted() {
        return started;
    }
}
