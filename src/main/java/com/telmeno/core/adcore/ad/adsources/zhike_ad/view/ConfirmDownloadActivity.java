/*
 * Shows a confirmation screen for an ad download, reading a serialized CommonAdDownloadInfo from
 * the launching Intent and putting its app name into a formatted tip text. The cancel button only
 * closes the screen. The confirm button passes the download URL, app name, package name and notify
 * flag to AdDownloadManager, then closes. If the Intent lacks the extra, the activity closes
 * itself at once and no listeners are set.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.base.views.base.BaseActivity;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torreren.app.CryptoUtil;

import unnamed.AdDownloadManager;

public class ConfirmDownloadActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_DOWNLOAD_INFO = CryptoUtil.decrypt("");
    /**
     * Set only in onCreate when the Intent carries the extra. onClick dereferences it without a
     * check, which holds because the buttons get their listener only in that same branch.
     */
    private CommonAdDownloadInfo downloadInfo;

    @Override
    public void finish() {
        long startTime = System.currentTimeMillis();
        super.finish();
        // Passing 0 for both animations closes the screen with no exit transition.
        overridePendingTransition(0, 0);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771627L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssdk_activity_confirm_download);
        Intent intent = getIntent();
        // Both the Intent and the extra must be non-null. Otherwise the else branch finishes
        // before any click listener is attached.
        if (intent != null && intent.getSerializableExtra(EXTRA_DOWNLOAD_INFO) != null) {
            downloadInfo = (CommonAdDownloadInfo) intent.getSerializableExtra(EXTRA_DOWNLOAD_INFO);
            ((TextView) findViewById(R.id.download_tip)).setText(String.format(CryptoUtil.decrypt(""), downloadInfo.getAppName()));
            findViewById(R.id.cancel_btn).setOnClickListener(this);
            findViewById(R.id.ok_btn).setOnClickListener(this);
        } else {
            finish();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771627L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long startTime = System.currentTimeMillis();
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            finish();
        } else if (id == R.id.ok_btn) {

            // The download request is made before finish() is called, while the activity and its
            // context are still alive.
            AdDownloadManager.getInstance(this).download(downloadInfo.getDownloadUrl(),
                    downloadInfo.getAppName(), downloadInfo.getPackageName(),
                    downloadInfo.isNeedNotify());
            finish();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771627L) {
            System.out.println((endTime - startTime) + "");
        }
        // Reports the click to the Sensors Data tracker after it is handled, for either button and
        // for any other view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
