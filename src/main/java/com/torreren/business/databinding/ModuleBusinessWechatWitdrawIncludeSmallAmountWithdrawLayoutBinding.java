/*
 * Gives typed access to the views of the small-amount withdraw layout along with a bindable
 * WithdrawViewModel, and supplies the static bind and inflate entry points for that layout. Each
 * factory without a component argument fetches DataBindingUtil's default component and forwards to
 * its deprecated twin. That twin passes this layout's id to ViewDataBinding's bind or
 * inflateInternal and casts the result to this type. The constructor only stores views a subclass
 * has already located, and the model reaches the views through setVm, which a subclass must
 * implement.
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
import com.torreren.business.ui.withdraw.WithdrawViewModel;

/**
 * Abstract with a protected constructor, so code outside this package and its subclasses gets
 * instances from the static bind and inflate methods.
 */
public abstract class ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding extends ViewDataBinding {

    @NonNull
    public final BLTextView blSubTitle;

    @NonNull
    public final BLTextView blWithdrawBtn;

    /**
     * The only view in this layout whose content the model drives: the subclass shown writes
     * myCashAmount into it.
     */
    @NonNull
    public final ExcludeFontPaddingTextView ettAmountText;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRedPackBg;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final ConstraintLayout llAmountLayout;

    @NonNull
    public final LinearLayout llTipsTitleLayout;

    @Bindable
    protected WithdrawViewModel mVm;

    /**
     * _localFieldCount is how many observable fields a subclass may register, and the subclass
     * shown passes 1. The view arguments come in a different order from the field declarations, so
     * each is matched by name.
     */
    protected ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            BLTextView blSubTitle,
            BLTextView blWithdrawBtn,
            ImageView ivClose,
            ImageView ivRedPackBg,
            ImageView ivTitle,
            ConstraintLayout llAmountLayout,
            LinearLayout llTipsTitleLayout,
            ExcludeFontPaddingTextView ettAmountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blSubTitle = blSubTitle;
        this.blWithdrawBtn = blWithdrawBtn;
        this.ivClose = ivClose;
        this.ivRedPackBg = ivRedPackBg;
        this.ivTitle = ivTitle;
        this.llAmountLayout = llAmountLayout;
        this.llTipsTitleLayout = llTipsTitleLayout;
        this.ettAmountText = ettAmountText;
    }

    public static ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that accepts a caller-supplied binding component in place of the default
     * one.
     */
    @Deprecated
    public static ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding)bind(component, view, R.layout.module_business_wechat_witdraw_include_small_amount_withdraw_layout);
    }

    /**
     * As with LayoutInflater, root may be null, and attachToRoot decides whether the inflated view
     * is added to it.
     */
    @NonNull
    public static ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding)inflateInternal(inflater, R.layout.module_business_wechat_witdraw_include_small_amount_withdraw_layout, root, attachToRoot, component);
    }

    /**
     * Equivalent to passing a null root and attachToRoot false, so the view comes back detached.
     */
    @NonNull
    public static ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding)inflateInternal(inflater, R.layout.module_business_wechat_witdraw_include_small_amount_withdraw_layout, null, false, component);
    }

    @Nullable
    public WithdrawViewModel getVm() {
        return mVm;
    }

    /**
     * An implementation stores the model, marks it dirty and schedules a rebind; the subclass
     * shown does all three.
     */
    public abstract void setVm(@Nullable WithdrawViewModel vm);
}
