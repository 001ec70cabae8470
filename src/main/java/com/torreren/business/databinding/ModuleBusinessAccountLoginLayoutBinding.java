/*
 * Inflates or binds the account-login layout resource and exposes its container view plus a
 * bindable LoginViewModel. Every static entry point ends in ViewDataBinding.inflateInternal or the
 * protected bind lookup for this layout id, using DataBindingUtil's default component when none is
 * passed; the subclass implements setVm.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.business.R;
import com.torreren.business.ui.login.LoginViewModel;

public abstract class ModuleBusinessAccountLoginLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view found in the inflated layout; the annotation
   * promises it is never null.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Null until setVm is called; getVm returns whatever was last stored.
   */
  @Bindable
  protected LoginViewModel vm;

  protected ModuleBusinessAccountLoginLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @Nullable
  public LoginViewModel getVm() {
    return vm;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @NonNull
  public static ModuleBusinessAccountLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessAccountLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, either inflated here or already bound.
   */
  public static ModuleBusinessAccountLoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessAccountLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessAccountLoginLayoutBinding>inflateInternal(inflater, R.layout.module_business_account_login_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleBusinessAccountLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the root view gets no parent layout params.
    return ViewDataBinding.<ModuleBusinessAccountLoginLayoutBinding>inflateInternal(inflater, R.layout.module_business_account_login_layout, null, false, component);
  }

  @Deprecated
  public static ModuleBusinessAccountLoginLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleBusinessAccountLoginLayoutBinding)bind(component, view, R.layout.module_business_account_login_layout);
  }
}
