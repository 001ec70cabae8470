// Stand-in for the Xiaoman (iwangzha) novel SDK (a content service, not served): opens the novel pages in the SDK's own screen.
package iwangzha.com.novel.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import iwangzha.com.novel.activity.WebActivity;

public final class NovelManager {

    private static NovelTxcCallback callback;

    private NovelManager() {
    }

    public static void init(Context context, String userId, String placeId, NovelTxcCallback novelCallback) {
        callback = novelCallback;
        Intent intent = new Intent(context, WebActivity.class)
                .putExtra(WebActivity.EXTRA_USER_ID, userId)
                .putExtra(WebActivity.EXTRA_PLACE_ID, placeId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static NovelTxcCallback callback() {
        return callback;
    }
}
