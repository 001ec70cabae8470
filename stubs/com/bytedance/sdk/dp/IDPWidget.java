// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): a feed the host shows as a fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {

    Fragment getFragment();

    /** Goes to a page of a paged (draw) feed, loading more items when it lies beyond them. */
    void setCurrentPage(int position);

    /** Replaces the feed's items with a fresh batch, from its first page. */
    void refresh();

    void destroy();
}
