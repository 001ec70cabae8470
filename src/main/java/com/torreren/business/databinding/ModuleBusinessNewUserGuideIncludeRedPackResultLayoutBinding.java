/*
 * Declares typed references to the views of the red-pack result layout, plus a bindable
 * NewUserViewModel slot. The views are OK and share buttons, a red-pack image, a background image,
 * an amount text, a title text, a result container and a LinearLayout. Every static inflate and
 * bind method resolves through ViewDataBinding with
 * R.layout.module_business_new_user_guide_include_red_pack_result_layout, and the non-deprecated
 * ones supply DataBindingUtil's default component. A subclass implements setVm, and getVm returns
 * the stored model, or null before one is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.torreren.business.R;
import com.torreren.business.customize.ExcludeFontPaddingTextView;
import com.torreren.business.ui.newuser.NewUserViewModel;

public abstract class ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding extends ViewDataBinding {
    /**
     * Both buttons are BLTextView instances, exposed so callers can act on them directly.
     */
    @NonNull
    public final BLTextView okButton;
    @NonNull
    public final BLTextView shareButton;
    @NonNull
    public final ImageView redPackImage;
    @NonNull
    public final ImageView bgImage;
    /**
     * Result container, typed as ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout resultLayout;
    @NonNull
    public final LinearLayout buttonRow;
    /**
     * Amount text, typed as the custom ExcludeFontPaddingTextView.
     */
    @NonNull
    public final ExcludeFontPaddingTextView amountText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected NewUserViewModel viewModel;

    /**
     * Stores the views resolved by the subclass unchanged. _localFieldCount is passed through to
     * ViewDataBinding.
     */
    protected ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BLTextView okButton, BLTextView shareButton, ImageView redPackImage,
            ImageView bgImage, ConstraintLayout resultLayout, LinearLayout buttonRow,
            ExcludeFontPaddingTextView amountText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
        this.shareButton = shareButton;
        this.redPackImage = redPackImage;
        this.bgImage = bgImage;
        this.resultLayout = resultLayout;
        this.buttonRow = buttonRow;
        this.amountText = amountText;
        this.titleText = titleText;
    }

    /**
     * Each implementation decides whether storing the model also marks the binding dirty and
     * requests a rebind.
     */
    public abstract void setVm(@Nullable NewUserViewModel VM);

    /**
     * Returns the last model stored, with no copy and no null check.
     */
    @Nullable
    public NewUserViewModel getVm() {
        return viewModel;
    }

    /**
     * Passes DataBindingUtil's default component, which is null unless one was set.
     */
    public static ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    public static ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates this layout id into root, attaching it when attachToRoot is
        // true, and returns the binding for the layout.
        return ViewDataBinding.<ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_include_red_pack_result_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above, but with no parent and no attachment.
        return ViewDataBinding.<ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_include_red_pack_result_layout, null, false, component);
    }

    @Deprecated
    public static ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects the binding class that is created. The cast assumes the view was
        // inflated from this layout.
        return (ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding)ViewDataBinding.bind(component, view, R.layout.module_business_new_user_guide_include_red_pack_result_layout);
    }
}
