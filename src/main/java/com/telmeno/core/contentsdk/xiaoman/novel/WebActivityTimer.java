/*
 * Measures how long the novel SDK's WebActivity lives and reports it when the activity is
 * destroyed. It must be registered as lifecycle callbacks, which XiaomanModule does, and given a
 * ContentConfig through the static setConfig. Creation records a start time and destruction sends
 * the elapsed milliseconds. The other lifecycle hooks do nothing.
 */
package com.telmeno.core.contentsdk.xiaoman.novel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import iwangzha.com.novel.activity.WebActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.EventTracker;

/**
 * 每次WebActivity关闭时上传阅读时长
 *
 */
public final class WebActivityTimer implements Application.ActivityLifecycleCallbacks {
  /**
   * Static, so every registered instance reports with whatever config was set last.
   */
  private static ContentConfig config;

  public static void setConfig(ContentConfig config) {
    WebActivityTimer.config = config;
  }

  /**
   * Keyed by class name, so all WebActivity instances share one entry, and a later creation
   * replaces the earlier start time.
   */
  private final Map<String, Long> activityStartTimes = new HashMap<>();

  @Override
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    if (activity instanceof WebActivity) {
      activityStartTimes.put(WebActivity.class.getName(), System.currentTimeMillis());
    }
  }

  @Override
  public void onActivityStarted(@NonNull Activity activity) {

  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {

  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {

  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {
    if (activity instanceof WebActivity) {
      Long startTime = activityStartTimes.get(WebActivity.class.getName());
      if (startTime == null) {
        startTime = 0L;
      }
      // Elapsed milliseconds. For example, created at 10000 and destroyed at 25000 gives 15000.
      long duration = System.currentTimeMillis() - startTime;
      EventTracker.newRequest(CryptoUtil.decrypt("")).config(config)
        .put(CryptoUtil.decrypt(""), duration).request23();
    }
  }
}
