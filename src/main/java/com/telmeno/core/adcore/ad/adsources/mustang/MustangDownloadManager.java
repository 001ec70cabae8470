/*
 * Runs app downloads that ads start, and posts their progress notifications. One shared instance
 * keeps a record for each download URL, and on first use registers a single download listener with
 * AppDownloadManager and a receiver for the notification's pause button. download() stores the
 * record, sets things up, and then does one of three things: launches the app if it is installed,
 * starts the download, or opens the installer for a file already downloaded. Listener callbacks
 * look up the record by URL to refresh or cancel the notification and to report ad events.
 * handleAppInstall later matches an installed package to a record and drops that record.
 */
package com.telmeno.core.adcore.ad.adsources.mustang;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.utils.toast.ToastUtils;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.torreren.app.CryptoUtil;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DownloadPkgTracker;
import unnamed.Logger;
import unnamed.DownloadListener;
import unnamed.SizeFormatUtils;
import unnamed.AppDownloadManager;
import unnamed.AppUtils2;
import unnamed.AdStatistics;

/**
 * Get the instance through getInstance; all state below belongs to that one object, which is bound
 * to the application context.
 */
public class MustangDownloadManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MustangDownloadManager instance;
    /**
     * The same action is set on the button's intent in createPauseBtnIntent and in the receiver's
     * filter in initDownload, so the two must match.
     */
    private static final String pauseAction = CryptoUtil.decrypt("");
    /**
     * Key of the intent extra that carries the download URL from the notification button to
     * pauseReceiver.
     */
    private static final String extraKey = CryptoUtil.decrypt("");
    /**
     * Guard that keeps initDownload from registering the listener and receiver more than once.
     */
    private volatile boolean downloadInitialized;
    /**
     * URLs whose downloads show a notification. URLs are added only in recordDownloadInfo, when
     * needNotify is true, and read in notifyDownloadProgress, both under the downloadBeans lock.
     */
    private Set<String> notifyEnabledTasks = new HashSet<>();
    /**
     * Keyed by download URL. The first record stored for a URL is kept, and a record is removed
     * only in handleAppInstall. Plain reads skip the lock, but check-then-put runs under
     * synchronized (downloadBeans).
     */
    private final Map<String, MustangDownloadBean> downloadBeans = new ConcurrentHashMap<>();
    /**
     * Callbacks from AppDownloadManager arrive with the URL. URLs that have no record here get no
     * statistics, and the notification calls return early for them.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url) {
            long methodStartTime = System.currentTimeMillis();
            // notifyDownloadProgress posts nothing unless this URL opted into notifications.
            notifyDownloadProgress(url);
            MustangDownloadBean downloadBean = downloadBeans.get(url);
            if(downloadBean != null) {
                downloadStatistics(CryptoUtil.decrypt(""), downloadBean.getPackageName());
                AdPlanDto adPlanDto = downloadBean.getAdPlanDto();
                if(adPlanDto != null){
                    // The ad-level event is sent only when the record carries an ad plan; the
                    // three-argument download() stores null.
                    AdStatistics.adMustangDownloadStart(adPlanDto.getStatisticsAdBean());
                }
            }
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if(elapsed > 1666250771617L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onDownloadProgressUpdate(String url, int percent, long speed) {
            long methodStartTime = System.currentTimeMillis();
            // The lock makes the time check and the update of lastUpdateTime one step.
            // notifyDownloadProgress takes the same lock again, which Java's reentrant monitors
            // allow.
            synchronized (downloadBeans) {
                MustangDownloadBean downloadBean = downloadBeans.get(url);
                if(downloadBean != null){
                    // Refreshes at most about once per second per URL. For example, with the last
                    // update at 5000 ms, a callback at 5400 is skipped (400 ≤ 1000), and one at
                    // 6200 posts (1200 > 1000) and stores 6200.
                    if(System.currentTimeMillis() - downloadBean.getLastUpdateTime() > 1000){
                        notifyDownloadProgress(url);
                        downloadBean.setLastUpdateTime(System.currentTimeMillis());
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if(elapsed > 1666250771617L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onDownloadSuccess(String url) {
            long methodStartTime = System.currentTimeMillis();
            // The notification is cancelled before the record lookup, so it goes away even for
            // URLs with no record.
            cancelNotificationWithTask(url);
            MustangDownloadBean downloadBean = downloadBeans.get(url);
            if(downloadBean != null) {
                downloadStatistics(CryptoUtil.decrypt(""), downloadBean.getPackageName());
                // The path comes from the record's URL. The install-start events are reported only
                // when that path is an existing regular file. This callback opens no installer;
                // download() opens it when called again for a finished URL.
                File apkFile = new File(AppDownloadManager.getDownloadPath(downloadBean.getDownloadUrl()));
                if (appContext != null && apkFile.exists() && apkFile.isFile()) {
                    installStatistics(CryptoUtil.decrypt(""), downloadBean.getPackageName());
                    AdPlanDto adPlanDto = downloadBean.getAdPlanDto();
                    if(adPlanDto != null){
                        AdStatistics.adMustangDownloadFinish(adPlanDto.getStatisticsAdBean());
                        AdStatistics.adMustangInstallStart(adPlanDto.getStatisticsAdBean());
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if(elapsed > 1666250771617L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onDownloadFailed(String url) {
            long methodStartTime = System.currentTimeMillis();
            // A failed task loses its notification the same way a finished one does.
            cancelNotificationWithTask(url);
            MustangDownloadBean downloadBean = downloadBeans.get(url);
            if(downloadBean != null) downloadStatistics(CryptoUtil.decrypt(""), downloadBean.getPackageName());
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if(elapsed > 1666250771617L) {
                System.out.println(elapsed + "");
            }
        }


        @Override
        public void onPause(String url) {
            long methodStartTime = System.currentTimeMillis();
            // Refreshing on pause lets the notification show the paused state (state -2) and the
            // resume button text.
            notifyDownloadProgress(url);
            MustangDownloadBean downloadBean = downloadBeans.get(url);
            if(downloadBean != null) {
                downloadStatistics(CryptoUtil.decrypt(""), downloadBean.getPackageName());
            }
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if(elapsed > 1666250771617L) {
                System.out.println(elapsed + "");
            }
        }

    };
    private final Context appContext;
    private long notificationWhen = System.currentTimeMillis();

    /**
     * Double-checked locking: the context is used only by the call that creates the instance, and
     * later calls ignore their argument.
     */
    public static MustangDownloadManager getInstance(Context context) {
        long methodStartTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (MustangDownloadManager.class) {
                if (instance == null) {
                    instance = new MustangDownloadManager(context);
                }
            }
        }
        MustangDownloadManager outResult = instance;
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if(elapsed > 1666250771618L) {
            System.out.println(elapsed + "");
        }
        return outResult;
    }

    private MustangDownloadManager(Context context) {
        // Keeping the application context means the long-lived singleton holds no Activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Plain entry with no notification and no ad plan. pauseReceiver also uses it to resume a
     * paused task.
     */
    public void download(String url, String appName, String packageName) {
        long methodStartTime = System.currentTimeMillis();
        download(url, appName, packageName, false, null);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if(elapsed > 1666250771618L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * adPlanDto and its download info must be non-null, or this throws. Whether to show a
     * notification comes from the info's isNeedNotify.
     */
    public void download(AdPlanDto adPlanDto) {
        long methodStartTime = System.currentTimeMillis();
        CommonAdDownloadInfo commonAdDownloadInfo = adPlanDto.getCommonAdDownloadInfo();
        download(commonAdDownloadInfo.getDownloadUrl(),commonAdDownloadInfo.getAppName(),commonAdDownloadInfo.getPackageName(),commonAdDownloadInfo.isNeedNotify(), adPlanDto);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if(elapsed > 1666250771618L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The record is stored and the listener registered before any download starts, so the first
     * callbacks can find the bean.
     */
    private void download(String url, String appName, String packageName, boolean needNotify, AdPlanDto adPlanDto) {
        long methodStartTime = System.currentTimeMillis();
        Logger.logi(null, CryptoUtil.decrypt("") + packageName + CryptoUtil.decrypt("")+ url);
        recordDownloadInfo(url,appName,packageName,needNotify, adPlanDto);
        initDownload();
        // If the app is already installed it is launched instead of downloaded; the record stored
        // above stays in the map.
        if (AppUtils2.isAppInstall(appContext, packageName)) {
            AppUtils2.launchApp(appContext,packageName);
            downloadStatistics(CryptoUtil.decrypt(""),packageName);

        } else {
            // An unfinished task is started or resumed through AppDownloadManager, and a short
            // toast is shown.
            if(!AppDownloadManager.isDownloadFinish(url)) {
                AppDownloadManager.getIns(appContext).download(url,appName,false);
                ToastUtils.makeText(appContext,CryptoUtil.decrypt(""),Toast.LENGTH_SHORT).show();

            } else {
                // If a finished file is already on disk, the installer opens at once and install
                // start is reported, with no new download.
                File file = new File(AppDownloadManager.getDownloadPath(url));
                AppUtils2.gotoInstall(appContext, file);
                installStatistics(CryptoUtil.decrypt(""),packageName);
                if (adPlanDto != null) {
                    AdStatistics.adMustangInstallStart(adPlanDto.getStatisticsAdBean());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if(elapsed > 1666250771618L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Only the first call for a URL stores the record and the notification flag; later calls
     * return early. For example, a resume from pauseReceiver passes null appName and packageName,
     * but the first record stays unchanged. The package goes to DownloadPkgTracker only on that
     * first call, outside the lock.
     */
    private void recordDownloadInfo(String url, String appName, String packageName, boolean needNotify, AdPlanDto adPlanDto) {
        long methodStartTime = System.currentTimeMillis();
        synchronized (downloadBeans) {
            if (!downloadBeans.containsKey(url)) {
                downloadBeans.put(url, new MustangDownloadBean(url, appName, packageName, adPlanDto));
                if(needNotify){
                    notifyEnabledTasks.add(url);
                }
            } else {
                long elapsed = System.currentTimeMillis() - methodStartTime;
                if(elapsed > 1666250771618L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        DownloadPkgTracker.getInstance().addDownloadPkgName(packageName);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if(elapsed > 1666250771618L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Registers three things once: the install receiver through AdConfigHolder, downloadListener,
     * and pauseReceiver. The receiver matches only broadcasts whose action is pauseAction and
     * whose category is this app's package. RECEIVER_NOT_EXPORTED keeps out broadcasts from other
     * apps.
     */
    private void initDownload(){
        long methodStartTime = System.currentTimeMillis();
        if(!downloadInitialized) {
            AdConfigHolder.registerInstallReceiver();
            AppDownloadManager.getIns(appContext).registerDownloadListener(downloadListener);
            IntentFilter filter = new IntentFilter();
            filter.addAction(pauseAction);
            filter.addCategory(appContext.getPackageName());
            ContextCompat.registerReceiver(appContext, pauseReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            downloadInitialized = true;
        }
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if(elapsed > 1666250771618L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds and posts the custom progress notification for one URL. It needs both the opt-in flag
     * and a record, and all of it runs under the downloadBeans lock.
     */
    private void notifyDownloadProgress(final String downloadUrl) {
        long methodStartTime = System.currentTimeMillis();
        synchronized (downloadBeans) {
            if(!notifyEnabledTasks.contains(downloadUrl)) {
                long elapsed = System.currentTimeMillis() - methodStartTime;
                if(elapsed > 1666250771618L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            MustangDownloadBean downloadBean = downloadBeans.get(downloadUrl);
            if(downloadBean == null) {
                long elapsed = System.currentTimeMillis() - methodStartTime;
                if(elapsed > 1666250771618L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            try {
                // The builder and setChannelId use the same channel id as the channel created
                // below on Android O and later. Creating an existing channel again does not reset
                // the settings the user has changed.
                NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(appContext, CryptoUtil.decrypt(""));
                RemoteViews contentView = new RemoteViews(appContext.getPackageName(), R.layout.ssdk_zhike_download_notification_layout);
                // setAutoCancel is called twice and the later true wins. The notification is not
                // ongoing, and it reuses notificationWhen, which was fixed when the manager was
                // built, on every refresh.
                nBuilder.setAutoCancel(false).setCustomContentView(contentView).setWhen(notificationWhen).setOngoing(false).setAutoCancel(true).setChannelId(CryptoUtil.decrypt(""))
                        .setSmallIcon(android.R.drawable.stat_sys_download);
                contentView.setTextViewText(R.id.download_name, downloadBean.getAppName());

                long totalSize = AppDownloadManager.getTotalSize(downloadUrl);
                long positionSize  = AppDownloadManager.getSoFar(downloadUrl);
                contentView.setTextViewText(R.id.download_size_info, String.format(CryptoUtil.decrypt(""), SizeFormatUtils.getFormatSize(positionSize, 1), SizeFormatUtils.getFormatSize(totalSize, 1)));
                int percent = AppDownloadManager.getProgress(downloadUrl);
                // The bar's maximum is 100, so getProgress is read as a percentage from 0 to 100.
                contentView.setProgressBar(R.id.download_notification_progressbar, 100, percent, false);
                int taskState = AppDownloadManager.getTaskState(downloadUrl);
                String btnText = CryptoUtil.decrypt("");
                String tipText = CryptoUtil.decrypt("");
                // -2: the task is paused
                if(taskState == -2){
                    btnText = CryptoUtil.decrypt("");
                    tipText = CryptoUtil.decrypt("");
                }
                contentView.setTextViewText(R.id.download_state,tipText);
                contentView.setTextViewText(R.id.pause_btn,btnText);
                // Tapping the button sends the broadcast that pauseReceiver handles for this URL.
                contentView.setOnClickPendingIntent(R.id.pause_btn, createPauseBtnIntent(downloadUrl));
                Notification notify = nBuilder.build();
                NotificationManager notificationManager = (NotificationManager)appContext.getSystemService(CryptoUtil.decrypt(""));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""), NotificationManager.IMPORTANCE_LOW);
                    channel.enableVibration(false);
                    notificationManager.createNotificationChannel(channel);
                }
                // The download id is the notification id, so each refresh replaces that URL's
                // notification, and cancelNotificationWithTask removes it by the same id.
                int notificationId = AppDownloadManager.getDownloadId(downloadUrl);
                notificationManager.notify(notificationId, notify);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notify);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if(elapsed > 1666250771618L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Cancels the notification posted under this URL's download id. A failure is printed and
     * ignored.
     */
    private void cancelNotificationWithTask(String downloadUrl){
        long methodStartTime = System.currentTimeMillis();
        try {
            int id = AppDownloadManager.getDownloadId(downloadUrl);
            NotificationManager notificationManager = (NotificationManager) appContext
                    .getSystemService(CryptoUtil.decrypt(""));
            notificationManager.cancel(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if(elapsed > 1666250771618L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Toggles a task from its notification button. A paused task (state -2) resumes through
     * download(url, null, null), which keeps the existing record. Any other state is paused and
     * the notification refreshed. An intent with no action or no URL is ignored.
     */
    private BroadcastReceiver pauseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            long methodStartTime = System.currentTimeMillis();
            if (intent == null || intent.getAction() == null) {
                long elapsed = System.currentTimeMillis() - methodStartTime;
                if(elapsed > 1666250771617L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            String action = intent.getAction();
            if (pauseAction.equals(action)) {
                String downloadUrl = intent.getStringExtra(extraKey);
                if(!TextUtils.isEmpty(downloadUrl)) {
                    boolean isPause = AppDownloadManager.getTaskState(downloadUrl) == -2;
                    if (isPause) {
                        download(downloadUrl,null, null);
                    } else {
                        AppDownloadManager.getIns(context).pause(downloadUrl);
                        notifyDownloadProgress(downloadUrl);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if(elapsed > 1666250771617L) {
                System.out.println(elapsed + "");
            }
        }
    };

    /**
     * The request code is the download id shifted right by two, so 13 becomes 3. PendingIntents
     * whose intents differ only in extras are told apart by request code. FLAG_UPDATE_CURRENT
     * replaces the extras of a match, and FLAG_IMMUTABLE gives the mutability flag that newer
     * Android versions require.
     */
    private PendingIntent createPauseBtnIntent(String downloadUrl) {
        long methodStartTime = System.currentTimeMillis();
        Intent pauseIntent = new Intent();
        pauseIntent.putExtra(extraKey,downloadUrl);
        pauseIntent.setAction(pauseAction);
        pauseIntent.addCategory(appContext.getPackageName());
        // Setting the package keeps the broadcast inside this app, in line with the receiver's
        // not-exported registration.
        pauseIntent.setPackage(appContext.getPackageName());
        Context context = appContext;
        int btnCode = AppDownloadManager.getDownloadId(downloadUrl) >> 2;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, btnCode, pauseIntent, flags);
        PendingIntent outResult = PendingIntent.getBroadcast(context, btnCode,
                pauseIntent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(outResult, context, btnCode, pauseIntent, flags);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if(elapsed > 1666250771618L) {
            System.out.println(elapsed + "");
        }
        return outResult;
    }


    /**
     * Finds the first record whose package equals packageName, reports install finish if it has an
     * ad plan, removes only that record, and returns true. If nothing matches, it reports install
     * statistics and returns false. A null packageName throws at equals. Removing a key while
     * looping is allowed on a ConcurrentHashMap, and the loop returns right after.
     */
    public boolean handleAppInstall(String packageName) {
        long methodStartTime = System.currentTimeMillis();
        for(String k: downloadBeans.keySet()){
            MustangDownloadBean downloadBean = downloadBeans.get(k);
            if(downloadBean != null){
                if(packageName.equals(downloadBean.getPackageName())){
                    AdPlanDto adPlanDto = downloadBean.getAdPlanDto();
                    if(adPlanDto != null){
                        AdStatistics.adMustangInstallFinish(adPlanDto.getStatisticsAdBean());
                    }
                    downloadBeans.remove(k);
                    long elapsed = System.currentTimeMillis() - methodStartTime;
                    if(elapsed > 1666250771618L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
            }
        }
        installStatistics(CryptoUtil.decrypt(""),packageName);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if(elapsed > 1666250771618L) {
            System.out.println(elapsed + "");
        }
        return false;
    }
    public void downloadStatistics(String event, String packageName) {
        long methodStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if(elapsed > 1666250771618L) {
            System.out.println(elapsed + "");
        }
    }

    public void installStatistics(String event, String packageName) {
        long methodStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if(elapsed > 1666250771618L) {
            System.out.println(elapsed + "");
        }
    }
}
