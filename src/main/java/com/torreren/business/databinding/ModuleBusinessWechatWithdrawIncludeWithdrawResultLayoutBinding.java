/*
 * Declares typed references to the withdraw result layout's views, along with the static entry
 * points that create the binding. The no-component inflate and bind overloads pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads end in
 * inflateInternal or the base bind, using the withdraw result layout resource, and cast the result
 * to this type. The view fields are final and set once by the constructor. The @Bindable vm is
 * changed only through the abstract setVm.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.business.R;
import com.torreren.business.ui.withdraw.WithdrawViewModel;

/**
 * The nine view references arrive from a subclass constructor that takes them from its mapped
 * bindings array; they are never reassigned.
 */
public abstract class ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.noober.background.view.BLTextView closeButton;

  @NonNull
  public final com.noober.background.view.BLTextView iKnowButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final View dividerLine;

  /**
   * Holds the current view model, which getVm returns and the implementation's setVm writes, so it
   * may be null until set.
   */
  @Bindable
  protected WithdrawViewModel vm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * listeners on.
   */
  protected ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, com.noober.background.view.BLTextView closeButton,
      com.noober.background.view.BLTextView iKnowButton, ImageView closeIcon, ImageView iconImage,
      ImageView titleImage, LinearLayout resultLayout, TextView amountText, TextView unitText,
      View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.iKnowButton = iKnowButton;
    this.closeIcon = closeIcon;
    this.iconImage = iconImage;
    this.titleImage = titleImage;
    this.resultLayout = resultLayout;
    this.amountText = amountText;
    this.unitText = unitText;
    this.dividerLine = dividerLine;
  }

  public abstract void setVm(@Nullable WithdrawViewModel vm);

  @Nullable
  public WithdrawViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the resulting view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id given here must be the layout this binding describes, because the generic cast
    // relies on it.
    return ViewDataBinding.<ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding>inflateInternal(inflater, R.layout.module_business_wechat_withdraw_include_withdraw_result_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same resource as the overload above, but with a null parent and attachToRoot false.
    return ViewDataBinding.<ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding>inflateInternal(inflater, R.layout.module_business_wechat_withdraw_include_withdraw_result_layout, null, false, component);
  }

  public static ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding bind(@NonNull View view) {
    // view is expected to be the root of the withdraw result layout, or the base bind cannot
    // produce this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding)bind(component, view, R.layout.module_business_wechat_withdraw_include_withdraw_result_layout);
  }
}
