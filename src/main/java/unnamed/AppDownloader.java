/*
 * Downloads a file through the system DownloadManager on a worker thread, hands the finished file
 * to the installer and, if asked, launches the package once it is installed. A lazily created
 * singleton registers two receivers on the application context in its constructor. One handles
 * download completions for ids this instance enqueued; the other launches packages that are on the
 * auto-open list. Concurrent collections link download ids to package names and track outstanding
 * work. When nothing is outstanding, the instance unregisters both receivers and clears itself, so
 * the next getInstance builds a fresh one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telmeno.core.base.common.IConstants;
import com.telmeno.core.base.utils.toast.u13b5;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.torreren.app.CryptoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载应用并自动安装、自动打开
 */
public class AppDownloader {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads; recycle sets it back to null.
     */
    private static volatile AppDownloader instance = null;

    /**
     * Set on the first download; the completion receiver queries it only for ids in
     * enqueuedDownloadIds, which are added after it is set.
     */
    private DownloadManager downloadManager;

    /**
     * The application context is kept so the singleton and its receivers do not hold an Activity.
     */
    private Context appContext;

    //记录下载Id和packageName
    private ConcurrentHashMap<Long, String> downloadIdToPackage;

    //本实例发起的下载Id
    private Set<Long> enqueuedDownloadIds;

    //等待下载完成
    private List<String> pendingPackages;

    //自动打开的
    private List<String> autoInstallPackages;

    /**
     * Both receivers stay registered from construction until recycle.
     */
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadReceiver;

    /**
     * Thread-safe collections are used because startDowaloadOnThread writes them on a worker
     * thread while the receivers read them on the main thread.
     */
    private AppDownloader(Context context) {
        this.appContext = context.getApplicationContext();
        pendingPackages = Collections.synchronizedList(new ArrayList<>());
        autoInstallPackages = Collections.synchronizedList(new ArrayList<>());
        downloadIdToPackage = new ConcurrentHashMap<>();
        enqueuedDownloadIds = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());


