/*
 * Finds the one required child of the common webview fragment layout and wraps it together with
 * the root; inflate builds the layout and then binds it.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torreren.business.R;

public final class ModuleBusinessFragmentCommonWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  private ModuleBusinessFragmentCommonWebviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragment) {
    this.rootView = rootView;
    this.flFragment = flFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBusinessFragmentCommonWebviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBusinessFragmentCommonWebviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind always runs on
    // the inflated root itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_business_fragment_common_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBusinessFragmentCommonWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view jump to the error below instead of returning; id
    // keeps which view was absent.
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = rootView.findViewById(id);
      if (flFragment == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ModuleBusinessFragmentCommonWebviewLayoutBinding((FrameLayout) rootView,
          flFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the absent view by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
