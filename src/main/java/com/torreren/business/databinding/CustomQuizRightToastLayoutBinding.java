/*
 * Declares the typed binding for custom_quiz_right_toast_layout: three view fields set once by the
 * constructor, and a bindable vm whose setter the subclass implements. Every static inflate and
 * bind method ends in the data binding library's inflateInternal or bind with this layout id. The
 * short forms pass the default binding component.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.business.R;
import com.torreren.business.ui.main.MainPageViewModel;

/**
 * Binding for the right-answer toast: its background, the title, which shows vm.rewardToastTitle, and the amount text the toast fills in.
 */
public abstract class CustomQuizRightToastLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQuizToastBg;

  @NonNull
  public final TextView tvAddAmount;

  @NonNull
  public final TextView tvToastTitle;

  /**
   * Written by setVm in the subclass and read there by executeBindings as well as by getVm. It
   * stays null until a view model is set.
   */
  @Bindable
  protected MainPageViewModel vm;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it passes 1, for the
   * title field.
   */
  protected CustomQuizRightToastLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivQuizToastBg, TextView tvAddAmount, TextView tvToastTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQuizToastBg = ivQuizToastBg;
    this.tvAddAmount = tvAddAmount;
    this.tvToastTitle = tvToastTitle;
  }

  public abstract void setVm(@Nullable MainPageViewModel vm);

  @Nullable
  public MainPageViewModel getVm() {
    return vm;
  }

  @NonNull
  public static CustomQuizRightToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomQuizRightToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static CustomQuizRightToastLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomQuizRightToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomQuizRightToastLayoutBinding>inflateInternal(inflater, R.layout.custom_quiz_right_toast_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomQuizRightToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomQuizRightToastLayoutBinding>inflateInternal(inflater, R.layout.custom_quiz_right_toast_layout, null, false, component);
  }

  @Deprecated
  public static CustomQuizRightToastLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from custom_quiz_right_toast_layout.
    return (CustomQuizRightToastLayoutBinding)bind(component, view, R.layout.custom_quiz_right_toast_layout);
  }
}
