/*
 * Declares the fields and factory methods for the mine-screen layout binding: seven views from the
 * layout, a bindable view model, and static inflate and bind entry points that all resolve to one
 * layout resource. Subclasses fill the view fields through the constructor and implement setVm.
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

import com.noober.background.view.BLImageView;
import com.torreren.business.R;
import com.torreren.business.ui.fake.FakeViewModel;

public abstract class ModuleBusinessFragmentFakeMineLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout aboutUsLayout;
  @NonNull
  public final LinearLayout openLogoutLayout;

  @NonNull
  public final BLImageView pushBtn;

  @NonNull
  public final LinearLayout userFeedBackLayout;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final LinearLayout policyLayout;

  /**
   * Kept here so getVm works on the base type; the subclass's setVm writes it and schedules a
   * rebind.
   */
  @Bindable
  protected FakeViewModel vm;

  /**
   * Parameters arrive in a different order from the field declarations, with pushBtn first, so a
   * subclass must pass views in this parameter order. _localFieldCount sizes the observable
   * registrations that ViewDataBinding keeps.
   */
  protected ModuleBusinessFragmentFakeMineLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLImageView pushBtn, LinearLayout aboutUsLayout,
      LinearLayout userFeedBackLayout, LinearLayout openLogoutLayout, LinearLayout policyLayout,
      LinearLayout extraLayout, LinearLayout agreementLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushBtn = pushBtn;
    this.aboutUsLayout = aboutUsLayout;
    this.userFeedBackLayout = userFeedBackLayout;
    this.openLogoutLayout = openLogoutLayout;
    this.policyLayout = policyLayout;
    this.extraLayout = extraLayout;
    this.agreementLayout = agreementLayout;
  }

  public abstract void setVm(@Nullable FakeViewModel vm);

  @Nullable
  public FakeViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ModuleBusinessFragmentFakeMineLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Both short forms fill in DataBindingUtil's default component and delegate to the longer
    // overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessFragmentFakeMineLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessFragmentFakeMineLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_business_fragment_fake_mine_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessFragmentFakeMineLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the layout params of the layout's root element are not applied and the
    // view is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_business_fragment_fake_mine_layout, null, false, component);
  }

  public static ModuleBusinessFragmentFakeMineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleBusinessFragmentFakeMineLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view was inflated from this
    // layout.
    return (ModuleBusinessFragmentFakeMineLayoutBinding)bind(component, view, R.layout.module_business_fragment_fake_mine_layout);
  }
}
