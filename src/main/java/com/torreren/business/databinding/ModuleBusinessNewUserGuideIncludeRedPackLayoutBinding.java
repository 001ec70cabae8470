/*
 * Declares typed references to the red-pack layout's views, plus a bindable NewUserViewModel slot.
 * The views are a background image, a Lottie animation and a plain open view. Instances come from
 * static inflate and bind methods that pass
 * R.layout.module_business_new_user_guide_include_red_pack_layout to ViewDataBinding, and the
 * shorter overloads supply DataBindingUtil's default component. The concrete subclass implements
 * setVm, and getVm returns the stored model, which is null until one is set.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torreren.business.R;
import com.torreren.business.ui.newuser.NewUserViewModel;

public abstract class ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView redPackBackground;
    @NonNull
    public final LottieAnimationView redPackAnimation;
    /**
     * Typed as a plain View, so only generic View methods apply to it.
     */
    @NonNull
    public final View openButton;
    @Bindable
    protected NewUserViewModel viewModel;

    /**
     * Stores the views resolved by the subclass unchanged. _localFieldCount goes to
     * ViewDataBinding.
     */
    protected ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView redPackBackground, LottieAnimationView redPackAnimation,
            View openButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.redPackBackground = redPackBackground;
        this.redPackAnimation = redPackAnimation;
        this.openButton = openButton;
    }

    /**
     * Each implementation decides whether storing the model marks the binding dirty and schedules
     * a rebind.
     */
    public abstract void setVm(@Nullable NewUserViewModel VM);

    @Nullable
    public NewUserViewModel getVm() {
        return viewModel;
    }

    /**
     * Passes DataBindingUtil's default component, which is null unless one was set.
     */
    public static ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates this layout id into root, attaching it when asked, and returns
        // the binding for the layout.
        return ViewDataBinding.<ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_include_red_pack_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above, but with no parent and no attachment.
        return ViewDataBinding.<ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_include_red_pack_layout, null, false, component);
    }

    @Deprecated
    public static ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects the binding class that is created. The cast assumes the view came
        // from this layout.
        return (ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding)ViewDataBinding.bind(component, view, R.layout.module_business_new_user_guide_include_red_pack_layout);
    }
}
