/*
 * Manages ad app downloads: it shows a custom progress notification with a pause/resume button,
 * reports download and install events, and hands finished files to install scanning. A public
 * download call records the task, lazily registers the listener and the button receiver, then
 * launches the app if it is installed, installs the file if it is already downloaded, or starts
 * the download. Download callbacks from AppDownloadManager redraw or cancel the notification by
 * the id derived from the task id. The button broadcast toggles pause and resume for that task.
 * preDownload runs a batch of preload ads strictly one after another, each started from the
 * previous task's finish callback.
 */
package unnamed;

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

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.PreloadAdInfo;
import com.telmeno.core.adcore.installReminder.data.InstallAppData;
import com.telmeno.core.base.utils.toast.ToastUtils;
import com.telmeno.core.common.ZhikeDownloadBean;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.torreren.app.CryptoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdDownloadManager {
    //广告下载任务点击广播
    private static final String downloadAction = CryptoUtil.decrypt("");
    /**
     * Extra key that carries the task id from the pause button intent back to actionReceiver; both
     * sides use this constant, so they always agree.
     */
    private final static String taskIdExtra = CryptoUtil.decrypt("");
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AdDownloadManager sInstance;
    private final Context appContext;
    private volatile boolean initialized;
    /**
     * Task ids that asked for a notification; notifyDownloadProgress returns at once for any other
     * id. Reads and writes happen under the downloadBeans lock.
     */
    private Set<String> notifySet = new HashSet<>();
    /**
     * Keyed by download URL, and looked up with the taskId that the callbacks and the button
     * receive, so the two must be the same string. This class never removes entries.
     */
    private final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();
    /**
     * Registered with AppDownloadManager once, from initDownload.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String taskId) {
            // Called before the lookup because notifyDownloadProgress does its own notifySet and
            // bean checks under the lock.
            notifyDownloadProgress(taskId);
            ZhikeDownloadBean downloadBean = downloadBeans.get(taskId);
            if (downloadBean != null) {
                downloadStatistics(CryptoUtil.decrypt(""), downloadBean.getPackageName());
            }
        }

        @Override
        public void onPause(String taskId) {
            notifyDownloadProgress(taskId);
            ZhikeDownloadBean downloadBean = downloadBeans.get(taskId);
            if (downloadBean != null) {
                downloadStatistics(CryptoUtil.decrypt(""), downloadBean.getPackageName());
            }
        }

        @Override
        public void onDownloadSuccess(String taskId) {
            // Success and failure both remove the progress notification, so no stale bar stays
            // after the task ends.
            cancelNotificationWithTask(taskId);
            ZhikeDownloadBean downloadBean = downloadBeans.get(taskId);
            if (downloadBean != null) {
                downloadStatistics(CryptoUtil.decrypt(""), downloadBean.getPackageName());

                InstallAppData installAppData = new InstallAppData();
                installAppData.setAdSource(CryptoUtil.decrypt(""));
                installAppData.setPackageName(downloadBean.getPackageName());
                installAppData.setFilePath(AppDownloadManager.getDownloadPath(downloadBean.getDownloadUrl()));
                InstallAppManager.getInstance().scan(installAppData);

                // The install statistic is sent only when the downloaded path exists as a regular
                // file, not merely when the task reports success.
                File file = new File(AppDownloadManager.getDownloadPath(downloadBean.getDownloadUrl()));
                if (appContext != null && file.exists() && file.isFile()) {
                    installStatistics(CryptoUtil.decrypt(""), downloadBean.getPackageName());
                }
            }
        }

        @Override
        public void onDownloadFailed(String taskId) {
            cancelNotificationWithTask(taskId);
            ZhikeDownloadBean downloadBean = downloadBeans.get(taskId);
            if (downloadBean != null) {
                downloadStatistics(CryptoUtil.decrypt(""), downloadBean.getPackageName());
            }
        }

        @Override
        public void onDownloadProgressUpdate(String taskId, int processRate, long currentSpeed) {
            // Takes the same lock that notifyDownloadProgress takes; Java locks are reentrant, so
            // the nested call does not block.
            synchronized (downloadBeans) {
                ZhikeDownloadBean downloadBean = downloadBeans.get(taskId);
                // Throttles redraws to one per task per second. Example: with the last redraw at
                // 5000 ms, a callback at 5800 is skipped, and one at 6001 redraws and stores 6001.
                // processRate and currentSpeed are ignored because the notification reads progress
                // from AppDownloadManager.
                if (downloadBean != null && System.currentTimeMillis() - downloadBean.getLastUpdateTime() > 1000) {
                    notifyDownloadProgress(taskId);
                    downloadBean.setLastUpdateTime(System.currentTimeMillis());
                }
            }
        }
    };
    /**
     * Captured once at construction and used as the notification time, so every redraw shows the
     * same timestamp.
     */
    private long startTime = System.currentTimeMillis();

    /**
     * 取消对应的通知
     *
     * @param taskId
     */
    private void cancelNotificationWithTask(String taskId) {
        try {
            // Uses the same id as nm.notify in notifyDownloadProgress; a failure is printed and
            // otherwise ignored.
            NotificationManager nm = (NotificationManager) appContext.getSystemService(CryptoUtil.decrypt(""));
            nm.cancel(AppDownloadManager.getDownloadId(taskId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                // Only the pause button's action is handled; the registered filter also requires
                // the package name category.
                if (downloadAction.equals(action)) {
                    String taskId = intent.getStringExtra(taskIdExtra);
                    if (!TextUtils.isEmpty(taskId)) {
                        // -2: 已暂停
                        if (AppDownloadManager.getTaskState(taskId) == -2) {
                            download(taskId, null, null);
                        } else {
                            AppDownloadManager.getIns(context).pause(taskId);
                            // Redraws right away so the button label changes without waiting for
                            // the next download callback.
                            notifyDownloadProgress(taskId);
                        }
                    }
                }
            }
        }
    };

    /**
     * Builds the button's broadcast; the explicit package and package-name category match what
     * initDownload registers the receiver for.
     */
    private PendingIntent createPauseBtnIntent(String taskId) {
        Intent intent = new Intent();
        intent.putExtra(taskIdExtra, taskId);
        intent.setAction(downloadAction);
        intent.setPackage(appContext.getPackageName());
        intent.addCategory(appContext.getPackageName());
        // The request code comes from the download id shifted right by two, e.g. id 40 gives 10.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same code,
        // and newer Android versions require a mutability flag such as FLAG_IMMUTABLE.
        int id = AppDownloadManager.getDownloadId(taskId) >> 2;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PushAutoTrackHelper.hookIntentGetBroadcast(appContext, id, intent, flags);
        PendingIntent broadcast = PendingIntent.getBroadcast(appContext, id, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, appContext, id, intent, flags);
        return broadcast;
    }

    private AdDownloadManager(final Context context) {
        // Keeps only the application context, so an Activity passed in is not held by the
        // singleton.
        this.appContext = context.getApplicationContext();
    }

    /**
     * The context argument is used only by the first successful call; later calls ignore it.
     */
    public static AdDownloadManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AdDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new AdDownloadManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Runs lazily on each download call and does the work once. The receiver is not exported, so
     * only broadcasts from inside the app, such as the pause button's, reach it.
     */
    private void initDownload() {
        if (!initialized) {
            AppDownloadManager.getIns(appContext).registerDownloadListener(downloadListener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(downloadAction);
            intentFilter.addCategory(appContext.getPackageName());
            ContextCompat.registerReceiver(appContext, actionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            initialized = true;
        }
    }


    /**
     * 发出下载通知
     *
     * @param taskId
     */
    private void notifyDownloadProgress(final String taskId) {
        synchronized (downloadBeans) {
            // Tasks recorded with showNotify false never get a notification, even though their
            // callbacks still arrive.
            if (!notifySet.contains(taskId)) {
                return;
            }
            ZhikeDownloadBean downloadBean = downloadBeans.get(taskId);
            if (downloadBean == null) {
                return;
            }
            try {
                // A new builder and RemoteViews are made on each redraw; any exception is printed
                // and that redraw is dropped.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext, CryptoUtil.decrypt(""));
                RemoteViews notificationView = new RemoteViews(appContext.getPackageName(), R.layout.ssdk_zhike_download_notification_layout);
                notificationBuilder.setAutoCancel(false).setChannelId(CryptoUtil.decrypt("")).setSmallIcon(android.R.drawable.stat_sys_download);

                notificationBuilder.setCustomContentView(notificationView);
                // The second setAutoCancel call overrides the earlier false, so tapping dismisses
                // the notification, and ongoing false lets it be swiped away.
                notificationBuilder.setWhen(startTime).setOngoing(false).setAutoCancel(true);

                notificationView.setTextViewText(R.id.download_name, downloadBean.getAppName());
                long totalSize = AppDownloadManager.getTotalSize(taskId);
                long soFarSize = AppDownloadManager.getSoFar(taskId);

                // 更新进度条与下载状态
                notificationView.setTextViewText(R.id.download_size_info, String.format(CryptoUtil.decrypt(""), SizeFormatUtils.getFormatSize(soFarSize, 1), SizeFormatUtils.getFormatSize(totalSize, 1)));
                int progress = AppDownloadManager.getProgress(taskId);

                // Drawn against a maximum of 100, so a progress of 37 fills 37% of the bar.
                notificationView.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);

                int taskState = AppDownloadManager.getTaskState(taskId);
                String pauseText = CryptoUtil.decrypt("");
                String stateText = CryptoUtil.decrypt("");
                // The paused state (-2, as in actionReceiver) switches both the status text and
                // the button label to their alternate strings.
                if (taskState == -2) {
                    pauseText = CryptoUtil.decrypt("");
                    stateText = CryptoUtil.decrypt("");
                }
                notificationView.setTextViewText(R.id.download_state, stateText);
                notificationView.setTextViewText(R.id.pause_btn, pauseText);
                notificationView.setOnClickPendingIntent(R.id.pause_btn, createPauseBtnIntent(taskId));

                Notification install = notificationBuilder.build();
                NotificationManager nm = (NotificationManager) appContext.getSystemService(CryptoUtil.decrypt(""));
                // Channels exist only from Android O. Creating an existing channel again keeps the
                // settings the user has changed, so doing it on every redraw is harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(CryptoUtil.decrypt(""),
                            CryptoUtil.decrypt(""),
                            NotificationManager.IMPORTANCE_LOW); // 创建通知渠道
                    channel.enableVibration(false); // 该通知渠道不震动
                    nm.createNotificationChannel(channel);
                }

                // The id is derived from the task id, so redraws replace the same notification
                // instead of stacking new ones.
                int id = AppDownloadManager.getDownloadId(taskId);
                nm.notify(id, install);
                PushAutoTrackHelper.onNotify(nm, id, install);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void recordDownloadInfo(String url, String appName, String packageName, boolean showNotify) {
        synchronized (downloadBeans) {
            // Only the first call for a URL counts: a later call with a different name or with
            // showNotify true changes nothing for that URL.
            if (!downloadBeans.containsKey(url)) {
                downloadBeans.put(url, new ZhikeDownloadBean(url, appName, packageName));
                if (showNotify) {
                    notifySet.add(url);
                }
                // The package name is handed to DownloadPkgTracker only when the URL is first
                // recorded.
                DownloadPkgTracker.getInstance().addDownloadPkgName(packageName);
            }
        }
    }

    /**
     * 普通下载
     *
     * @param url
     * @param appName
     * @param packageName
     */
    public void download(String url, String appName, String packageName) {
        // Defaults to no progress notification.
        download(url, appName, packageName, false);
    }

    /**
     * 下载统计
     *
     * @param eventBtype
     * @param packageName
     */
    public void downloadStatistics(String eventBtype, String packageName) {
    }

    /**
     * 安装应用
     * @param packageName
     * @return
     */
    public boolean handleAppInstall(String packageName) {
        // Returns true only for packages registered through the recordDownloadInfo(String,
        // AdPlanDto) overload; entries stay, so a repeat install of the same package reports
        // again.
        AdPlanDto appInfo = adPlans.get(packageName);
        if (appInfo != null) {
            installStatistics(CryptoUtil.decrypt(""), packageName);
            return true;
        }
        return false;
    }

    /**
     * 安装统计
     *
     * @param eventBtype
     * @param packageName
     */
    public void installStatistics(String eventBtype, String packageName) {
    }

    /**
     * 预下载：依次执行预下载任务
     *
     * @param preloadAdInfos
     * @param canPreDownloadCount
     */
    public void preDownload(final List<PreloadAdInfo> preloadAdInfos, int canPreDownloadCount) {
        // Holds the selected infos, which the finish listener below indexes into, so the list must
        // not change after the chain starts.
        List<PreloadAdInfo> infos = new ArrayList<>();
        StringBuilder taskidSet = new StringBuilder();
        StringBuilder downloadTaskList = new StringBuilder();
        for (PreloadAdInfo info : preloadAdInfos) {
            taskidSet.append(CryptoUtil.decrypt("")).append(info.getMPackageName()).append(CryptoUtil.decrypt(""));
            // An info is skipped when the cap is reached, its URL is already tracked, its app is
            // installed, or its file is finished. Example: a cap of 2 with four fresh infos keeps
            // the first two; taskidSet still lists all four. A cap of 0 keeps none.
            if (infos.size() >= canPreDownloadCount || downloadBeans.containsKey(info.getMUrl()) || AppUtils2.isAppInstall(appContext,info.getMPackageName()) || AppDownloadManager.isDownloadFinish(info.getMUrl())) {
                Logger.logw(null, CryptoUtil.decrypt("") + info.getMPackageName());
                continue;
            }
            infos.add(info);
            downloadTaskList.append(CryptoUtil.decrypt("")).append(info.getMPackageName()).append(CryptoUtil.decrypt("")).append(info.getMUrl()).append(CryptoUtil.decrypt(""));
        }
        Logger.logw(null, CryptoUtil.decrypt("") + canPreDownloadCount +CryptoUtil.decrypt("") + taskidSet.toString());
        // Nothing passed the filter, so no task is started.
        if (infos.size() == 0) {
            Logger.logw(null, CryptoUtil.decrypt(""));
            return;
        }
        Logger.logi(null, CryptoUtil.decrypt("") + infos.size() + CryptoUtil.decrypt("") + downloadTaskList.toString());
        // One listener instance is reused for every task in the chain; index names the info whose
        // task just finished, which holds only because tasks run one at a time.
        BaseDownloadTask.FinishListener downFinishListener = new BaseDownloadTask.FinishListener() {

            private int index = 0;

            @Override
            public void over(BaseDownloadTask task) {
                // Detaches itself from the finished task so it is not called again for that task;
                // it is re-attached to the next one.
                task.removeFinishListener(this);
                task.setListener(null);
                // A non-null tag under key 999 is treated as failure. Both branches send a
                // statistic for the same info, with different event types.
                if (task.getTag(999) != null) {//下载失败
                    Logger.loge(null, CryptoUtil.decrypt("")+index+CryptoUtil.decrypt("")+task.getTag()+CryptoUtil.decrypt("")+task.getPath() );
                    PreloadAdInfo preloadAdInfo = infos.get(index);
                    preDownloadStatistics(CryptoUtil.decrypt(""), preloadAdInfo);
                } else {//下载成功
                    Logger.logi(null, CryptoUtil.decrypt("")+index+CryptoUtil.decrypt("")+task.getTag()+CryptoUtil.decrypt("")+task.getPath());
                    PreloadAdInfo preloadAdInfo = infos.get(index);
                    preDownloadStatistics(CryptoUtil.decrypt(""), preloadAdInfo);
                }
                index++;
                // Starts the next info with the same listener. With three infos: 0 finishes and 1
                // starts, 1 finishes and 2 starts, 2 finishes and index reaches 3, so the chain
                // ends.
                if (index < infos.size()) {//循环下载
                    PreloadAdInfo preloadAdInfo = infos.get(index);
                    Logger.logi(null, CryptoUtil.decrypt("")+index+CryptoUtil.decrypt("")+preloadAdInfo.getMPackageName()+CryptoUtil.decrypt("")+preloadAdInfo.getMUrl());
                    preDownloadStatistics(CryptoUtil.decrypt(""), preloadAdInfo);
                    AppDownloadManager.getIns(appContext).preDownload(preloadAdInfo.getMUrl(), preloadAdInfo.getMPackageName(), this);
                } else {
                    Logger.logi(null, CryptoUtil.decrypt("")+index+CryptoUtil.decrypt(""));
                }
            }
        };

        // The list is known to be non-empty here, so the first task can start the chain.
        PreloadAdInfo preloadAdInfo = infos.get(0);
        Logger.logi(null, CryptoUtil.decrypt("")+ preloadAdInfo.getMPackageName()+CryptoUtil.decrypt("")+preloadAdInfo.getMUrl());
        AppDownloadManager.getIns(appContext).preDownload( preloadAdInfo.getMUrl(), preloadAdInfo.getMPackageName(),downFinishListener);
    }

    /**
     * 上报预下载统计数据
     *
     * @param eventBtype
     * @param preloadAdInfo
     */
    public void preDownloadStatistics(String eventBtype, PreloadAdInfo preloadAdInfo) {
        // Exceptions are swallowed so that a failed report never breaks the finish callback that
        // starts the next preload.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put(CryptoUtil.decrypt(""), eventBtype);
            params.put(CryptoUtil.decrypt(""), preloadAdInfo.getMPackageName());
            ThirdPartyAdStatsReporter.getInstance(appContext)
                    .adPreDownload(String.valueOf(preloadAdInfo.getId()), preloadAdInfo.getResourceId(), preloadAdInfo.getTypeId(), params);
        } catch (Exception e) {
        }
    }

    /**
     * A concurrent map, written by recordDownloadInfo(String, AdPlanDto) and read by
     * handleAppInstall.
     */
    private Map<String, AdPlanDto> adPlans = new ConcurrentHashMap<>();

    /**
     * 下载
     *
     * @param url
     * @param appName
     * @param packageName
     * @param showNotify  是否显示下载通知
     */
    public void download(String url, String appName, String packageName, boolean showNotify) {
        Logger.logi(null, CryptoUtil.decrypt("")+ packageName + CryptoUtil.decrypt("")+url);
        // Recording comes before initDownload and the download start, so the first callbacks
        // already find the bean and the notify flag.
        recordDownloadInfo(url, appName, packageName, showNotify);
        initDownload();
        // If the app is already installed, it is opened instead of downloaded.
        if (AppUtils2.isAppInstall(appContext,packageName)) {
            AppUtils2.launchApp(appContext,packageName);
            downloadStatistics(CryptoUtil.decrypt(""), packageName);
        } else if(!AppDownloadManager.isDownloadFinish(url)) {
            // Starts the download, or resumes one left paused, through AppDownloadManager, then
            // shows a toast.
            AppDownloadManager.getIns(appContext).download(url, appName, false);
            ToastUtils.makeText(appContext, CryptoUtil.decrypt(""), Toast.LENGTH_SHORT).show();
        } else {
            // The file is already complete, so it goes straight to the installer and is also
            // handed to InstallAppManager, the same way onDownloadSuccess does it.
            File file = new File(AppDownloadManager.getDownloadPath(url));
            AppUtils2.gotoInstall(appContext, file);
            installStatistics(CryptoUtil.decrypt(""), packageName);

            InstallAppData installAppData = new InstallAppData();
            installAppData.setAdSource(CryptoUtil.decrypt(""));
            installAppData.setPackageName(packageName);
            installAppData.setFilePath(AppDownloadManager.getDownloadPath(url));
            InstallAppManager.getInstance().scan(installAppData);
        }
    }

    /**
     * Despite its name, this overload fills only adPlans, keyed by package, so that
     * handleAppInstall can match later installs. It does not touch downloadBeans.
     */
    public void recordDownloadInfo(String packageName, AdPlanDto appInfo) {
        adPlans.put(packageName, appInfo);
    }
}
