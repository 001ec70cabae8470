/*
 * Gives typed access to the views of the paying layout and a bindable WithdrawViewModel. The
 * static bind and inflate methods pass the paying layout id to ViewDataBinding and cast the
 * result; the forms without a component use DataBindingUtil's default component. A subclass
 * implements setVm, and the one shown drives the progress bar and amount text from the model.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.business.R;
import com.torreren.business.ui.withdraw.WithdrawViewModel;

public abstract class ModuleBusinessWechatWithdrawIncludePayingLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    /**
     * Its progress and maximum come from two integer fields of the model in the subclass shown.
     */
    @NonNull
    public final ProgressBar pbProcessBar;

    /**
     * Receives the model's withdrawExecutingMoney as text.
     */
    @NonNull
    public final TextView tvEtAmountText;

    @NonNull
    public final TextView tvWithdrawUnit;

    @NonNull
    public final View vLine;

    @Bindable
    protected WithdrawViewModel mVm;

    /**
     * The subclass shown passes 3 for _localFieldCount, one slot per observable field it
     * registers.
     */
    protected ModuleBusinessWechatWithdrawIncludePayingLayoutBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView ivIcon,
            ProgressBar pbProcessBar,
            TextView tvEtAmountText,
            TextView tvWithdrawUnit,
            View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.pbProcessBar = pbProcessBar;
        this.tvEtAmountText = tvEtAmountText;
        this.tvWithdrawUnit = tvWithdrawUnit;
        this.vLine = vLine;
    }

    public static ModuleBusinessWechatWithdrawIncludePayingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload taking a caller-supplied binding component instead of the default.
     */
    @Deprecated
    public static ModuleBusinessWechatWithdrawIncludePayingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleBusinessWechatWithdrawIncludePayingLayoutBinding)bind(component, view, R.layout.module_business_wechat_withdraw_include_paying_layout);
    }

    @NonNull
    public static ModuleBusinessWechatWithdrawIncludePayingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleBusinessWechatWithdrawIncludePayingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModuleBusinessWechatWithdrawIncludePayingLayoutBinding)inflateInternal(inflater, R.layout.module_business_wechat_withdraw_include_paying_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with a null root and without attaching, so the view comes back detached.
     */
    @NonNull
    public static ModuleBusinessWechatWithdrawIncludePayingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleBusinessWechatWithdrawIncludePayingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ModuleBusinessWechatWithdrawIncludePayingLayoutBinding)inflateInternal(inflater, R.layout.module_business_wechat_withdraw_include_paying_layout, null, false, component);
    }

    @Nullable
    public WithdrawViewModel getVm() {
        return mVm;
    }

    /**
     * An implementation stores the model, sets its dirty bit and schedules a rebind.
     */
    public abstract void setVm(@Nullable WithdrawViewModel vm);
}
