/*
 * Wraps the FileDownloader library as a process-wide singleton that downloads URLs into a fixed
 * directory, reports task events to registered listeners and, for chosen URLs, shows a progress
 * notification. Each URL maps to one path (the MD5 of the URL plus a suffix) and from there to one
 * task id, so the static queries, pause and the notification id all reach the same task.
 * download() lazily builds one shared FileDownloadListener whose callbacks run on the download
 * thread, post each listener call to the UI thread, and update or cancel the notification under a
 * common lock. preDownload() uses its own logging listener with retries instead, and only tasks
 * finished through the shared listener are handed to the installer.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.common.IConstants;
import com.telmeno.core.base.utils.MediaFileUtils;
import com.telmeno.core.encode.EncodeUtils;
import com.torreren.app.CryptoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppDownloadManager {
    private static final int MAX_NETWORK_THREADS = 5;   //设置为5个线程
    public static final String logTag = "";
    private static final int POST_TO_UI_INTERVAL = 100; // 100ms回调更新
    private static final int HANDLE_SUB_PACKAGE_SIZE = 100; // 在子线程也做事件分包
    private Context context;
    private final long startTime;
    /**
     * Guards downloadListeners and trackedUrls; every callback iterates or checks them while
     * holding it, so register, unregister and download cannot change them mid-iteration.
     */
    private final byte[] lock= new byte[0];
    private List<DownloadListener> downloadListeners;
    /**
     * Cached icon for the notification, built lazily by getCurAppIcon under the instance monitor.
     */
    private Bitmap appIconBitmap;
    /**
     * URLs whose tasks get a progress notification; download() adds to it, and the callbacks only
     * test membership.
     */
    private ArrayList<String> trackedUrls =new ArrayList<>();
    /**
     * One listener object shared by every task started through download(), created on first use.
     */
    private FileDownloadListener downloadListener;
    /**
     * Volatile so the unsynchronized first check in getIns sees a fully built instance.
     */
    private volatile static AppDownloadManager instance;
    private AppDownloadManager(Context context){
        // Keeping the application context means the singleton does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();

        FileDownloader.setup(this.context);
        FileDownloader.setGlobalPost2UIInterval(POST_TO_UI_INTERVAL);
        FileDownloader.setGlobalHandleSubPackageSize(HANDLE_SUB_PACKAGE_SIZE);
        // The thread limit is applied only in the bind callback, i.e. after the download service
        // is connected.
        if(!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService(new Runnable() {
                @Override
                public void run() {
                    FileDownloader.getImpl().setMaxNetworkThreadCount(MAX_NETWORK_THREADS);
                }
            });
        }

        // Fixed once per process and used as the "when" time of every notification, so updates do
        // not reorder by timestamp.
        startTime = SystemClock.currentThreadTimeMillis();
        AdConfigHolder.registerInstallReceiver();
    }

    /**
     * Removes the notification posted for this task; it works because notifyDownloadProgress uses
     * the same task id. Failures are printed and swallowed.
     */
    private void cancelNotificationWithTask(final BaseDownloadTask task){
        try {
            NotificationManager nm =
                    (NotificationManager)context.getSystemService(CryptoUtil.decrypt( ""));
            nm.cancel(task.getId());
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the shared listener only once; callbacks arrive synchronously on the download thread
     * because download() sets sync callbacks, hence the hop to the UI thread for each registered
     * listener.
     */
    private void checkAndCreateDownloadListener(){
        if(downloadListener == null){
            downloadListener = new FileDownloadListener() {
                @Override
                protected void paused(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    synchronized (lock){
                        if(downloadListeners!=null){
                            for(final DownloadListener listener:downloadListeners){
                                ThreadUtil.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onPause(task.getUrl());
                                    }
                                });
                            }
                        }
                        // Only tracked URLs get their notification refreshed; other tasks still
                        // reach the listeners.
                        if(trackedUrls.contains(task.getUrl())){
                            notifyDownloadProgress(task);
                        }
                    }
                }

                @Override
                protected void pending(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    synchronized (lock){
                        if(downloadListeners!=null){
                            for(final DownloadListener listener:downloadListeners){
                                ThreadUtil.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloadStart(task.getUrl());
                                    }
                                });
                            }
                        }
                        if(trackedUrls.contains(task.getUrl())){
                            notifyDownloadProgress(task);
                        }
                    }
                }

                @Override
                protected void completed(final BaseDownloadTask task) {
                    synchronized (lock){
                        if(downloadListeners!=null){
                            for(final DownloadListener listener:downloadListeners){
                                ThreadUtil.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloadSuccess(task.getUrl());
                                    }
                                });
                            }
                        }
                        // A finished tracked task drops its notification rather than showing a
                        // final state.
                        if(trackedUrls.contains(task.getUrl())){
                            cancelNotificationWithTask(task);
                        }
                        // Runs for every completed task of the shared listener, tracked or not,
                        // passing the file at the task's target path.
                        AppUtils2.gotoInstall(context,new File(task.getTargetFilePath()));
                    }
                }

                // Warnings are ignored here; listeners get no callback for them.
                @Override
                protected void warn(final BaseDownloadTask task) {
                }

                @Override
                protected void progress(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    synchronized (lock){
                        if(downloadListeners!=null){
                            for(final DownloadListener listener:downloadListeners){

                                long totalSize = task.getLargeFileTotalBytes();
                                long downloadSize = task.getLargeFileSoFarBytes();
                                // Multiplies before dividing in long arithmetic, e.g. 2,500,000 of
                                // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25; an unknown
                                // total (0 or less) or nothing yet downloaded gives 0.
                                int progress =(int) (totalSize>0&&downloadSize>0?downloadSize*100/totalSize:0);
                                ThreadUtil.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloadProgressUpdate(task.getUrl(),progress,
                                                task.getSpeed());
                                    }
                                });
                            }
                        }
                        if(trackedUrls.contains(task.getUrl())){
                            notifyDownloadProgress(task);
                        }
                    }
                }

                @Override
                protected void error(final BaseDownloadTask task, Throwable e) {
                    synchronized (lock){
                        if(downloadListeners!=null){
                            for(final DownloadListener listener:downloadListeners){
                                ThreadUtil.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloadFailed(task.getUrl());
                                    }
                                });
                            }
                        }
                        // Failed tracked tasks lose their notification; the task itself is left
                        // for the library to keep or retry.
                        if(trackedUrls.contains(task.getUrl())){
                            cancelNotificationWithTask(task);
                        }
                    }
                }

            };
        }

    }
    /**
     * Returns the cached icon, rebuilding it when absent or recycled; a non-bitmap drawable is
     * drawn onto a new ARGB_8888 bitmap of its intrinsic size. If no drawable is found, the cached
     * value is returned unchanged.
     */
    private Bitmap getCurAppIcon(){
        synchronized (this){
            if(null == appIconBitmap|| appIconBitmap.isRecycled()){
                Drawable drawable = AppUtils2.getAppIcon(context,context.getPackageName());
                if(drawable instanceof BitmapDrawable) {
                    appIconBitmap = ((BitmapDrawable) drawable).getBitmap();
                } else if(drawable!=null) {
                    appIconBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(appIconBitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
            }
            return appIconBitmap;
        }

    }
    /**
     * Same URL gives same path and so the same id, which lets static methods find tasks started
     * elsewhere.
     */
    public static int getDownloadId(String url) {
        return FileDownloadUtils.generateId(url,getDownloadPath(url));
    }

    public static String getDownloadPath(String url){
        // An empty or null URL yields an empty path, and every static query below then works with
        // that path.
        if(TextUtils.isEmpty(url))return "";
        String[] p = url.split(CryptoUtil.decrypt( ""));
        String suffix = "";
        // When the split gives more than one piece, the last piece (after a decrypted prefix)
        // becomes the file suffix; otherwise the file has no suffix.
        if(p.length>1) {
            suffix = CryptoUtil.decrypt( "")+p[p.length-1];
        }
        return IConstants.Path.DOWNLOAD_DIR +File.separator+EncodeUtils.getMD5(url)+suffix;
    }
    /**
     * Double-checked locking: only the first call builds the instance, and the context of later
     * calls is ignored.
     */
    public static AppDownloadManager getIns(Context context){
        if(instance == null){
            synchronized (AppDownloadManager.class){
                if(instance == null){
                    instance = new AppDownloadManager(context);
                }
            }
        }
        return instance;
    }
    public static int getProgress(String url){
        long total =  FileDownloader.getImpl().getSoFar(getDownloadId(url));
        long downLoad = FileDownloader.getImpl().getTotal(getDownloadId(url));
        // Bytes so far times 100 divided by the total size, with 0 whenever either value is not
        // positive; e.g. 300 of 1,200 bytes gives 25.
        int progress =(int) (downLoad>0&&total>0?total*100/downLoad:0);
        return progress;
    }
    public static long getSoFar(String url){
        return  FileDownloader.getImpl().getSoFar(getDownloadId(url));
    }
    public static int getTaskState(String url){
        return FileDownloader.getImpl().getStatus(getDownloadId(url), getDownloadPath(url));
    }
    public static long getTotalSize(String url){
        return  FileDownloader.getImpl().getTotal(getDownloadId(url));

    }
    /**
     * Tests only whether a file exists at the mapped path, without asking the library for the
     * task's status.
     */
    public static boolean isDownloadFinish(String url){
        return new File(getDownloadPath(url)).exists();
    }
    public static boolean isDownloadIng(String url){
        int curTask = getTaskState(url);
        // True only for the four status codes listed; any other status, including an unknown task,
        // counts as not downloading.
        return curTask == 1||
                curTask == 6||
                curTask == 2||
                curTask == 3;
    }
    /**
     * Builds a custom-layout notification for the task and posts it under the task id, so each
     * call replaces the previous one for that task. Any exception is printed and swallowed so
     * notification problems never break the download callbacks.
     */
    private void notifyDownloadProgress(BaseDownloadTask task) {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CryptoUtil.decrypt( ""));

            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.ssdk_download_notification_layout);
            builder.setAutoCancel(false)
                    .setCustomContentView(contentView)
                    .setWhen(startTime)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setChannelId(CryptoUtil.decrypt( ""))
                    .setSmallIcon(android.R.drawable.stat_sys_download);

            // Speed is shown only for status 3; otherwise it reads 0.
            int speed = task.getStatus() == 3?task.getSpeed():0;
            long totalSize = task.getLargeFileTotalBytes();
            long downloadSize = task.getLargeFileSoFarBytes();
            int progress =(int) (totalSize>0&&downloadSize>0?downloadSize*100/totalSize:0);
            contentView.setTextViewText(R.id.sceneadsdk_download_notification_title,
                            String.format(context.getResources().getString(R.string.ssdk_download_notification_title),task.getTag()));

                    contentView.setImageViewBitmap(R.id.sceneadsdk_download_notification_app_icon,getCurAppIcon());
                    // The speed is multiplied by 1024 before convertStorage formats it.
                    contentView.setTextViewText(R.id.sceneadsdk_download_notification_speed,String.format(CryptoUtil.decrypt( ""), MediaFileUtils.convertStorage(speed*1024)));
                    contentView.setProgressBar(R.id.sceneadsdk_download_notification_progressbar,100, progress,false);
                    contentView.setTextViewText(R.id.sceneadsdk_download_notification_progress,String.format(CryptoUtil.decrypt( ""),MediaFileUtils.convertStorage(downloadSize),MediaFileUtils.convertStorage(totalSize)));

            Notification notification = builder.build();

            NotificationManager downloadNotificationManager = (NotificationManager) context.getSystemService(CryptoUtil.decrypt( ""));
            // From Android O a channel must exist before notify; recreating one with the same id
            // on each call does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //唯一的通知通道的ID
                String channelId = CryptoUtil.decrypt( "");
                //通知通道的名称
                String channelName = CryptoUtil.decrypt( "");
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
                mChannel.enableVibration(false);
                downloadNotificationManager.createNotificationChannel(mChannel);
            }
            // The task id doubles as notification id, matching cancelNotificationWithTask.
            int notificationId = task.getId();
            downloadNotificationManager.notify(notificationId, notification);
            com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNotify(downloadNotificationManager, notificationId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a download whose events reach every registered listener; the URL is tracked for
     * notifications only when requested. Calling it again for a URL adds that URL to trackedUrls
     * again.
     */
    public void download(String url, String tag,boolean isNeedDownloadNotification){
        checkAndCreateDownloadListener();
        FileDownloader.getImpl().create(url)
                .setPath(getDownloadPath(url))
                .setTag(tag)
                .setSyncCallback(true)
                .setListener(downloadListener)
                .start();

        if(isNeedDownloadNotification){
            synchronized (lock){
                trackedUrls.add(url);
            }

        }
    }
    /**
     * Empty URLs are ignored; the id is derived from the URL and its mapped path, so only tasks
     * started with that same path are paused.
     */
    public void pause(String url){
        if(TextUtils.isEmpty(url))return;
        FileDownloader.getImpl().pause(getDownloadId(url));
    }

    /**
     * Downloads to the same mapped path without notifications, installer hand-off or listener
     * calls, only logging. It retries up to three times, sends progress at most once per second,
     * and reports the end through finishListener.
     */
    public void preDownload(String url, String tag, final BaseDownloadTask.FinishListener finishListener){
        FileDownloader.getImpl().create(url)
                .setPath(getDownloadPath(url))
                .setTag(tag)
                .addHeader(CryptoUtil.decrypt( ""),CryptoUtil.decrypt( ""))
                .setSyncCallback(true)
                .setAutoRetryTimes(3)
                .setCallbackProgressMinInterval(1000)
                .addFinishListener(finishListener)
                .setListener(new FileDownloadSampleListener(){
                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Logger.logi(logTag,CryptoUtil.decrypt( "") + task.getTag()+CryptoUtil.decrypt( ""));
                    }


                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Logger.logi(logTag,CryptoUtil.decrypt( "") + task.getTag()+CryptoUtil.decrypt( ""));

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Logger.logi(logTag,CryptoUtil.decrypt( "") + task.getTag()+CryptoUtil.decrypt( ""));
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Logger.logi(logTag,CryptoUtil.decrypt( "") + task.getTag()+CryptoUtil.decrypt( "") + totalBytes +CryptoUtil.decrypt( "") + soFarBytes);

                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
                        Logger.logw(logTag,CryptoUtil.decrypt( "") + task.getTag()+CryptoUtil.decrypt( "") + retryingTimes+ CryptoUtil.decrypt( "") +Thread.currentThread());
                        // After the third retry the task gets tag key 999 set to true, which
                        // finish listeners can read from the task.
                        if(retryingTimes == 3){//重试三次后给任务打上标记
                            task.setTag(999,true);
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Logger.loge(logTag,CryptoUtil.decrypt( "") + task.getTag()+ CryptoUtil.decrypt( "") +e.getMessage());
                        Logger.logw(logTag,CryptoUtil.decrypt( "") + task.getTag()+ CryptoUtil.decrypt( ""));
                        // Errors also pass the task to finishListener directly, besides its
                        // registration through addFinishListener.
                        finishListener.over(task);
                    }

                })
                .start();
    }
    /**
     * Creates the list on first use and skips a listener already present, judged by equals, so
     * each gets each event once.
     */
    public void registerDownloadListener(DownloadListener listener){
        synchronized (lock){
            if(downloadListeners==null){
                downloadListeners = new ArrayList<>();
            }
            if(!downloadListeners.contains(listener)){
                downloadListeners.add(listener);
            }
        }

    }
    /**
     * Does nothing if no listener was ever registered; removal takes the lock so it cannot happen
     * while a callback is iterating.
     */
    public void unRegisterDownloadListener(DownloadListener listener){
        synchronized (lock){
            if(downloadListeners!=null){
                downloadListeners.remove(listener);
            }
        }
    }

}
