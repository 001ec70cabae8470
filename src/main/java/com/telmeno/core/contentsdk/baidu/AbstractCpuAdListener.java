/*
 * Base adapter for the Baidu native CPU ad listener. It logs dislike clicks and video download
 * outcomes, and leaves onAdError and onAdLoaded empty, so subclasses override only the callbacks
 * they need.
 */
package com.telmeno.core.contentsdk.baidu;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.torreren.app.CryptoUtil;

import java.util.List;

public abstract class AbstractCpuAdListener implements NativeCPUManager.CPUAdListener {

    @Override
    public void onDisLikeAdClick(int i, String s) {
        // The dislike reason string is appended to the decrypted message before logging.
        ContentLogger.developD(CryptoUtil.decrypt(""),CryptoUtil.decrypt("")+s);
    }

    @Override
    public void onVideoDownloadFailed() {
        ContentLogger.developD(CryptoUtil.decrypt(""),CryptoUtil.decrypt(""));
    }

    @Override
    public void onVideoDownloadSuccess() {
        ContentLogger.developD(CryptoUtil.decrypt(""),CryptoUtil.decrypt(""));
    }

    @Override
    public void onAdError(String s, int i) {

    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {

    }
}
