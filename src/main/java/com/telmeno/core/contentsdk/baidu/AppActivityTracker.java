/*
 * Measures how long the ad SDK's AppActivity stays alive and reports that time through
 * EventTracker. As activity lifecycle callbacks, it stamps the clock when an AppActivity is
 * created. When one is destroyed, it sends the elapsed milliseconds along with the static config.
 * BaiduContentItem.onClick calls setConfig on each click, so each report carries the config of the
 * most recently clicked item.
 */
package com.telmeno.core.contentsdk.baidu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.EventTracker;

public final class AppActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Start times are keyed by the AppActivity class name, not by instance, so every AppActivity
     * shares one entry and a later create overwrites an earlier start.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();
    /**
     * Static, so one value is shared by all tracker instances; it stays null until setConfig is
     * first called.
     */
    private static ContentConfig config;

    public static void setConfig(ContentConfig config) {
        long startMillis = System.currentTimeMillis();
        AppActivityTracker.config = config;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767611L) {
            System.out.println(elapsedMillis + "");
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        long startMillis = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767611L) {
            System.out.println(elapsedMillis + "");
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            Long startTime = activityStartTimes.get(AppActivity.class.getName());
            // With no recorded start the subtraction uses 0, so spentTime becomes the full current
            // epoch time in milliseconds rather than a duration.
            long spentTime = System.currentTimeMillis() - (startTime != null ? startTime : 0);
            // Sends the duration under a key from CryptoUtil.decrypt, tagged with whatever config
            // the last click stored.
            EventTracker.newRequest(CryptoUtil.decrypt("")).config(config).put(CryptoUtil.decrypt(""), spentTime).request23();
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767611L) {
            System.out.println(elapsedMillis + "");
        }
    }

    /**
     * The paused, resumed, save-state, started and stopped callbacks record nothing; only create
     * and destroy touch the start-time map.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767611L) {
            System.out.println(elapsedMillis + "");
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767611L) {
            System.out.println(elapsedMillis + "");
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767611L) {
            System.out.println(elapsedMillis + "");
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767611L) {
            System.out.println(elapsedMillis + "");
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767611L) {
            System.out.println(elapsedMillis + "");
        }
    }
}
