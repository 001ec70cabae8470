/*
 * Abstract binding for the slide guide layout. It exposes the layout's ConstraintLayout and
 * LottieAnimationView and holds the NewUserViewModel variable, while a subclass supplies setVm.
 * The static inflate and bind overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those overloads inflate or bind the slide
 * guide layout resource through ViewDataBinding.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torreren.business.R;
import com.torreren.business.ui.newuser.NewUserViewModel;

public abstract class ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout slideGuideLayout;

  @NonNull
  public final LottieAnimationView lottieSlideGuide;

  /**
   * Written by the subclass's setVm and returned by getVm; it is null until a model is set.
   */
  @Bindable
  protected NewUserViewModel vm;

  /**
   * _localFieldCount is how many observable fields the subclass may register listeners on.
   */
  protected ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout slideGuideLayout,
      LottieAnimationView lottieSlideGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideGuideLayout = slideGuideLayout;
    this.lottieSlideGuide = lottieSlideGuide;
  }

  public abstract void setVm(@Nullable NewUserViewModel vm);

  @Nullable
  public NewUserViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_include_slide_guide_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding>inflateInternal(inflater, R.layout.module_business_new_user_guide_include_slide_guide_layout, null, false, component);
  }

  @Deprecated
  public static ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout resource and casts it to
    // this type.
    return (ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding)bind(component, view, R.layout.module_business_new_user_guide_include_slide_guide_layout);
  }
}
