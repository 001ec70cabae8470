/*
 * Gives typed access to the views of the recall layout and a bindable WithdrawViewModel, with the
 * same bind and inflate entry points as the other layout bindings, all targeting the recall layout
 * id. The factories without a component argument use DataBindingUtil's default component. They
 * forward to deprecated overloads that cast the result of ViewDataBinding's bind or
 * inflateInternal. setVm is abstract, so a subclass decides how a model reaches these views.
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

import com.noober.background.view.BLTextView;
import com.torreren.business.R;
import com.torreren.business.ui.withdraw.WithdrawViewModel;

/**
 * Abstract with a protected constructor; outside this package and its subclasses, instances come
 * from the static factories.
 */
public abstract class ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivArrowIcon;

    @NonNull
    public final ImageView ivCloseBtn;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llContentLayout;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLineView;

    @Bindable
    protected WithdrawViewModel mVm;

    @NonNull
    public final BLTextView withdrawRecallBtn;

    /**
     * Parameters arrive in a different order from the field declarations, so each view is stored
     * by name; _localFieldCount is passed straight to the base class.
     */
    protected ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            BLTextView withdrawRecallBtn,
            ImageView ivIcon,
            ImageView ivCloseBtn,
            ImageView ivArrowIcon,
            LinearLayout llContentLayout,
            TextView tvTitle,
            TextView tvSubTitle,
            View vLineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.withdrawRecallBtn = withdrawRecallBtn;
        this.ivIcon = ivIcon;
        this.ivCloseBtn = ivCloseBtn;
        this.ivArrowIcon = ivArrowIcon;
        this.llContentLayout = llContentLayout;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.vLineView = vLineView;
    }

    public static ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload accepting a caller-supplied binding component; the result of the base
     * bind is cast to this type.
     */
    @Deprecated
    public static ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding)bind(component, view, R.layout.module_business_wechat_withdraw_include_recall_layout);
    }

    /**
     * root may be null; attachToRoot decides, as with LayoutInflater, whether the inflated view is
     * added to root.
     */
    @NonNull
    public static ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding)inflateInternal(inflater, R.layout.module_business_wechat_withdraw_include_recall_layout, root, attachToRoot, component);
    }

    /**
     * Same as inflating with a null root and attachToRoot false, leaving the view detached.
     */
    @NonNull
    public static ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding)inflateInternal(inflater, R.layout.module_business_wechat_withdraw_include_recall_layout, null, false, component);
    }

    @Nullable
    public WithdrawViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable WithdrawViewModel vm);
}
