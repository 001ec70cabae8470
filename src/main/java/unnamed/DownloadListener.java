/*
 * Callbacks a download reports through, each keyed by the URL being downloaded: start, progress,
 * pause, success and failure.
 */
package unnamed;

public interface DownloadListener {

    /**
     * 开始下载
     */
    void onDownloadStart(String url);

    /**
     * The total is a long while progress is an int.
     */
    void onDownloadProgressUpdate(String url, int progress, long total);

    /**
     * 暂停下载
     */
    void onPause(String url);

    /**
     * 下载完成
     */
    void onDownloadSuccess(String url);

    /**
     * 下载失败
     */
    void onDownloadFailed(String url);
}
