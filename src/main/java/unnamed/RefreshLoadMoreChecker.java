/*
 * Answers, for a given content view, whether refreshing or loading more is allowed.
 */
package unnamed;

import android.view.View;

public interface RefreshLoadMoreChecker {

    boolean canRefresh(View content);

    boolean canLoadMore(View content);

}
