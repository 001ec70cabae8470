/*
 * Measures how long the content SDK's news-detail and draw-play activities stay alive and reports
 * each lifetime as an event. As an activity lifecycle callback, onActivityCreated stores a
 * creation timestamp keyed by class name, and onActivityDestroyed reads it back, computes the
 * duration and sends it through EventTracker with the static config set by setConfig. All other
 * lifecycle hooks change no state. Every method is wrapped in the same elapsed-time check.
 */
package com.telmeno.core.contentsdk.csj;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.act.DPNewsDetailActivity;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.EventTracker;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so one config is shared by every tracker instance. It holds null until setConfig
     * runs, and each destroy report uses whatever value is current at that moment.
     */
    private static ContentConfig config;

    /**
     * Creation times in epoch milliseconds, keyed by activity class name. A second creation of the
     * same class overwrites the earlier time, and an entry stays in place after its activity is
     * destroyed.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    public static void setConfig(ContentConfig config) {
        // Same timing wrapper as every method in this class: the body is timed, and elapsed is
        // printed only when it exceeds the fixed threshold.
        long startTime = System.currentTimeMillis();
        ActivityTracker.config = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // Only these two activity classes are timed; any other activity passes through here and in
        // onActivityDestroyed without effect.
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            activityStartTimes.put(activity.getClass().getName(), System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * From started through save-state, the callbacks run only the timing wrapper and touch neither
     * the map nor the config.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        // Uses the same class filter as onActivityCreated, so only activities whose creation could
        // have been recorded are reported.
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            Long createdAt = activityStartTimes.get(activity.getClass().getName());
            // With no stored creation time the start becomes 0, so duration equals the whole
            // current epoch time in milliseconds rather than the activity's lifetime.
            if (createdAt == null) {
                createdAt = 0L;
            }
            long duration = System.currentTimeMillis() - createdAt;
            // The event name and field key both come from CryptoUtil.decrypt; the duration is
            // boxed as a Long and sent together with the shared static config through request23.
            EventTracker.newRequest(CryptoUtil.decrypt(""))
                    .config(config)
                    .put(CryptoUtil.decrypt(""), Long.valueOf(duration))
                    .request23();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771297L){
            System.out.println(elapsed+"");
        }
    }
}
