/*
 * Adapts the content SDK's draw-feed callbacks to the host's listeners, which are taken from a
 * ContentDisplayConfig at construction. Each callback first logs through ContentLogger. Click
 * events are then forwarded to ClickListener, and close, error and playback events to
 * VideoExpandListener, each behind a null check. Page change, refresh finish, report result,
 * request start and success, and video over are only logged. SingleCardListener reuses this class
 * by delegation.
 */
package com.telmeno.core.contentsdk.csj;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPDrawListener;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.torreren.app.CryptoUtil;

import java.util.List;
import java.util.Map;

import unnamed.ClickListener;
import unnamed.ContentDisplayConfig;
import unnamed.VideoExpandListener;

public final class DrawListener extends IDPDrawListener {

    /**
     * Target for close, request-error and playback events; when null, those events are only
     * logged.
     */
    private final VideoExpandListener videoExpandListener;
    /**
     * Target for author-name, avatar, comment and like clicks; checked for null the same way
     * before each call.
     */
    private final ClickListener clickListener;

    /**
     * Both listeners are read once here, and every callback below uses these captured references.
     */
    public DrawListener(ContentDisplayConfig config) {
        videoExpandListener = config.getVideoExpandListener();
        clickListener = config.getClickListener();
    }

    @Override
    public void onDPClickAuthorName(Map<String, Object> data) {
        // Timing wrapper shared by every callback: elapsed is printed only above the fixed
        // threshold.
        long startTime = System.currentTimeMillis();
        // Each callback logs through ContentLogger.developD with two decrypted strings before any
        // forwarding; the SDK's data map is never passed on to ClickListener.
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (clickListener != null) {
            clickListener.onClickAuthorName();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPClickAvatar(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (clickListener != null) {
            // Avatar clicks are mapped to onClickAuthorPortrait.
            clickListener.onClickAuthorPortrait();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPClickComment(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (clickListener != null) {
            clickListener.onClickComment();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPClickLike(boolean isLike, Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (clickListener != null) {
            // isLike is passed through unchanged, so the host learns whether the click liked or
            // unliked.
            clickListener.onClickLike(isLike);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPClose() {
        long startTime = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (videoExpandListener != null) {
            // Closing the draw page is reported to the host as a page close.
            videoExpandListener.onPageClose();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPPageChange(int position, Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        // Page changes are only logged; neither position nor data reaches the host listeners.
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPRefreshFinish() {
        long startTime = System.currentTimeMillis();
        // Refresh completion is only logged.
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPReportResult(boolean isSuccess, Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        // The report outcome isSuccess is logged but not forwarded.
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPRequestFail(int code, String message, @Nullable Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (videoExpandListener != null) {
            // Only code and message are forwarded; the optional data map, which may be null, is
            // dropped.
            videoExpandListener.onError(code, message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPRequestStart(@Nullable Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        // Request start and request success are only logged, so the host sees no loading progress,
        // only failures.
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPRequestSuccess(List<Map<String, Object>> dataList) {
        long startTime = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPVideoCompletion(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (videoExpandListener != null) {
            // Playback end maps to onCompletion, while onDPVideoOver below is only logged.
            videoExpandListener.onCompletion();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPVideoContinue(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (videoExpandListener != null) {
            // Resumed playback maps to onContinue.
            videoExpandListener.onContinue();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPVideoOver(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPVideoPause(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (videoExpandListener != null) {
            // Pause maps to onPause.
            videoExpandListener.onPause();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDPVideoPlay(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (videoExpandListener != null) {
            // Play start maps to onPlay.
            videoExpandListener.onPlay();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771290L){
            System.out.println(elapsed+"");
        }
    }
}
