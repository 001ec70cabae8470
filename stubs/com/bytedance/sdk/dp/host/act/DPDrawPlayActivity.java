// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): the screen that plays one video of a feed.
package com.bytedance.sdk.dp.host.act;

import android.app.Activity;

public class DPDrawPlayActivity extends Activity {
}
