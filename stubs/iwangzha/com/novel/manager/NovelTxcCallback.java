// Stand-in for the Xiaoman (iwangzha) novel SDK (a content service, not served): what the novel pages ask of their host.
package iwangzha.com.novel.manager;

import android.app.Activity;

import iwangzha.com.novel.NovelAllFragment;

public abstract class NovelTxcCallback {

    /** The page needs a signed-in user. */
    public abstract void goLogin();

    /** A page has loaded. */
    public abstract void onSuccess(Activity activity, String url);

    /** The user opened a book. */
    public abstract void readingNovel();

    /** The page asks for a reward video; it is told back through the fragment's onVideo* calls. */
    public abstract void showAd(NovelAllFragment fragment, String videoKey, String adKey);

    /** The page asks for a dialog ad; it is told back through the fragment's onOtherDialog* calls. */
    public abstract void showDialogAd(NovelAllFragment fragment, String key);
}
