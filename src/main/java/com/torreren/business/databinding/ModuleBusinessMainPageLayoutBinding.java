/*
 * Declares the binding for the main page layout: final references to a tab strip, a ViewPager2 and
 * the nested entrance-layout binding, plus two bindable variables, a pager adapter and a
 * MainPageViewModel. The setters are abstract so a concrete subclass can record which variable
 * changed and rebind, while the getters return the stored values. The static factories all resolve
 * to module_business_main_page_layout, through inflateInternal or bind, with the default component
 * unless a caller passes one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.torreren.business.R;
import com.torreren.business.ui.main.MainPageViewModel;
import com.torreren.business.ui.main.MainVp2Adapter;

public abstract class ModuleBusinessMainPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * This is a binding, not a view, because the entrance layout is included; the subclass registers
   * it as a contained binding.
   */
  @NonNull
  public final ModuleBusinessMainPageIncludeEntranceLayoutBinding entranceLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected MainVp2Adapter adapter;

  @Bindable
  protected MainPageViewModel vm;

  /**
   * Stores the three children it was given after ViewDataBinding is set up with the component, the
   * root view and the count of observable slots.
   */
  protected ModuleBusinessMainPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTabLayout tabLayout,
      ModuleBusinessMainPageIncludeEntranceLayoutBinding entranceLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.entranceLayout = entranceLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract; the subclass stores the adapter and schedules a rebind, and that rebind hands the
   * adapter to the pager.
   */
  public abstract void setAdapter(@Nullable MainVp2Adapter adapter);

  @Nullable
  public MainVp2Adapter getAdapter() {
    return adapter;
  }

  public abstract void setVm(@Nullable MainPageViewModel vm);

  @Nullable
  public MainPageViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ModuleBusinessMainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessMainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessMainPageLayoutBinding>inflateInternal(inflater, R.layout.module_business_main_page_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleBusinessMainPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessMainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ModuleBusinessMainPageLayoutBinding>inflateInternal(inflater, R.layout.module_business_main_page_layout, null, false, component);
  }

  public static ModuleBusinessMainPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleBusinessMainPageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleBusinessMainPageLayoutBinding)bind(component, view, R.layout.module_business_main_page_layout);
  }
}
