/*
 * Binding type for the B-group new-user guide layout. It holds the binding of one included
 * step-tips layout and the bindable view model, and offers static factories that inflate or bind
 * that layout. Each factory without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * That overload passes the layout resource to the library. The subclass implements setVm and
 * schedules the rebind.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.business.R;
import com.torreren.business.ui.newuser.NewUserViewModel;

public abstract class ModuleBusinessNewUserGuideLayoutBGoupBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from its binding array. It is the full binding of the
   * included layout, not a plain view.
   */
  @NonNull
  public final ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding includeStepTipsLayout;

  @Bindable
  protected NewUserViewModel viewModel;

  /**
   * _localFieldCount is the number of listener slots the base keeps for observed objects. The
   * subclass passes 2.
   */
  protected ModuleBusinessNewUserGuideLayoutBGoupBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding includeStepTipsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeStepTipsLayout = includeStepTipsLayout;
  }

  public abstract void setVm(@Nullable NewUserViewModel viewModel);

  @Nullable
  public NewUserViewModel getVm() {
    return viewModel;
  }

  @NonNull
  public static ModuleBusinessNewUserGuideLayoutBGoupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessNewUserGuideLayoutBGoupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleBusinessNewUserGuideLayoutBGoupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessNewUserGuideLayoutBGoupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessNewUserGuideLayoutBGoupBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_layout_b_goup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessNewUserGuideLayoutBGoupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ModuleBusinessNewUserGuideLayoutBGoupBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_layout_b_goup, null, false, component);
  }

  @Deprecated
  public static ModuleBusinessNewUserGuideLayoutBGoupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleBusinessNewUserGuideLayoutBGoupBinding)bind(component, view, R.layout.module_business_new_user_guide_layout_b_goup);
  }
}
