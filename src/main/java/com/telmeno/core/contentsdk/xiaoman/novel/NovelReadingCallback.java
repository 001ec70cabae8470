/*
 * Bridges the novel SDK's callbacks to the host app: login requests, page-load success, reading
 * progress and the SDK's requests for video and dialog ads. The host listener is optional, and
 * every use of it is null-checked. The fragment stored through setFragment only receives the login
 * user id. Each ad request builds a fresh AdWorker for contentConfig.adPosId. When the ad loads,
 * the fragment passed to that request is told first and then the ad is shown.
 */
package com.telmeno.core.contentsdk.xiaoman.novel;

import android.app.Activity;

import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.base.common.ad.CyvoFenRequest;
import com.telmeno.core.contentsdk.base.ContentAdType;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import iwangzha.com.novel.NovelAllFragment;
import iwangzha.com.novel.manager.NovelTxcCallback;

import unnamed.AdDetailListener;
import unnamed.AdListenerAdapter;
import unnamed.EventTracker;

/**
 * 小说回调：处理登录、阅读状态与广告展示
 */
public final class NovelReadingCallback extends NovelTxcCallback {
  /**
   * Stays null until setListener is called, and until then every host notification is silently
   * dropped.
   */
  private AdDetailListener listener;
  /**
   * Used only by goLogin. The ad methods use the fragment they are handed instead.
   */
  private NovelAllFragment fragment;

  private final ContentConfig contentConfig;
  /**
   * Makes the extra tracking request in onSuccess fire only on this instance's first success.
   */
  private boolean firstSuccess = true;

  public NovelReadingCallback(ContentConfig contentConfig) {
    this.contentConfig = contentConfig;
  }

  @Override
  public void goLogin() {
    if (listener == null) {
      return;
    }
    // The host supplies the user id. If no fragment was set, the id is fetched but never
    // delivered.
    String userId = listener.onLogin();
    if (fragment != null) {
      fragment.setUserId(userId);
    }
  }

  @Override
  public void onSuccess(Activity activity, String url) {
    if (listener != null) {
      listener.onLoaded();
    }
    // Every success sends this request, so the first success sends two requests in total and later
    // ones send one.
    EventTracker.newRequest(CryptoUtil.decrypt("")).config(contentConfig).request23();
    if (firstSuccess) {
      EventTracker.newRequest(CryptoUtil.decrypt("")).config(contentConfig).request23();
      firstSuccess = false;
    }
  }

  @Override
  public void readingNovel() {
    if (listener != null) {
      listener.onReading();
    }
  }

  @Override
  public void showAd(final NovelAllFragment fragment, final String videoKey, final String adKey) {
    // requireActivity throws if the fragment is no longer attached. A new worker per call gives
    // each request its own listener.
    final AdWorker adWorker = new AdWorker(fragment.requireActivity(), new CyvoFenRequest(contentConfig.adPosId));
    adWorker.setAdListener(new AdListenerAdapter() {
      @Override
      public void onAdClicked() {
        fragment.onVideoAdClick(videoKey);
      }

      @Override
      public void onAdFailed(String errorMessage) {
        if (listener != null) {
          listener.onAdFailed(ContentAdType.VIDEO, errorMessage);
        }
      }

      @Override
      public void onAdLoaded() {
        fragment.onVideoLoaded(videoKey);
        // Shown only after the fragment has been told which video key loaded.
        adWorker.show(fragment.requireActivity());
      }

      @Override
      public void onAdClosed() {
        fragment.onVideoAdClose(videoKey, adKey);
      }

      @Override
      public void onAdShowFailed() {
        // The fragment hears the show outcome before the host listener: false here, true in
        // onAdShowed.
        fragment.accessAdCallback(videoKey, adKey, false);
        if (listener != null) {
          listener.onAdShowFailed(ContentAdType.VIDEO);
        }
      }

      @Override
      public void onAdShowed() {
        fragment.accessAdCallback(videoKey, adKey, true);
        if (listener != null) {
          listener.onAdShow(ContentAdType.VIDEO);
        }
      }
    });
    // The listener is attached before loading starts, so load callbacks reach it.
    adWorker.load();
  }

  @Override
  public void showDialogAd(final NovelAllFragment fragment, final String key) {
    // Follows the same pattern as showAd but uses a single key. It has no close handling and does
    // not pass the show outcome to the fragment.
    final AdWorker adWorker = new AdWorker(fragment.requireActivity(), new CyvoFenRequest(contentConfig.adPosId));
    adWorker.setAdListener(new AdListenerAdapter() {
      @Override
      public void onAdClicked() {
        fragment.onOtherDialogClick(key);
      }

      @Override
      public void onAdFailed(String errorMessage) {
        if (listener != null) {
          listener.onAdFailed(ContentAdType.INTERACTION, errorMessage);
        }
      }

      @Override
      public void onAdLoaded() {
        fragment.onOtherDialogLoaded(key);
        adWorker.show(fragment.requireActivity());
      }

      @Override
      public void onAdShowFailed() {
        if (listener != null) {
          listener.onAdShowFailed(ContentAdType.INTERACTION);
        }
      }

      @Override
      public void onAdShowed() {
        if (listener != null) {
          listener.onAdShow(ContentAdType.INTERACTION);
        }
      }
    });
    adWorker.load();
  }

  public void setListener(AdDetailListener listener) {
    this.listener = listener;
  }

  public void setFragment(NovelAllFragment fragment) {
    this.fragment = fragment;
  }
}
