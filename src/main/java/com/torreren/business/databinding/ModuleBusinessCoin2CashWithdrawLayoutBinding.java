/*
 * Declares the typed view holder for the coin-to-cash withdraw layout. It has four view fields set
 * once in the constructor, a bindable WithdrawViewModel slot, and static factories that inflate or
 * bind that layout. Each factory without a component argument forwards to the deprecated one with
 * DataBindingUtil's default component, which asks ViewDataBinding to build the concrete binding
 * for R.layout.module_business_coin_2_cash_withdraw_layout.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.torreren.business.R;
import com.torreren.business.ui.withdraw.WithdrawViewModel;

public abstract class ModuleBusinessCoin2CashWithdrawLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView blGetMoreMoney;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TextView tvDiffCount;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Holds the view model last set: the concrete setVm assigns it and getVm returns it, null until
   * one is set.
   */
  @Bindable
  protected WithdrawViewModel vm;

  /**
   * The views arrive already found in the inflated tree; _localFieldCount tells the base class how
   * many observable fields the subclass may register.
   */
  protected ModuleBusinessCoin2CashWithdrawLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView blGetMoreMoney, LinearLayout llTitleLayout,
      TextView tvDiffCount, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blGetMoreMoney = blGetMoreMoney;
    this.llTitleLayout = llTitleLayout;
    this.tvDiffCount = tvDiffCount;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * The concrete subclass stores the vm, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable WithdrawViewModel vm);

  @Nullable
  public WithdrawViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ModuleBusinessCoin2CashWithdrawLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessCoin2CashWithdrawLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessCoin2CashWithdrawLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleBusinessCoin2CashWithdrawLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessCoin2CashWithdrawLayoutBinding>inflateInternal(inflater, R.layout.module_business_coin_2_cash_withdraw_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleBusinessCoin2CashWithdrawLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessCoin2CashWithdrawLayoutBinding>inflateInternal(inflater, R.layout.module_business_coin_2_cash_withdraw_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ModuleBusinessCoin2CashWithdrawLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from the withdraw layout.
    return (ModuleBusinessCoin2CashWithdrawLayoutBinding)bind(component, view, R.layout.module_business_coin_2_cash_withdraw_layout);
  }
}
