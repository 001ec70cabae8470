// Stand-in for the Xiaoman (iwangzha) novel SDK (a content service, not served): the SDK's own screen, which shows the shelf of
// the placement it was opened for and tells the callback it loaded.
package iwangzha.com.novel.activity;

import android.app.Activity;
import android.os.Bundle;

import iwangzha.com.novel.NovelAllFragment;
import iwangzha.com.novel.manager.NovelManager;

public class WebActivity extends Activity {

    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_PLACE_ID = "place_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String placeId = getIntent().getStringExtra(EXTRA_PLACE_ID);
        setContentView(NovelAllFragment.shelf(this, placeId, NovelManager.callback()));
        if (NovelManager.callback() != null) {
            NovelManager.callback().onSuccess(this, "novel://shelf/" + placeId);
        }
    }
}
