// Stand-in for the Pangolin novel SDK (com.bytedance.novel.pangolin; a content service, not served): the SDK's own screen of the novel channel.
package com.bytedance.novel.pangolin;

import android.app.Activity;
import android.os.Bundle;

public class NovelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NovelSDK.channel(this));
    }
}
