/*
 * Drives one reward-video ad from an AdWorker and reports its lifecycle to a CampaignFragment,
 * tagging each event with the request id set by parseRequestId. The constructor creates the worker
 * for a space id and registers this object as its listener, so the overridden callbacks below
 * receive its load, show, click, skip and close events. With autoLoad, the ad is preloaded at
 * construction and again after each close, and show either plays it, reports a failure and
 * reloads, or queues the show. Without autoLoad, show queues the request and loads on demand. The
 * loaded, failed and showPending flags tie show to these callbacks.
 */
package com.telmeno.core.contentsdk.xiaoman.scene;

import android.app.Activity;

import com.bx.xmsdk.CampaignFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telmeno.core.adcore.ad.data.AdInfo;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.common.ad.CyvoFenRequest;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.torreren.app.CryptoUtil;

import unnamed.AdListenerAdapter;

public final class RewardVideoScene extends AdListenerAdapter {
    private final boolean autoLoad;
    private AdWorker worker;
    private CampaignFragment fragment;
    private Activity activity;
    /**
     * Set by onAdFailed and cleared by loadAd; it lets show in autoLoad mode react to a failed
     * preload.
     */
    private boolean failed;
    /**
     * Set by onAdLoaded and cleared by loadAd; in autoLoad mode show plays the ad only when this
     * is true.
     */
    private boolean loaded;
    /**
     * Null until parseRequestId runs; every fragment report passes whatever value this holds at
     * that moment.
     */
    private String requestId;
    /**
     * Marks a show request waiting for onAdLoaded, which plays the ad and clears this flag if an
     * activity is held.
     */
    private boolean showPending;

    public RewardVideoScene(String spaceId, CampaignFragment fragment) {
        this(spaceId, fragment, true);
    }

