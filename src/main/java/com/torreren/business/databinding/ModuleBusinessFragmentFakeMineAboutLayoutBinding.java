/*
 * Declares the typed view holder for the about-page layout: its text views, logo, content
 * container and an included title bar binding, plus a bindable FakeViewModel slot. All views are
 * handed in once through the constructor and stay fixed. The static inflate and bind methods
 * without a component argument forward to the deprecated ones with DataBindingUtil's default
 * component. Those ask ViewDataBinding to create the concrete binding for
 * R.layout.module_business_fragment_fake_mine_about_layout.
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

import com.torreren.business.R;
import com.torreren.business.ui.fake.FakeViewModel;

public abstract class ModuleBusinessFragmentFakeMineAboutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvVersion;

  /**
   * The title bar is a binding object for an included layout, not a plain view; its views are
   * reached through it.
   */
  @NonNull
  public final LayoutTitlebarBinding titleBar;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The vm last passed to setVm; null until one is set.
   */
  @Bindable
  protected FakeViewModel vm;

  /**
   * _localFieldCount is how many observable fields the subclass may register with the base class.
   */
  protected ModuleBusinessFragmentFakeMineAboutLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAppName, ImageView ivLogo, TextView tvVersion,
      LayoutTitlebarBinding titleBar, TextView tvCopyright, TextView tvContact,
      LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppName = tvAppName;
    this.ivLogo = ivLogo;
    this.tvVersion = tvVersion;
    this.titleBar = titleBar;
    this.tvCopyright = tvCopyright;
    this.tvContact = tvContact;
    this.llContent = llContent;
  }

  /**
   * The concrete subclass decides how setting the vm marks views for rebinding.
   */
  public abstract void setVm(@Nullable FakeViewModel vm);

  @Nullable
  public FakeViewModel getVm() {
    return vm;
  }

  /**
   * When root is given with attachToRoot false, it only supplies layout parameters and the view is
   * not added to it.
   */
  @NonNull
  public static ModuleBusinessFragmentFakeMineAboutLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessFragmentFakeMineAboutLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessFragmentFakeMineAboutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleBusinessFragmentFakeMineAboutLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessFragmentFakeMineAboutLayoutBinding>inflateInternal(inflater, R.layout.module_business_fragment_fake_mine_about_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleBusinessFragmentFakeMineAboutLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessFragmentFakeMineAboutLayoutBinding>inflateInternal(inflater, R.layout.module_business_fragment_fake_mine_about_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ModuleBusinessFragmentFakeMineAboutLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to the about-page layout.
    return (ModuleBusinessFragmentFakeMineAboutLayoutBinding)bind(component, view, R.layout.module_business_fragment_fake_mine_about_layout);
  }
}
