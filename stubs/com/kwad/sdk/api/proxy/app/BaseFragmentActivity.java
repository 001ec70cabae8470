// Stand-in for the Kuaishou content SDK (a content service, not served): the SDK's screens that show a feed page.
package com.kwad.sdk.api.proxy.app;

import androidx.fragment.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {

    /** The screen of a feed page. */
    public static class FragmentActivity5 extends BaseFragmentActivity {
    }

    /** The screen of a horizontal feed page. */
    public static class FragmentActivity7 extends BaseFragmentActivity {
    }
}
