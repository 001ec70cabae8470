// Stand-in for the Baidu Mobads ad SDK (an ad service, not served): the banner view, which the app's only caller, a
// retired banner loader, never makes.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }
}
