// Stand-in for the Baidu Mobads CPU content SDK (content and ad service): the web news feed of a channel. It shows
// the channel's first page of headlines and reports them shown; with no app id it reports a load error.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class CpuAdView extends LinearLayout {

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdImpression(String impressionAdNums);

        void onAdClick();

        void onContentImpression(String impressionContentNums);

        void onContentClick();

        void onLpContentStatus(Map<String, Object> data);

        void onExitLp();
    }

    private static final int PAGE_SIZE = 10;

    private final String appId;
    private final int channelId;
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        setOrientation(VERTICAL);
        this.appId = appId;
        this.channelId = channelId;
        this.listener = listener;
    }

    public void requestData() {
        removeAllViews();
        if (TextUtils.isEmpty(appId)) {
            listener.loadDataError("no app id");
            return;
        }
        for (int i = 0; i < PAGE_SIZE; i++) {
            TextView headline = new TextView(getContext());
            headline.setText("频道 " + channelId + " 第 " + (i + 1) + " 条");
            headline.setPadding(24, 24, 24, 24);
            headline.setOnClickListener(v -> listener.onContentClick());
            addView(headline);
        }
        listener.onContentImpression(String.valueOf(PAGE_SIZE));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    /** The feed goes back itself only from a landing page, which this one never opens. */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }
}
