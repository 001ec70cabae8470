/*
 * Abstract binding for the small-amount withdraw layout. It holds the layout's views as public
 * fields and the NewUserViewModel variable, leaving setVm to a subclass. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads inflate or bind the small-amount withdraw layout resource.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.torreren.business.R;
import com.torreren.business.customize.ExcludeFontPaddingTextView;
import com.torreren.business.ui.newuser.NewUserViewModel;

public abstract class ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView blSubTitle;

  /**
   * Shows the withdraw amount; the subclass sets both its text and its typeface.
   */
  @NonNull
  public final ExcludeFontPaddingTextView amountText;

  /**
   * The subclass attaches the view model's withdraw click command to this button.
   */
  @NonNull
  public final BLTextView withdrawToWechatButton;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final LinearLayout tipsTitleLayout;

  @NonNull
  public final ImageView ivRedPackBg;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Set by the subclass's setVm; it is null until a model is bound.
   */
  @Bindable
  protected NewUserViewModel vm;

  /**
   * The parameters come in a different order from the fields, and each is assigned to the field of
   * the same name. Subclasses must therefore pass the views in this parameter order.
   */
  protected ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding(
      Object _bindingComponent, View _root, int _localFieldCount, BLTextView blSubTitle,
      BLTextView withdrawToWechatButton, ImageView ivRedPackBg, ImageView ivTitle,
      ConstraintLayout amountLayout, LinearLayout tipsTitleLayout,
      ExcludeFontPaddingTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blSubTitle = blSubTitle;
    this.amountText = amountText;
    this.withdrawToWechatButton = withdrawToWechatButton;
    this.ivRedPackBg = ivRedPackBg;
    this.ivTitle = ivTitle;
    this.amountLayout = amountLayout;
    this.tipsTitleLayout = tipsTitleLayout;
  }

  public abstract void setVm(@Nullable NewUserViewModel vm);

  @Nullable
  public NewUserViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding bind(
      @NonNull View view) {
    // Binds to a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_include_small_amount_withdraw_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, which leaves the caller to attach the root.
    return ViewDataBinding.<ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_include_small_amount_withdraw_layout, null, false, component);
  }

  @Deprecated
  public static ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding bind(
      @NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout resource to this type.
    return (ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding)bind(component, view, R.layout.module_business_new_user_guide_include_small_amount_withdraw_layout);
  }
}
