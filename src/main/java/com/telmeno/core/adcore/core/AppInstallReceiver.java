/*
 * Handles package broadcasts whose action equals a constant string. The work moves to a worker
 * thread. InstallAppManager records the install first. The app is launched only if
 * DownloadPkgTracker lists the package as a tracked download. AdDownloadManager and
 * MustangDownloadManager are then told about the install in that order.
 */
package com.telmeno.core.adcore.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telmeno.core.adcore.ad.adsources.mustang.MustangDownloadManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.torreren.app.CryptoUtil;

import unnamed.AdDownloadManager;
import unnamed.AppUtils2;
import unnamed.DownloadPkgTracker;
import unnamed.InstallAppManager;
import unnamed.ThreadUtil;

public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // The Sensors Data hook runs before the null checks, so it sees every broadcast, including
        // the ones dropped below.
        PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
        long startTime = System.currentTimeMillis();
        // The package name is read from the Intent data, so broadcasts without data are ignored.
        if (context == null || intent == null || intent.getData() == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1666250771748L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        if (CryptoUtil.decrypt("").equals(intent.getAction())) {
            // onReceive returns without waiting for this Runnable; the context and intent are
            // captured for later use on the worker thread.
            ThreadUtil.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    // For a package URI such as package:com.example.app, the scheme-specific part
                    // is com.example.app.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    InstallAppManager.getInstance().handelAppInstall(packageName);
                    // Only tracked downloads are launched, but both download managers hear about
                    // every install that reaches this point.
                    if (DownloadPkgTracker.getInstance().containDownload(packageName)) {
                        AppUtils2.launchApp(context, packageName);
                    }
                    AdDownloadManager.getInstance(context).handleAppInstall(packageName);
                    MustangDownloadManager.getInstance(context).handleAppInstall(packageName);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1666250771748L) {
                        System.out.println((endTime - startTime) + "");
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771748L) {
            System.out.println((endTime - startTime) + "");
        }
    }
}
