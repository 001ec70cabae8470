/*
 * Manages FileDownloader tasks that save files under the app cache directory, using two shared
 * static lists. startDownload builds a task for a URL, registers it in runningTasks, sets its
 * path, retries and callbacks, then starts it. pauseAll pauses the tasks that are still running
 * and records each one's URL, bare file name and first finish listener in pausedTasks. resumeAll
 * restarts each recorded entry through startDownload. These list-touching methods are static
 * synchronized, so they share the class lock. File names come from an MD5 of the URL plus the
 * URL's trailing extension.
 */
package unnamed;

import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.u372;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.encode.EncodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DownloadTaskManager {


    /**
     * Entries leave this list only when pauseAll clears it all at once, so tasks that already
     * finished stay listed until the next pause.
     */
    private static final List<BaseDownloadTask> runningTasks = new ArrayList<>();
    private static final List<PausedTask> pausedTasks = new ArrayList<>();

    private static final String dirName = com.torreren.app.CryptoUtil.decrypt("");
    private static final String fileNameKey = com.torreren.app.CryptoUtil.decrypt("");

    static String getDownloadDir() {
        long elapsedRealtime = System.currentTimeMillis();
        String str = getCacheDir2() + File.separator + fileNameKey;
        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime > 1666250771631L) {
            System.out.println(elapsedRealtime + "");
        }
        return str;
    }

    /**
     * Only tasks still running are paused and recorded. Finished or failed ones are dropped when
     * the list is cleared.
     */
    static synchronized void pauseAll() {
        long elapsedRealtime = System.currentTimeMillis();

        Iterator<BaseDownloadTask> it = runningTasks.iterator();
        while (it.hasNext()) {
            BaseDownloadTask task = it.next();
            if (task.isRunning()) {
                task.pause();

                PausedTask pausedTask = new PausedTask();
                pausedTask.url = task.getUrl();
                // Only the file name is kept, because startDownload rebuilds the full path through
                // getFilePath on resume.
                pausedTask.path = new File(task.getPath()).getName();

                // getFinishListenerList exists on DownloadTask, not on the BaseDownloadTask
                // interface, so other task types resume with no listener.
                if(task instanceof DownloadTask) {
                    DownloadTask downloadTask = (DownloadTask)task;
                    if(downloadTask.getFinishListenerList() != null && downloadTask.getFinishListenerList().size() > 0) {
                        // Only the first finish listener survives a pause. startDownload adds
                        // exactly one wrapper listener per task, so that wrapper is the one kept.
                        pausedTask.listener = (BaseDownloadTask.FinishListener) downloadTask.getFinishListenerList().get(0);
                    }
                }

                pausedTasks.add(pausedTask);
            }
        }
        // Clearing after the loop, rather than calling it.remove(), empties the list in one step
        // once every running task is recorded.
        runningTasks.clear();

        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime > 1666250771631L) {
            System.out.println(elapsedRealtime + "");
        }

    }

    /**
     * The path is the download directory, a separator, then fileName. A null fileName becomes the
     * literal text "null" through string concatenation.
     */
    static String getFilePath(String fileName) {
        long elapsedRealtime = System.currentTimeMillis();
        String fileDir = getDownloadDir();
        String str = fileDir + File.separator + fileName;
        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime > 1666250771631L) {
            System.out.println(elapsedRealtime + "");
        }
        return str;
    }

    static String getFilePathForUrl(String url) {
        long elapsedRealtime = System.currentTimeMillis();
        String str = getFilePath(buildFileName(url));
        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime > 1666250771631L) {
            System.out.println(elapsedRealtime + "");
        }
        return str;
    }

    static String getCacheDir2() {
        long elapsedRealtime = System.currentTimeMillis();
        String str = AdConfigHolder.getApplication().getCacheDir().getAbsolutePath();
        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime > 1666250771631L) {
            System.out.println(elapsedRealtime + "");
        }
        return str;
    }

    /**
     * Returns null for a null or empty url. Otherwise the name is the URL's MD5 followed by the
     * tail of the URL from the last occurrence of the marker string, marker included.
     */
    static String buildFileName(String url) {
        long elapsedRealtime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url)) {
            // If the marker does not occur, lastIndexOf returns -1 and substring(-1) throws
            // StringIndexOutOfBoundsException.
            String extension = url.substring(url.lastIndexOf(com.torreren.app.CryptoUtil.decrypt("")));
            String str = EncodeUtils.getMD5(url) + extension;
            elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
            if (elapsedRealtime > 1666250771631L) {
                System.out.println(elapsedRealtime + "");
            }
            return str;
        }
        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime > 1666250771631L) {
            System.out.println(elapsedRealtime + "");
        }
        return null;
    }

    /**
     * The task is added to runningTasks before it is configured and started, so a concurrent
     * pauseAll, which would need this lock, always sees it.
     */
    static synchronized void startDownload(String url, String fileName, final BaseDownloadTask.FinishListener listener) {
        long elapsedRealtime = System.currentTimeMillis();
        BaseDownloadTask t = FileDownloader.getImpl().create(url);
        runningTasks.add(t);
        // With sync callbacks, FileDownloader calls the listeners on its own download thread
        // instead of posting them to the main thread. The URL is the tag, so every log line names
        // the download. A failed task is retried up to 3 times, and progress callbacks come at
        // most once per 1000 ms.
        t.setPath(getFilePath(fileName))
                .setTag(url)
                .setSyncCallback(true)
                .setAutoRetryTimes(3)
                .setCallbackProgressMinInterval(1000)
                .addFinishListener(task -> {
                    long finishElapsed = System.currentTimeMillis();
                    // The caller's listener may be null. The wrapper still gets registered, so
                    // pauseAll always finds a listener to carry over.
                    if (listener != null) {
                        listener.over(task);
                    }
                    finishElapsed = System.currentTimeMillis() - finishElapsed;
                    if (finishElapsed > 1666250771631L) {
                        System.out.println(finishElapsed + "");
                    }
                })
                .setListener(new u372() {
                    @Override
                    protected void Ꮅ(BaseDownloadTask task) {
                        long elapsedRealtime = System.currentTimeMillis();
                        Logger.logi(com.torreren.app.CryptoUtil.decrypt(""), com.torreren.app.CryptoUtil.decrypt("") + task.getTag() + com.torreren.app.CryptoUtil.decrypt(""));
                        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
                        if (elapsedRealtime > 1666250771630L) {
                            System.out.println(elapsedRealtime + "");
                        }
                    }

                    @Override
                    protected void ᖲ(BaseDownloadTask task) {
                        long elapsedRealtime = System.currentTimeMillis();
                        Logger.logi(com.torreren.app.CryptoUtil.decrypt(""), com.torreren.app.CryptoUtil.decrypt("") + task.getTag() + com.torreren.app.CryptoUtil.decrypt(""));
                        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
                        if (elapsedRealtime > 1666250771630L) {
                            System.out.println(elapsedRealtime + "");
                        }
                    }

                    @Override
                    protected void ע(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        long elapsedRealtime = System.currentTimeMillis();
                        Logger.logi(com.torreren.app.CryptoUtil.decrypt(""), com.torreren.app.CryptoUtil.decrypt("") + task.getTag() + com.torreren.app.CryptoUtil.decrypt(""));
                        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
                        if (elapsedRealtime > 1666250771630L) {
                            System.out.println(elapsedRealtime + "");
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        long elapsedRealtime = System.currentTimeMillis();
                        Logger.loge(com.torreren.app.CryptoUtil.decrypt(""), com.torreren.app.CryptoUtil.decrypt("") + task.getTag() + com.torreren.app.CryptoUtil.decrypt("") + e.getMessage());
                        Logger.logw(com.torreren.app.CryptoUtil.decrypt(""), com.torreren.app.CryptoUtil.decrypt("") + task.getTag() + com.torreren.app.CryptoUtil.decrypt(""));
                        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
                        if (elapsedRealtime > 1666250771630L) {
                            System.out.println(elapsedRealtime + "");
                        }
                    }

                    @Override
                    protected void 䈽(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        long elapsedRealtime = System.currentTimeMillis();
                        Logger.logi(com.torreren.app.CryptoUtil.decrypt(""), com.torreren.app.CryptoUtil.decrypt("") + task.getTag() + com.torreren.app.CryptoUtil.decrypt("") + totalBytes + com.torreren.app.CryptoUtil.decrypt("") + soFarBytes);
                        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
                        if (elapsedRealtime > 1666250771630L) {
                            System.out.println(elapsedRealtime + "");
                        }
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                        long elapsedRealtime = System.currentTimeMillis();
                        Logger.logw(com.torreren.app.CryptoUtil.decrypt(""), com.torreren.app.CryptoUtil.decrypt("") + task.getTag() + com.torreren.app.CryptoUtil.decrypt("") + retryingTimes + com.torreren.app.CryptoUtil.decrypt("") + Thread.currentThread());
                        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
                        if (elapsedRealtime > 1666250771630L) {
                            System.out.println(elapsedRealtime + "");
                        }
                    }
                });

        t.start();

        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime > 1666250771631L) {
            System.out.println(elapsedRealtime + "");
        }
    }


    /**
     * startDownload is also synchronized. The lock is reentrant, so calling it while already
     * holding the class lock does not block.
     */
    static synchronized void resumeAll() {
        long elapsedRealtime = System.currentTimeMillis();
        Iterator<PausedTask> it = pausedTasks.iterator();
        while (it.hasNext()) {
            PausedTask pausedTask = it.next();
            BaseDownloadTask.FinishListener listener = pausedTask.listener;

            Logger.logi(null, com.torreren.app.CryptoUtil.decrypt("") + pausedTask.url + com.torreren.app.CryptoUtil.decrypt("") + pausedTask.path);

            // Each resumed entry is re-added to runningTasks with its saved listener.
            // startDownload never touches pausedTasks, so this iteration is not modified
            // underneath.
            startDownload(pausedTask.url, pausedTask.path, listener);
        }
        // Cleared only after every entry is restarted, so a second resumeAll does not start the
        // same downloads again.
        pausedTasks.clear();
        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime > 1666250771631L) {
            System.out.println(elapsedRealtime + "");
        }
    }


    /**
     * url is the download source, path is only the file name, and listener is the first finish
     * listener of the paused task, or null.
     */
    private static final class PausedTask {
        private String url;
        private String path;
        private BaseDownloadTask.FinishListener listener;
    }

}
