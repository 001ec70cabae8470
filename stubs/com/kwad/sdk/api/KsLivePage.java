// Stand-in for the Kuaishou content SDK (a content service, not served): a live page of a scene, shown as a fragment.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsLivePage {

    Fragment getFragment();
}
