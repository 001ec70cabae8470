/*
 * Declares the settings screen's binding: an included title-bar binding, five LinearLayout rows,
 * and a bindable FakeViewModel. Static factories either inflate
 * R.layout.module_business_activity_settings_layout or bind an existing view, defaulting to
 * DataBindingUtil's default component. The subclass implements setVm and passes the views into the
 * constructor, which stores them.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.business.R;
import com.torreren.business.ui.fake.FakeViewModel;

public abstract class ModuleBusinessActivitySettingsLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title-bar layout, not a plain view; reach its views through
   * this object.
   */
  @NonNull
  public final LayoutTitlebarBinding titleBar;

  /**
   * The five rows are set only by the constructor and are never reassigned.
   */
  @NonNull
  public final LinearLayout settingsItemOne;

  @NonNull
  public final LinearLayout settingsItemTwo;

  @NonNull
  public final LinearLayout settingsItemThree;

  @NonNull
  public final LinearLayout settingsItemFour;

  @NonNull
  public final LinearLayout settingsItemFive;

  /**
   * Null until setVm stores a model; getVm returns the last stored value.
   */
  @Bindable
  protected FakeViewModel vm;

  /**
   * Parameter order must match the subclass call that casts the mapped views into these slots.
   */
  protected ModuleBusinessActivitySettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitlebarBinding titleBar, LinearLayout settingsItemOne,
      LinearLayout settingsItemTwo, LinearLayout settingsItemThree, LinearLayout settingsItemFour,
      LinearLayout settingsItemFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.settingsItemOne = settingsItemOne;
    this.settingsItemTwo = settingsItemTwo;
    this.settingsItemThree = settingsItemThree;
    this.settingsItemFour = settingsItemFour;
    this.settingsItemFive = settingsItemFive;
  }

  @Nullable
  public FakeViewModel getVm() {
    return vm;
  }

  /**
   * The subclass decides whether storing a model marks anything for rebinding.
   */
  public abstract void setVm(@Nullable FakeViewModel vm);

  @NonNull
  public static ModuleBusinessActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessActivitySettingsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleBusinessActivitySettingsLayoutBinding bind(@NonNull View view) {
    // The view must be the root of this layout, or the lookup cannot produce this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with this layout id fixed.
    return ViewDataBinding.<ModuleBusinessActivitySettingsLayoutBinding>inflateInternal(inflater, R.layout.module_business_activity_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleBusinessActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and no attach.
    return ViewDataBinding.<ModuleBusinessActivitySettingsLayoutBinding>inflateInternal(inflater, R.layout.module_business_activity_settings_layout, null, false, component);
  }

  @Deprecated
  public static ModuleBusinessActivitySettingsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup keyed by this layout id returning a binding of this type.
    return (ModuleBusinessActivitySettingsLayoutBinding)bind(component, view, R.layout.module_business_activity_settings_layout);
  }
}
