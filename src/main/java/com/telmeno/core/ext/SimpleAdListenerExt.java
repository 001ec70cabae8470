package com.telmeno.core.ext;

/**
 * An app's listener of an {@link AdWorkerExt}: override the events wanted, the others do nothing.
 */
public class SimpleAdListenerExt {

    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onRewardFinish() {
    }

    public void onVideoFinish() {
    }

    public void onSkippedVideo() {
    }
}
