/*
 * Forwards SDK video playback events to the host's VideoExpandListener, which is captured once at
 * construction. Start maps to onPlay, completion to onCompletion, pause to onPause, resume to
 * onContinue, and an error to onError. Each callback logs first and forwards only when a listener
 * was found.
 */
package com.telmeno.core.contentsdk.kuaishou;

import com.kwad.sdk.api.KsContentPage;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.torreren.app.CryptoUtil;

import unnamed.ContentDisplayConfig;
import unnamed.VideoExpandListener;

public class ContentVideoListener implements KsContentPage.VideoListener {

    private VideoExpandListener videoExpandListener;

    /**
     * A null config, or one that yields no expand listener, leaves the field null and reduces
     * every event to a log line.
     */
    public ContentVideoListener(ContentDisplayConfig config) {
        if (config != null) {
            videoExpandListener = config.getVideoExpandListener();
        }
    }

    @Override
    public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
        System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (videoExpandListener != null) {
            videoExpandListener.onPlay();
        }
        return;
    }

    @Override
    public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
        System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (videoExpandListener != null) {
            videoExpandListener.onCompletion();
        }
        return;
    }

    /**
     * The SDK's extra value passes through as the int argument and errorCode is turned into text,
     * so errorCode 7 arrives as "7"; the content item is not passed on.
     */
    @Override
    public void onVideoPlayError(KsContentPage.ContentItem contentItem, int extra, int errorCode) {
        System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (videoExpandListener != null) {
            videoExpandListener.onError(extra, String.valueOf(errorCode));
        }
        return;
    }

    @Override
    public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
        System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (videoExpandListener != null) {
            videoExpandListener.onPause();
        }
        return;
    }

    @Override
    public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
        System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (videoExpandListener != null) {
            videoExpandListener.onContinue();
        }
        return;
    }
}
