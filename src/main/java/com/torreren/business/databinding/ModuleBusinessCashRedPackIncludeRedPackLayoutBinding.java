/*
 * Defines the binding base type for the red pack include layout. It holds the views of that layout
 * as public final fields and the bound RedPackViewModel in mVm, leaving setVm to a subclass. All
 * static inflate and bind overloads funnel into ViewDataBinding with this layout's resource id,
 * using DataBindingUtil's default component when none is passed.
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
import com.torreren.business.ui.redpack.RedPackViewModel;

public abstract class ModuleBusinessCashRedPackIncludeRedPackLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRedPackBg;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    /**
     * Written by the subclass's setVm and returned by getVm; null until a model is set.
     */
    @Bindable
    protected RedPackViewModel mVm;

    @NonNull
    public final View openClickArea;

    protected ModuleBusinessCashRedPackIncludeRedPackLayoutBinding(Object _bindingComponent,
            View _root, int _localFieldCount, ImageView ivClose, ImageView ivRedPackBg,
            LottieAnimationView lottieAnimation, View openClickArea) {
        // _localFieldCount is the number of observable fields the subclass tracks, handed straight
        // to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivRedPackBg = ivRedPackBg;
        this.lottieAnimation = lottieAnimation;
        this.openClickArea = openClickArea;
    }

    public abstract void setVm(@Nullable RedPackViewModel vm);

    @Nullable
    public RedPackViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ModuleBusinessCashRedPackIncludeRedPackLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleBusinessCashRedPackIncludeRedPackLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with the default component, inflating without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleBusinessCashRedPackIncludeRedPackLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false inflates the layout detached from any parent.
        return     ViewDataBinding.<ModuleBusinessCashRedPackIncludeRedPackLayoutBinding>inflateInternal(inflater, R.layout.module_business_cash_red_pack_include_red_pack_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ModuleBusinessCashRedPackIncludeRedPackLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return     ViewDataBinding.<ModuleBusinessCashRedPackIncludeRedPackLayoutBinding>inflateInternal(inflater, R.layout.module_business_cash_red_pack_include_red_pack_layout, root, attachToRoot, component);
    }

    public static ModuleBusinessCashRedPackIncludeRedPackLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleBusinessCashRedPackIncludeRedPackLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast expects a view inflated from this layout resource.
        return (ModuleBusinessCashRedPackIncludeRedPackLayoutBinding)bind(component, view, R.layout.module_business_cash_red_pack_include_red_pack_layout);
    }
}
