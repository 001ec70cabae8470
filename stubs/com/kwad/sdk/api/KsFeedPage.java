// Stand-in for the Kuaishou content SDK (a content service, not served): a feed page.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsFeedPage {

    void setPageListener(KsContentPage.PageListener listener);

    void setVideoListener(KsContentPage.VideoListener listener);

    Fragment getFragment();
}
