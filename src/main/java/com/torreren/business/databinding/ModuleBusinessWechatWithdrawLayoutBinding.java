/*
 * Declares the binding for the withdraw screen layout. It exposes one child binding for each of
 * four included layouts (paying, recall, small amount and result) plus a bindable view model. The
 * static inflate and bind overloads follow one chain: those without a component supply
 * DataBindingUtil's default one. Each chain ends in inflateInternal or the base bind with the
 * withdraw layout resource. A subclass constructor supplies the child bindings and implements
 * setVm.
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

public abstract class ModuleBusinessWechatWithdrawLayoutBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each include field is the binding of an included layout, so that layout's views and its own vm
   * are reached through it rather than through this class.
   */
  @NonNull
  public final ModuleBusinessWechatWithdrawIncludePayingLayoutBinding payingInclude;

  @NonNull
  public final ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding recallInclude;

  @NonNull
  public final ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding smallAmountInclude;

  @NonNull
  public final ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding resultInclude;

  /**
   * May be null until setVm is called with a model.
   */
  @Bindable
  protected WithdrawViewModel vm;

  /**
   * The four child bindings are passed in already built, stored once here and never replaced.
   */
  protected ModuleBusinessWechatWithdrawLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ModuleBusinessWechatWithdrawIncludePayingLayoutBinding payingInclude,
      ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding recallInclude,
      ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding smallAmountInclude,
      ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding resultInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payingInclude = payingInclude;
    this.recallInclude = recallInclude;
    this.smallAmountInclude = smallAmountInclude;
    this.resultInclude = resultInclude;
  }

  public abstract void setVm(@Nullable WithdrawViewModel vm);

  @Nullable
  public WithdrawViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ModuleBusinessWechatWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessWechatWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the resulting view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleBusinessWechatWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the screen's layout resource; inflating another layout through this method would not
    // yield this binding type.
    return ViewDataBinding.<ModuleBusinessWechatWithdrawLayoutBinding>inflateInternal(inflater, R.layout.module_business_wechat_withdraw_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleBusinessWechatWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessWechatWithdrawLayoutBinding>inflateInternal(inflater, R.layout.module_business_wechat_withdraw_layout, null, false, component);
  }

  public static ModuleBusinessWechatWithdrawLayoutBinding bind(@NonNull View view) {
    // view is expected to be the root of the withdraw screen layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleBusinessWechatWithdrawLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleBusinessWechatWithdrawLayoutBinding)bind(component, view, R.layout.module_business_wechat_withdraw_layout);
  }
}
