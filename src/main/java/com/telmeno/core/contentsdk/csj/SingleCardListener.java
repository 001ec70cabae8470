/*
 * Handles the content SDK's single-video-card callbacks by forwarding almost all of them to a
 * private DrawListener built from the same ContentDisplayConfig. Single-card events therefore
 * reach the same ClickListener and VideoExpandListener, through the same mapping and null checks
 * as the draw feed. The two card-only callbacks, onDPClick and onDPClientShow, are handled here
 * and only logged. Every method is wrapped in the same elapsed-time check.
 */
package com.telmeno.core.contentsdk.csj;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPVideoSingleCardListener;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.torreren.app.CryptoUtil;

import java.util.List;
import java.util.Map;

import unnamed.ContentDisplayConfig;

public class SingleCardListener extends IDPVideoSingleCardListener {

    /**
     * Created in the constructor and owned by this instance, so each SingleCardListener has its
     * own delegate holding the listeners read from its config.
     */
    private final DrawListener drawListener;

    public SingleCardListener(ContentDisplayConfig config) {
        drawListener = new DrawListener(config);
    }

    @Override
    public void onDPClickAuthorName(Map<String, Object> data) {
        // The delegate runs its own timing wrapper as well, so the elapsed value here includes the
        // inner measurement and logging.
        long startTime = System.currentTimeMillis();
        drawListener.onDPClickAuthorName(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPClickAvatar(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        // Ends in ClickListener.onClickAuthorPortrait when a click listener is configured.
        drawListener.onDPClickAvatar(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPClickComment(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        drawListener.onDPClickComment(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPClickLike(boolean isLike, Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        // isLike reaches ClickListener.onClickLike unchanged through the delegate.
        drawListener.onDPClickLike(isLike, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPClick(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        // Card clicks have no DrawListener counterpart; they are logged here and not forwarded to
        // ClickListener.
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPClientShow(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        // Card display events are likewise only logged and never reach the host.
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPClose() {
        long startTime = System.currentTimeMillis();
        // Becomes VideoExpandListener.onPageClose in the delegate when that listener is set.
        drawListener.onDPClose();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPPageChange(int position, Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        // The delegate only logs page changes, so nothing reaches the host from here.
        drawListener.onDPPageChange(position, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPRefreshFinish() {
        long startTime = System.currentTimeMillis();
        // Refresh, report, request-start and request-success callbacks all pass to delegate
        // methods that only log.
        drawListener.onDPRefreshFinish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPReportResult(boolean isSuccess, Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        drawListener.onDPReportResult(isSuccess, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPRequestFail(int code, String message, @Nullable Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        // The delegate forwards code and message to VideoExpandListener.onError; data, which may
        // be null, is not passed on.
        drawListener.onDPRequestFail(code, message, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPRequestStart(@Nullable Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        drawListener.onDPRequestStart(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPRequestSuccess(List<Map<String, Object>> dataList) {
        long startTime = System.currentTimeMillis();
        drawListener.onDPRequestSuccess(dataList);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPVideoCompletion(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        // Playback callbacks map through the delegate to onCompletion, onContinue, onPause and
        // onPlay; video over is only logged.
        drawListener.onDPVideoCompletion(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPVideoContinue(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        drawListener.onDPVideoContinue(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPVideoOver(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        // Delegated only for logging; VideoExpandListener gets no call for video over.
        drawListener.onDPVideoOver(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPVideoPause(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        // Reaches VideoExpandListener.onPause through the delegate when that listener is set.
        drawListener.onDPVideoPause(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPVideoPlay(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        // Reaches VideoExpandListener.onPlay through the delegate when that listener is set.
        drawListener.onDPVideoPlay(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }
}