        initBrocastReceiver();
    }

    /**
     * Tears down only when no package awaits its download, none awaits auto-open and no enqueued
     * id awaits completion; downloadIdToPackage is not checked. Each receiver calls this after
     * handling an event.
     */
    private void checkRecycle() {
        if (pendingPackages.isEmpty() && autoInstallPackages.isEmpty() && enqueuedDownloadIds.isEmpty()) {
            recycle();
        }
    }

    /**
     * Forces teardown whatever is pending; downloads already in DownloadManager still finish but
     * are no longer installed or launched from here.
     */
    public static void destroy() {
        if (instance != null) {
            instance.recycle();
        }
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each building one. Only the first caller's context is used.
     */
    public static AppDownloader getInstance(Context context) {
        if (instance == null) {

            synchronized (AppDownloader.class) {
                if (instance == null) {
                    instance = new AppDownloader(context);
                }
            }

        }

        return instance;
    }

    /**
     * 初始化广播
     */
    private void initBrocastReceiver() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction()
                        .equals(CryptoUtil.decrypt(""))) {
                    // The package name is the scheme-specific part of the data URI, e.g. data
                    // "scheme:com.example.app" gives "com.example.app".
                    String packageName = intent.getData()
                                                           .getSchemeSpecificPart();
                    // Only packages queued with autoInstall are launched, and each is removed
                    // after one launch, so a later event for the same package does nothing.
                    if (autoInstallPackages.contains(packageName)) {
                        AppUtils2.launchApp(context, packageName);
                        autoInstallPackages.remove(packageName);
                        checkRecycle();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(CryptoUtil.decrypt(""));
        filter.addDataScheme(CryptoUtil.decrypt(""));
        appContext.registerReceiver(packageReceiver, filter);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction()
                        .equals(CryptoUtil.decrypt(""))) {
                    long downloadId = intent.getLongExtra(CryptoUtil.decrypt(""), -1);
                    // remove returns false for ids this instance never enqueued or has already
                    // handled, so other downloads and repeated broadcasts are skipped.
                    if (!enqueuedDownloadIds.remove(downloadId)) {
                        return;
                    }
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String filePath = null;

                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            //适配不同安卓版本
                            if (Build.VERSION.SDK_INT > 23) {
                                String filePathStr = cursor.getString(cursor.getColumnIndex(CryptoUtil.decrypt("")));
                                if (filePathStr != null) {
                                    filePath = Uri.parse(filePathStr).getPath();
                                }
                            } else {
                                //Android 6.0及以下
                                filePath = cursor.getString(cursor.getColumnIndex(CryptoUtil.decrypt("")));
                            }
                        }
                    } catch (Exception e) {
                        // A failed query leaves filePath null, so no install is tried, but the
                        // package is still dropped from pending below.
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (filePath != null) {
                        AppUtils2.gotoInstall(appContext, new File(filePath));
                    }
                    // Returns null for downloads started without a package name; no null is ever
                    // added to pendingPackages, so removing it changes nothing.
                    String downloadPackageName = downloadIdToPackage.get(downloadId);
                    pendingPackages.remove(downloadPackageName);
                    checkRecycle();
                }
            }
        };

        appContext.registerReceiver(downloadReceiver, new IntentFilter(CryptoUtil.decrypt("")));
    }

    /**
     * Unregisters both receivers, empties all state and clears the singleton; after this the
     * object is not reused, and getInstance creates a new one.
     */
    private void recycle() {
        //取消监听
        appContext.unregisterReceiver(packageReceiver);
        appContext.unregisterReceiver(downloadReceiver);
        pendingPackages.clear();
        autoInstallPackages.clear();
        downloadIdToPackage.clear();
        enqueuedDownloadIds.clear();
        instance = null;
    }

    /**
     * 开始准备下载
     * downloadTitle 下载文件名称/应用名
     * url   下载地址
     * packageName 应用包名
     * autoInstall true:安装完成后自动打开应用
     * */
    private void startDowaloadOnThread(final String downloadTitle, String url, String packageName, boolean autoInstall) {
        // Fetched on first use and then reused for later downloads and for the completion query.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(CryptoUtil.decrypt(""));
        }
        try {

            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Without a title a millisecond timestamp names the file; the suffix is added only
            // when it is missing, so it never appears twice.
            String fileName = downloadTitle != null ? downloadTitle : String.valueOf(System.currentTimeMillis());
            if (!fileName.endsWith(CryptoUtil.decrypt(""))) {
                fileName += CryptoUtil.decrypt("");
            }
            request.setDestinationInExternalPublicDir(IConstants.u343b.㚕, fileName);
            request.setDescription((downloadTitle != null ? downloadTitle : "") + CryptoUtil.decrypt(""));//应用描述
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(CryptoUtil.decrypt(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // The id is recorded right after enqueue so the completion receiver will accept it.
            long id = downloadManager.enqueue(request);
            enqueuedDownloadIds.add(id);

            // Downloads without a package name are still installed on completion but are never
            // tracked as pending or auto-opened.
            if (!TextUtils.isEmpty(packageName)) {
                downloadIdToPackage.put(id, packageName);
                pendingPackages.add(packageName);
                if (autoInstall) {
                    autoInstallPackages.add(packageName);
                }

            }
            //如果下载请求失败
        } catch (Exception e) {
            //回调到主线程
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Any exception from parsing, building or enqueueing the request posts a toast
                    // naming the title to the main thread, because this method runs on a worker
                    // thread; nothing is recorded, so no receiver acts.
                    u13b5.makeText(appContext,
                            downloadTitle + CryptoUtil.decrypt(""),
                            0).show();
                }
            });

        }
    }

    /**
     * Runs each request on a new thread so request setup and enqueue stay off the caller's thread;
     * it returns at once and reports no result.
     */
    public void startDowaload(final String downloadTitle, final String url, final String packageName, final boolean autoInstall) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDowaloadOnThread(downloadTitle, url, packageName, autoInstall);
            }
        }).start();
    }
}
