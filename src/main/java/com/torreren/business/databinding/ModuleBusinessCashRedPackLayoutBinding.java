/*
 * Defines the binding base type for the top-level cash red pack layout. It exposes three included
 * layouts as their own binding objects and the bound RedPackViewModel in mVm, leaving setVm to a
 * subclass. All static inflate and bind overloads pass this layout's resource id to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.business.R;
import com.torreren.business.ui.redpack.RedPackViewModel;

public abstract class ModuleBusinessCashRedPackLayoutBinding extends ViewDataBinding {
    /**
     * Each included layout has its own binding object and its own setVm.
     */
    @NonNull
    public final ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding includeRedPackDouble;

    @NonNull
    public final ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding includeRedPackDoubleResult;

    @NonNull
    public final ModuleBusinessCashRedPackIncludeRedPackLayoutBinding includeRedPack;

    /**
     * Written by the subclass's setVm and returned by getVm; null until a model is set.
     */
    @Bindable
    protected RedPackViewModel mVm;

    protected ModuleBusinessCashRedPackLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding includeRedPackDouble,
            ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding includeRedPackDoubleResult,
            ModuleBusinessCashRedPackIncludeRedPackLayoutBinding includeRedPack) {
        // _localFieldCount is passed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeRedPackDouble = includeRedPackDouble;
        this.includeRedPackDoubleResult = includeRedPackDoubleResult;
        this.includeRedPack = includeRedPack;
    }

    public abstract void setVm(@Nullable RedPackViewModel vm);

    @Nullable
    public RedPackViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ModuleBusinessCashRedPackLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleBusinessCashRedPackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleBusinessCashRedPackLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false inflates the layout without a parent.
        return     ViewDataBinding.<ModuleBusinessCashRedPackLayoutBinding>inflateInternal(inflater, R.layout.module_business_cash_red_pack_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ModuleBusinessCashRedPackLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return     ViewDataBinding.<ModuleBusinessCashRedPackLayoutBinding>inflateInternal(inflater, R.layout.module_business_cash_red_pack_layout, root, attachToRoot, component);
    }

    public static ModuleBusinessCashRedPackLayoutBinding bind(@NonNull View view) {
        // Binds an existing view from this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleBusinessCashRedPackLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast expects a view inflated from this layout resource.
        return (ModuleBusinessCashRedPackLayoutBinding)bind(component, view, R.layout.module_business_cash_red_pack_layout);
    }
}
