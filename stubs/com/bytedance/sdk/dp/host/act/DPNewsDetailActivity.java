// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): the screen of a news article.
package com.bytedance.sdk.dp.host.act;

import android.app.Activity;

public class DPNewsDetailActivity extends Activity {
}
