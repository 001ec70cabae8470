package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

/**
 * 下载连接策略
 */
public class DownloadConnectionPolicy implements FileDownloadHelper.ConnectionCountAdapter {

    private static final long SIZE_1MB = 1024 * 1024;
    private static final long SIZE_5MB = 5 * SIZE_1MB;
    private static final long SIZE_50MB = 50 * SIZE_1MB;
    private static final long SIZE_100MB = 100 * SIZE_1MB;

    @Override
    public int determineConnectionCount(int downloadId, String url, String path, long totalBytes) {
        if (totalBytes < SIZE_1MB) {
            return 1;  // 小文件使用单连接
        } else if (totalBytes < SIZE_5MB) {
            return 2;  // 中小文件使用双连接
        } else if (totalBytes < SIZE_50MB) {
            return 3;  // 中等文件使用三连接
        } else if (totalBytes < SIZE_100MB) {
            return 4;  // 大文件使用四连接
        } else {
            return 5;  // 超大文件使用五连接
        }
    }

}
