// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): one loaded video card.
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPElement {

    String getTitle();

    String getUserName();

    int getCommentCount();

    long getPublishTime();

    View getView();

    void destroy();
}
