/*
 * Declares the views and the RedPackViewModel variable of the red pack double layout, and leaves
 * setVm to a subclass that does the binding. Callers get instances through the static inflate and
 * bind methods. The short overloads supply DataBindingUtil's default component and delegate to the
 * versions that take a component. Those versions work against the
 * module_business_cash_red_pack_include_red_pack_double_layout resource. Each view field is final
 * and set once in the constructor, while vm is written by the setVm implementation and read back
 * through getVm.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.torreren.business.R;
import com.torreren.business.customize.ExcludeFontPaddingTextView;
import com.torreren.business.ui.redpack.RedPackViewModel;

public abstract class ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BLConstraintLayout redPackLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRedPackBg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ConstraintLayout llAmountLayout;

  @NonNull
  public final BLLinearLayout llEqCashLayout;

  @NonNull
  public final ExcludeFontPaddingTextView tvCashAmount;

  @NonNull
  public final TextView tvEqCashTitle;

  @Bindable
  protected RedPackViewModel vm;

  /**
   * _localFieldCount tells the base class how many observable fields subclasses may register. The
   * views arrive already looked up, in this parameter order.
   */
  protected ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, BLConstraintLayout redPackLayout, ImageView ivClose,
      ImageView ivRedPackBg, ImageView ivTitle, ConstraintLayout llAmountLayout,
      BLLinearLayout llEqCashLayout, ExcludeFontPaddingTextView tvCashAmount,
      TextView tvEqCashTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redPackLayout = redPackLayout;
    this.ivClose = ivClose;
    this.ivRedPackBg = ivRedPackBg;
    this.ivTitle = ivTitle;
    this.llAmountLayout = llAmountLayout;
    this.llEqCashLayout = llEqCashLayout;
    this.tvCashAmount = tvCashAmount;
    this.tvEqCashTitle = tvEqCashTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; the Impl class
   * decides which views it drives.
   */
  public abstract void setVm(@Nullable RedPackViewModel vm);

  @Nullable
  public RedPackViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; returns its binding using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding through the given component; the
    // type argument fixes the returned type.
    return ViewDataBinding.<ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding>inflateInternal(inflater, R.layout.module_business_cash_red_pack_include_red_pack_double_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding>inflateInternal(inflater, R.layout.module_business_cash_red_pack_include_red_pack_double_layout, null, false, component);
  }

  @Deprecated
  public static ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the result is cast to this
    // abstract type.
    return (ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding)bind(component, view, R.layout.module_business_cash_red_pack_include_red_pack_double_layout);
  }
}
