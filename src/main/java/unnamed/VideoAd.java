package unnamed;

import android.view.View;

/**
 * A loaded video card: its view and what it shows.
 */
public interface VideoAd {

    String getTitle();

    String getUsername();

    int getCommentCount();

    long getPublishTime();

    View getView();

    void onDestroy();
}
