/*
 * Abstract data-binding base for the withdraw screen: it holds a reference to each id-bearing view
 * of the withdraw layout and the WithdrawViewModel variable. Subclasses supply setVm and the
 * binding logic. Every inflate overload funnels into ViewDataBinding.inflateInternal with the
 * withdraw layout id, and both bind overloads funnel into ViewDataBinding.bind with the same id.
 * The one-argument and three-argument inflate overloads and the one-argument bind use
 * DataBindingUtil's default component, while the deprecated overloads take the component as a
 * plain Object.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torreren.business.R;
import com.torreren.business.customize.RoundImageView;
import com.torreren.business.ui.withdraw.WithdrawViewModel;

public abstract class ModuleBusinessFragmentWithdrawLayoutBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so the references stay fixed
     * for the binding's lifetime; the layout is expected to contain every one of these views.
     */
    @NonNull
    public final com.noober.background.view.BLConstraintLayout blBottomLayout;

    @NonNull
    public final com.noober.background.view.BLConstraintLayout blContentLayout;

    @NonNull
    public final com.noober.background.view.BLConstraintLayout blRootLayout;

    @NonNull
    public final com.noober.background.view.BLTextView blTextView;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final ImageView imageBanner;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final ImageView imageCoin;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final LinearLayout layoutAccount;

    @NonNull
    public final LinearLayout layoutBalance;

    @NonNull
    public final LinearLayout layoutBank;

    @NonNull
    public final LinearLayout layoutRecord;

    @NonNull
    public final LinearLayout layoutTips;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RoundImageView roundAvatar;

    @NonNull
    public final TextView textAccount;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textBalance;

    @NonNull
    public final TextView textButton;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textFee;

    @NonNull
    public final TextView textFooter;

    @NonNull
    public final TextView textHeader;

    @NonNull
    public final TextView textHint;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final TextView textMinimum;

    @NonNull
    public final TextView textNote;

    @NonNull
    public final TextView textRule;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textSubmit;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textTotal;

    @NonNull
    public final TextView textUnit;

    @NonNull
    public final TextView textValue;

    @NonNull
    public final View viewDividerBottom;

    @NonNull
    public final View viewDividerTop;

    /**
     * Protected so the generated subclass can assign it in setVm; getVm only reads it. It stays
     * null until setVm is called.
     */
    @Bindable
    protected WithdrawViewModel vm;

    /**
     * The parameter order differs from the field order: roundAvatar follows imageBanner and
     * blRootLayout comes last. Callers must pass views in parameter order, because two views of
     * the same type in swapped positions compile but bind the wrong view.
     */
    protected ModuleBusinessFragmentWithdrawLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.noober.background.view.BLConstraintLayout blBottomLayout,
        com.noober.background.view.BLConstraintLayout blContentLayout,
        com.noober.background.view.BLTextView blTextView, ImageView imageArrow, ImageView imageBanner,
        RoundImageView roundAvatar, ImageView imageClose, ImageView imageCoin, ImageView imageIcon,
        LinearLayout layoutAccount, LinearLayout layoutBalance, LinearLayout layoutBank,
        LinearLayout layoutRecord, LinearLayout layoutTips, ProgressBar progressBar,
        TextView textAccount, TextView textAmount, TextView textBalance, TextView textButton,
        TextView textDescription, TextView textFee, TextView textFooter, TextView textHeader,
        TextView textHint, TextView textLabel, TextView textMinimum, TextView textNote,
        TextView textRule, TextView textStatus, TextView textSubmit, TextView textTitle,
        TextView textTotal, TextView textUnit, TextView textValue, View viewDividerBottom,
        View viewDividerTop, com.noober.background.view.BLConstraintLayout blRootLayout) {
      // _localFieldCount tells the base class how many observable fields the subclass will track.
      super(_bindingComponent, _root, _localFieldCount);
      this.blBottomLayout = blBottomLayout;
      this.blContentLayout = blContentLayout;
      // Assigned from the final constructor parameter, not from the position the field order
      // suggests.
      this.blRootLayout = blRootLayout;
      this.blTextView = blTextView;
      this.imageArrow = imageArrow;
      this.imageBanner = imageBanner;
      this.imageClose = imageClose;
      this.imageCoin = imageCoin;
      this.imageIcon = imageIcon;
      this.layoutAccount = layoutAccount;
      this.layoutBalance = layoutBalance;
      this.layoutBank = layoutBank;
      this.layoutRecord = layoutRecord;
      this.layoutTips = layoutTips;
      this.progressBar = progressBar;
      // roundAvatar is the only view typed as the module's own RoundImageView.
      this.roundAvatar = roundAvatar;
      this.textAccount = textAccount;
      this.textAmount = textAmount;
      this.textBalance = textBalance;
      this.textButton = textButton;
      this.textDescription = textDescription;
      this.textFee = textFee;
      this.textFooter = textFooter;
      this.textHeader = textHeader;
      this.textHint = textHint;
      this.textLabel = textLabel;
      this.textMinimum = textMinimum;
      this.textNote = textNote;
      this.textRule = textRule;
      this.textStatus = textStatus;
      this.textSubmit = textSubmit;
      this.textTitle = textTitle;
      this.textTotal = textTotal;
      this.textUnit = textUnit;
      this.textValue = textValue;
      this.viewDividerBottom = viewDividerBottom;
      this.viewDividerTop = viewDividerTop;
    }

    /**
     * Implementations store the variable, and may request a rebind so the layout reflects the new
     * model.
     */
    public abstract void setVm(@Nullable WithdrawViewModel vm);

    /**
     * Returns whatever setVm last stored, or null before any call.
     */
    @Nullable
    public WithdrawViewModel getVm() {
      return vm;
    }

    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    @NonNull
    public static ModuleBusinessFragmentWithdrawLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
      // Delegates to the Object-typed overload, which passes a null root and false to
      // inflateInternal.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleBusinessFragmentWithdrawLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot) {
      // The root only supplies layout parameters unless attachToRoot is true, in which case the
      // inflated view is added to it.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ModuleBusinessFragmentWithdrawLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates the layout and returns the binding instance created for it, cast
      // to this base type.
      return ViewDataBinding.<ModuleBusinessFragmentWithdrawLayoutBinding>inflateInternal(inflater, R.layout.module_business_fragment_withdraw_layout, root, attachToRoot, component);
    }

    /**
     * This method receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ModuleBusinessFragmentWithdrawLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
      // Uses a null parent and no attachment, matching the one-argument overload.
      return ViewDataBinding.<ModuleBusinessFragmentWithdrawLayoutBinding>inflateInternal(inflater, R.layout.module_business_fragment_withdraw_layout, null, false, component);
    }

    public static ModuleBusinessFragmentWithdrawLayoutBinding bind(@NonNull View view) {
      // Uses the default component, so any custom binding adapters registered there apply.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ModuleBusinessFragmentWithdrawLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
      // ViewDataBinding.bind checks the view against the withdraw layout id and returns the
      // matching binding, which is cast to this type.
      return (ModuleBusinessFragmentWithdrawLayoutBinding)bind(component, view, R.layout.module_business_fragment_withdraw_layout);
    }
}
