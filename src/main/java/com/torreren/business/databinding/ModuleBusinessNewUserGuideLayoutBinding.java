/*
 * Binding type for the main new-user guide layout. It holds four included-layout bindings (red
 * pack, red pack result, slide guide and small-amount withdraw) and the bindable view model.
 * Static factories inflate or bind that layout. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass the
 * layout resource to the library. setVm is abstract; the subclass stores the model, marks it dirty
 * and schedules a rebind.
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

public abstract class ModuleBusinessNewUserGuideLayoutBinding extends ViewDataBinding {
  /**
   * The four include fields are set once in the constructor from the subclass's binding array and
   * never change. Each is a full binding of its own layout.
   */
  @NonNull
  public final ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding includeRedPackLayout;

  @NonNull
  public final ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding includeRedPackResultLayout;

  @NonNull
  public final ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding includeSlideGuideLayout;

  @NonNull
  public final ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding includeSmallAmountWithdrawLayout;

  @Bindable
  protected NewUserViewModel viewModel;

  /**
   * Arguments arrive in this fixed order whatever each include's position in the layout. The
   * subclass maps binding-array indices onto them.
   */
  protected ModuleBusinessNewUserGuideLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding includeRedPackLayout,
      ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding includeRedPackResultLayout,
      ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding includeSlideGuideLayout,
      ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding includeSmallAmountWithdrawLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeRedPackLayout = includeRedPackLayout;
    this.includeRedPackResultLayout = includeRedPackResultLayout;
    this.includeSlideGuideLayout = includeSlideGuideLayout;
    this.includeSmallAmountWithdrawLayout = includeSmallAmountWithdrawLayout;
  }

  public abstract void setVm(@Nullable NewUserViewModel viewModel);

  @Nullable
  public NewUserViewModel getVm() {
    return viewModel;
  }

  @NonNull
  public static ModuleBusinessNewUserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessNewUserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleBusinessNewUserGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessNewUserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessNewUserGuideLayoutBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessNewUserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the returned root view is detached.
    return ViewDataBinding.<ModuleBusinessNewUserGuideLayoutBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_layout, null, false, component);
  }

  @Deprecated
  public static ModuleBusinessNewUserGuideLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout.
    return (ModuleBusinessNewUserGuideLayoutBinding)bind(component, view, R.layout.module_business_new_user_guide_layout);
  }
}
