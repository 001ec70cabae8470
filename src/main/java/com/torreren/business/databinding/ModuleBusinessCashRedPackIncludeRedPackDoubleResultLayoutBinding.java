/*
 * Declares the views and the RedPackViewModel variable of the red pack double result layout, and
 * leaves setVm abstract for a subclass that binds them. Static inflate and bind methods create or
 * attach the binding. Overloads without a component fill in DataBindingUtil's default one and
 * forward to the versions that take a component. Those versions use the
 * module_business_cash_red_pack_include_red_pack_double_result_layout resource. View fields are
 * final and assigned once in the constructor, while vm is set through setVm and read with getVm.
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

public abstract class ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding extends ViewDataBinding {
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
   * Views are passed in already resolved, in this parameter order. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding(Object _bindingComponent,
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
   * Subclasses store the model and schedule a rebind of the views that depend on it.
   */
  public abstract void setVm(@Nullable RedPackViewModel vm);

  @Nullable
  public RedPackViewModel getVm() {
    // Returns null until setVm has been given a model.
    return vm;
  }

  @NonNull
  public static ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding bind(
      @NonNull View view) {
    // For a view that was already inflated from this layout; binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and creates the matching binding through component; the
    // type argument fixes the returned type.
    return ViewDataBinding.<ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding>inflateInternal(inflater, R.layout.module_business_cash_red_pack_include_red_pack_double_result_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false.
    return ViewDataBinding.<ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding>inflateInternal(inflater, R.layout.module_business_cash_red_pack_include_red_pack_double_result_layout, null, false, component);
  }

  @Deprecated
  public static ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the result is cast to this
    // abstract type.
    return (ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding)bind(component, view, R.layout.module_business_cash_red_pack_include_red_pack_double_result_layout);
  }
}
