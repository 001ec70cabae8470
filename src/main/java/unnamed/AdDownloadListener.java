/*
 * Receives download callbacks from the ad SDK and hands the downloading file to the install
 * manager once per download run. The constructor copies placement, resource id, source type and ad
 * type from the loader into an InstallAppData record. The first progress callback stamps the file
 * name into that record and passes it to InstallAppManager.scan. The downloadInProgress flag stops
 * repeated progress callbacks from scanning again until a failure or finish clears it.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.installReminder.data.InstallAppData;
import com.torreren.app.CryptoUtil;

/**
 * 通用下载监听器 下载app时回调
 */
public class AdDownloadListener implements TTAppDownloadListener {
    /**
     * Stays null when the listener is built with a null loader, and then no scan is ever
     * requested.
     */
    private InstallAppData installData;
    /**
     * Set by the first progress callback and cleared by onDownloadFailed and onDownloadFinished,
     * so a retried or new download is scanned again.
     */
    private boolean downloadInProgress = false;

    public AdDownloadListener(AdLoader loader) {
        if (loader != null) {
            installData = new InstallAppData();
            installData.setAdPlacement(loader.getCyvoFenId());
            installData.setAdResourceId(loader.getPositionId());
            // The source type is left unset when the loader has no source.
            if (loader.getSource() != null) {
                installData.setAdSource(loader.getSource().getSourceType());
            }
            installData.setAdType(String.valueOf(loader.getAdType()));
        }
    }

    private void handleDownload(String url, String appName) {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1666250766091L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long start = System.currentTimeMillis();
        // Progress callbacks arrive many times while a download runs, and only the first one after
        // a reset gets past this check.
        if (!downloadInProgress) {
            downloadInProgress = true;
            handleDownload(fileName, appName);
            if (installData != null) {
                // The same record object is reused, so each new download overwrites the file path
                // before the scan.
                installData.setFilePath(fileName);
                InstallAppManager.getInstance().scan(installData);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1666250766091L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long start = System.currentTimeMillis();
        downloadInProgress = false;
        long end = System.currentTimeMillis();
        if (end - start > 1666250766091L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long start = System.currentTimeMillis();
        handleDownload(fileName, appName);
        downloadInProgress = false;
        long end = System.currentTimeMillis();
        if (end - start > 1666250766091L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1666250766091L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void onIdle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1666250766091L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long start = System.currentTimeMillis();
        // Only logs the installed file and app names; no state is changed here.
        Logger.loge(CryptoUtil.decrypt(""), fileName + CryptoUtil.decrypt("") + appName);
        long end = System.currentTimeMillis();
        if (end - start > 1666250766091L) {
            System.out.println(end - start + "");
        }
    }

}
