package com.telmeno.core.adcore.ad.view.style;

import android.widget.TextView;

/**
 * A native ad's style that shows a countdown.
 */
public interface CountdownStyle extends StyleRender {

    TextView getCountdownTV();

    /** Shows the seconds left. */
    void renderCountdownTime(int left);
}
