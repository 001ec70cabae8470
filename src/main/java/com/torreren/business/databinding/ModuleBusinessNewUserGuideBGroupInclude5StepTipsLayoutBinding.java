/*
 * Declares typed references to the views of the withdrawal tips layout, plus a bindable
 * NewUserViewModel slot. The views are a withdraw button inside a styled container, a title image,
 * an icon image, a tips text, a finger animation and a bottom placeholder view. Every static
 * inflate and bind method ends in ViewDataBinding with
 * R.layout.module_business_new_user_guide_b_group_include_5_step_tips_layout, and the
 * non-deprecated overloads fill in DataBindingUtil's default component. The concrete subclass gets
 * the views from the framework and implements setVm, while getVm returns whatever was last stored
 * in viewModel.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.torreren.business.R;
import com.torreren.business.ui.newuser.NewUserViewModel;

public abstract class ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BLTextView withdrawButton;
    @NonNull
    public final BLConstraintLayout withdrawTipsLayout;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final ImageView wxIcon;
    @NonNull
    public final LottieAnimationView fingerAnimation;
    @NonNull
    public final TextView tipsText;
    /**
     * Typed as a plain View, so only generic View methods apply to it.
     */
    @NonNull
    public final View placeholderBottom;
    @Bindable
    protected NewUserViewModel viewModel;

    /**
     * _localFieldCount is passed through to ViewDataBinding. The view arguments arrive already
     * resolved by the subclass and are stored unchanged.
     */
    protected ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BLTextView withdrawButton, BLConstraintLayout withdrawTipsLayout,
            ImageView titleImage, ImageView wxIcon, LottieAnimationView fingerAnimation, TextView tipsText,
            View placeholderBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.withdrawButton = withdrawButton;
        this.withdrawTipsLayout = withdrawTipsLayout;
        this.titleImage = titleImage;
        this.wxIcon = wxIcon;
        this.fingerAnimation = fingerAnimation;
        this.tipsText = tipsText;
        this.placeholderBottom = placeholderBottom;
    }

    /**
     * Each implementation decides whether storing the model also schedules a rebind.
     */
    public abstract void setVm(@Nullable NewUserViewModel VM);

    @Nullable
    public NewUserViewModel getVm() {
        return viewModel;
    }

    /**
     * Supplies the default binding component held by DataBindingUtil, which is null unless one was
     * set.
     */
    public static ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    public static ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates this layout id into root, attaching it when asked, and returns
        // the binding for the layout cast to this type.
        return ViewDataBinding.<ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_b_group_include_5_step_tips_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, but with no parent and no attachment.
        return ViewDataBinding.<ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_b_group_include_5_step_tips_layout, null, false, component);
    }

    @Deprecated
    public static ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding class is created. The cast assumes the view really
        // came from this layout.
        return (ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.module_business_new_user_guide_b_group_include_5_step_tips_layout);
    }
}
