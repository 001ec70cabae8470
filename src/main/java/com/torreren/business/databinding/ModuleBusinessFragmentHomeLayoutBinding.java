/*
 * Declares the binding for the home layout, which exposes no view fields and only a bindable
 * WithdrawViewModel, plus static inflate and bind entry points that all use the same layout
 * resource.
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
import com.torreren.business.ui.withdraw.WithdrawViewModel;

public abstract class ModuleBusinessFragmentHomeLayoutBinding extends ViewDataBinding {

  @Bindable
  protected WithdrawViewModel vm;

  /**
   * Passes only the observable-field count up, since this type exposes no views.
   */
  protected ModuleBusinessFragmentHomeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable WithdrawViewModel vm);

  @Nullable
  public WithdrawViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ModuleBusinessFragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The short forms supply DataBindingUtil's default component and delegate to the longer
    // overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessFragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessFragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_business_fragment_home_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessFragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and the layout params of the layout's root element
    // are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_business_fragment_home_layout, null, false, component);
  }

  public static ModuleBusinessFragmentHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleBusinessFragmentHomeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view came from this layout.
    return (ModuleBusinessFragmentHomeLayoutBinding)bind(component, view, R.layout.module_business_fragment_home_layout);
  }
}
