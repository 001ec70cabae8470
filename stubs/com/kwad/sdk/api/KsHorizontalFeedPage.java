// Stand-in for the Kuaishou content SDK (a content service, not served): a horizontal feed page.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsHorizontalFeedPage {

    void setVideoListener(KsContentPage.VideoListener listener);

    Fragment getFragment();
}