    /**
     * A JSON object is read as XiaomanParam and its requestId is kept, which is null if the field
     * is missing. Text that Gson rejects as malformed is stored as the id itself.
     */
    public void parseRequestId(String obj) {
        long startTime = System.currentTimeMillis();
        XiaomanParam param = null;
        try {
            param = new Gson().fromJson(obj, XiaomanParam.class);
        } catch (JsonSyntaxException e) {
            // not JSON: the text itself is the request id
        }
        String parsedId = param != null ? param.requestId : obj;
        requestId = parsedId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "");
        }
    }

    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // After release the worker is null, and this returns without loading.
        if (worker == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666250767411L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        else {
            // Clearing both flags before loading stops show from acting on the result of an
            // earlier load.
            loaded = false;
            failed = false;
            worker.load();
            String mainTag = CryptoUtil.decrypt("");
            String msg = CryptoUtil.decrypt("");
            ContentLogger.developD(mainTag, msg);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666250767411L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Destroys the worker and drops the activity and fragment, so later callbacks reach no
     * fragment, and loadAd, show and isRewardVideo stop touching a worker.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        if (worker != null) {
            worker.destroy();
            worker = null;
        }
        activity = null;
        fragment = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        String tag = CryptoUtil.decrypt("");
        String msg = CryptoUtil.decrypt("");
        ContentLogger.d(tag , msg);
        if (fragment != null) {
            fragment.setVideoClickComplete(requestId);
            ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        String tag = CryptoUtil.decrypt("");
        String msg = CryptoUtil.decrypt("");
        ContentLogger.d(tag , msg);
        if (fragment != null) {
            fragment.setVideoClose(requestId);
            ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
            // For reward videos the skip is reported here on close, while onSkippedVideo reports
            // it only for other ad types, so each type has one skip path.
            if (isRewardVideo()) {
                fragment.setVideoSkip(requestId);
                ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
            }
        }
        if (autoLoad) {
            loadAd();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onAdFailed(String msg) {
        long startTime = System.currentTimeMillis();
        String logMsg = CryptoUtil.decrypt("") + msg;
        String tag = CryptoUtil.decrypt("");
        ContentLogger.d(tag, logMsg);
        if (fragment != null) {
            // This callback brings no error code, so -1 is sent with the message.
            fragment.setVideoError(requestId, -1, msg);
            ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        }
        // Marks the failure so that a later show in autoLoad mode reports it and starts a new
        // load.
        failed = true;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        String mainTag = CryptoUtil.decrypt("");
        String msg = CryptoUtil.decrypt("");
        ContentLogger.d(mainTag, msg);
        // In autoLoad mode the load is reported by show when the ad is played, not here.
        if ((fragment != null) && (!autoLoad)) {
            fragment.setVideoLoad(requestId);
            ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        }

        loaded = true;
        // A queued show plays only if show supplied an activity and the worker still exists;
        // otherwise the ad stays loaded for the next show call.
        if (showPending && worker != null && activity != null) {
            worker.show(activity);
            showPending = false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onAdShowFailed() {
        long startTime = System.currentTimeMillis();
        String mainTag = CryptoUtil.decrypt("");
        String msg = CryptoUtil.decrypt("");
        ContentLogger.d(mainTag, msg);
        if (fragment != null) {
            fragment.setVideoError(requestId, -1, CryptoUtil.decrypt(""));
            msg = CryptoUtil.decrypt("");
            String msg2 = CryptoUtil.decrypt("");
            ContentLogger.developD(msg, msg2);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onAdShowed() {
        long startTime = System.currentTimeMillis();
        String mainTag = CryptoUtil.decrypt("");
        String msg = CryptoUtil.decrypt("");
        ContentLogger.d(mainTag, msg);
        if (fragment != null) {
            fragment.setVideoExposeComplete(requestId);
            ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        String mainTag = CryptoUtil.decrypt("");
        String msg = CryptoUtil.decrypt("");
        ContentLogger.d(mainTag, msg);
        // Skips of reward videos are reported by onAdClosed instead.
        if (!isRewardVideo() && fragment != null) {
            fragment.setVideoSkip(requestId);
            ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The fragment may be null, in which case the callbacks only log. The worker is built with the
     * application context from AdConfigHolder and gets this object as its listener before the
     * optional first load.
     */
    public RewardVideoScene(String spaceId, CampaignFragment fragment, boolean autoLoad) {
        this.fragment = fragment;
        this.autoLoad = autoLoad;
        worker = new AdWorker(
                AdConfigHolder.getApplication(),
                new CyvoFenRequest(spaceId));
        worker.setAdListener(this);
        if (autoLoad) {
            loadAd();
        }
    }

    /**
     * Returns false when the worker is released or has no ad info yet, so close and skip handling
     * then treat the ad as a non-reward type.
     */
    private boolean isRewardVideo() {
        long startTime = System.currentTimeMillis();
        AdInfo adInfo = worker == null ? null : worker.getAdInfo();
        boolean b = adInfo != null && adInfo.getAdSourceType() == AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "");
        }
        return b;
    }

    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.activity = activity;
        // With autoLoad, a finished preload is reported and played at once. A failed one is
        // reported through onAdFailed and a reload starts, but this branch does not set
        // showPending. Otherwise the show is queued for onAdLoaded.
        if (autoLoad) {
            if (worker != null && loaded) {
                if (fragment != null) {
                    fragment.setVideoLoad(requestId);
                    String msg = CryptoUtil.decrypt("");
                    String msg2 = CryptoUtil.decrypt("");
                    ContentLogger.developD(msg, msg2);
                }
                worker.show(activity);
                showPending = false;
            } else if (worker != null && failed) {
                onAdFailed(CryptoUtil.decrypt(""));
                loadAd();
            } else {
                showPending = true;
            }
        } else {
            // Without autoLoad, each call queues the show and starts a load directly, without
            // resetting loaded or failed as loadAd does.
            showPending = true;
            if (worker != null) {
                worker.load();
            }
            String msg = CryptoUtil.decrypt("");
            String msg2 = CryptoUtil.decrypt("");
            ContentLogger.developD(msg, msg2);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo info) {
        long startTime = System.currentTimeMillis();
        String logMsg = CryptoUtil.decrypt("") + info.getMessage();
        String mainTag = CryptoUtil.decrypt("");
        ContentLogger.d(mainTag, logMsg);
        if (fragment != null) {
            // Unlike the no-argument form, this sends the SDK's own error code and message to the
            // fragment.
            fragment.setVideoError(requestId, info.getCode(), info.getMessage());
            mainTag = CryptoUtil.decrypt("");
            String msg = CryptoUtil.decrypt("");
            ContentLogger.developD(mainTag, msg);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767411L) {
            System.out.println(elapsed + "");
        }
    }
}
