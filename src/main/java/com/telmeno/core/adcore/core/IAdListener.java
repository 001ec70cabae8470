package com.telmeno.core.adcore.core;

/**
 * What an ad reports while it loads and shows: each loader reports to the worker through it, and the worker to its
 * caller.
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosed();

    void onRewardFinish();

    void onVideoFinish();

    void onSkippedVideo();

    void onStimulateSuccess();
}
