/*
 * Declares the typed binding for layout_titlebar: the back image and title fields, filled once by
 * the constructor, and a bindable FakeViewModel whose setter the subclass implements. Every
 * inflate and bind overload resolves through the data binding library with this layout id. The
 * short forms use the default binding component.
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

import com.torreren.business.R;
import com.torreren.business.ui.fake.FakeViewModel;

/**
 * Binding for the title bar included by the settings and about layouts: the back button and the title, which shows vm.titleText.
 */
public abstract class LayoutTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView titleView;

  /**
   * Held here for getVm; the subclass writes it in setVm and reads it when it rebinds the title.
   */
  @Bindable
  protected FakeViewModel vm;

  /**
   * The subclass passes 1 as _localFieldCount: the single observable it tracks, vm.titleText.
   */
  protected LayoutTitlebarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.titleView = titleView;
  }

  public abstract void setVm(@Nullable FakeViewModel vm);

  @Nullable
  public FakeViewModel getVm() {
    return vm;
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from layout_titlebar, such as one brought in by an include, this
   * binds it without inflating again.
   */
  public static LayoutTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitlebarBinding>inflateInternal(inflater, R.layout.layout_titlebar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTitlebarBinding>inflateInternal(inflater, R.layout.layout_titlebar, null, false, component);
  }

  @Deprecated
  public static LayoutTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTitlebarBinding)bind(component, view, R.layout.layout_titlebar);
  }
}
