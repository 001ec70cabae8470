/*
 * Hosts a content fragment from the novel SDK inside its own layout and reports how long it
 * stayed. The content fragment must be passed to setContentFragment before onCreate, where it is
 * placed into the layout and the start time is taken. The ContentConfig is read from the arguments
 * bundle. onDestroy sends the elapsed time, and the remaining overrides forward lifecycle and
 * visibility changes to the Sensors Data fragment tracking helper.
 */
package com.telmeno.core.contentsdk.xiaoman.novel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.torreren.app.CryptoUtil;

import java.io.Serializable;

import unnamed.EventTracker;

/**
 * 小满Fragment
 *
 */
public final class XiaomanFragment extends Fragment {
  private Fragment contentFragment;
  private ContentConfig contentConfig;
  /**
   * Stays 0 unless a content fragment was present at onCreate, and in that case onDestroy skips
   * the report.
   */
  private long startTime;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (contentFragment != null) {
      // commitAllowingStateLoss commits even after state was saved, at the cost that the change
      // may not survive a restore.
      getChildFragmentManager().beginTransaction()
        .replace(R.id.content_sdk_xiaoman_fragment_novel_layout, contentFragment)
        .commitAllowingStateLoss();
      startTime = System.currentTimeMillis();
    }
    Bundle bundle = getArguments();
    if (bundle != null) {
      Serializable obj = bundle.getSerializable(CryptoUtil.decrypt(""));
      if (obj instanceof ContentConfig) {
        // Left null if the argument is missing or of another type, and onDestroy then passes null
        // to config.
        contentConfig = (ContentConfig) obj;
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.content_sdk_xiaoman_fragment_novel, container, false);
  }

  public void setContentFragment(Fragment contentFragment) {
    this.contentFragment = contentFragment;
  }

  @Override
  public void onDestroy() {
    if (startTime > 0) {
      // Elapsed milliseconds since the child fragment was attached, for example 60000 after one
      // minute.
      EventTracker.newRequest(CryptoUtil.decrypt("")).config(contentConfig)
        .put(CryptoUtil.decrypt(""), System.currentTimeMillis() - startTime).request23();
    }
    super.onDestroy();
  }

  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  @SensorsDataInstrumented
  public void onPause() {
    super.onPause();
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onResume() {
    super.onResume();
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override
  @SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }
}
