// Stand-in for the Xiaoman (iwangzha) novel SDK (a content service, not served): the novel shelf of a placement: a list of books.
// Once shown it tells its callback the page loaded (and asks for a sign-in when it has no user); tapping a book
// tells it the user is reading.
package iwangzha.com.novel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import iwangzha.com.novel.manager.NovelSdk;
import iwangzha.com.novel.manager.NovelTxcCallback;

public class NovelAllFragment extends Fragment {

    private static final int BOOKS = 5;

    private String userId;
    private String placeId;
    private NovelTxcCallback callback;

    public static NovelAllFragment newInstance(String userId) {
        NovelAllFragment fragment = new NovelAllFragment();
        fragment.userId = userId;
        return fragment;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setNovelTxcCallback(NovelTxcCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return shelf(inflater.getContext(), placeId, callback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            callback.goLogin();
        }
        callback.onSuccess(requireActivity(), "novel://shelf/" + placeId);
    }

    /** The shelf's view, shared with the SDK's own screen. */
    public static View shelf(android.content.Context context, String placeId, NovelTxcCallback callback) {
        LinearLayout shelf = new LinearLayout(context);
        shelf.setOrientation(LinearLayout.VERTICAL);
        if (!NovelSdk.isStarted()) {
            TextView error = new TextView(context);
            error.setText("NovelSdk has not started");
            shelf.addView(error);
            return shelf;
        }
        for (int i = 1; i <= BOOKS; i++) {
            TextView book = new TextView(context);
            book.setText("书架 " + placeId + " · 第 " + i + " 本");
            book.setPadding(24, 24, 24, 24);
            book.setOnClickListener(v -> {
                if (callback != null) {
                    callback.readingNovel();
                }
            });
            shelf.addView(book);
        }
        return shelf;
    }

    public void onVideoLoaded(String videoKey) {
    }

    public void onVideoAdClick(String videoKey) {
    }

    public void onVideoAdClose(String videoKey, String adKey) {
    }

    public void accessAdCallback(String videoKey, String adKey, boolean shown) {
    }

    public void onOtherDialogLoaded(String key) {
    }

    public void onOtherDialogClick(String key) {
    }
}
