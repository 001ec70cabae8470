/*
 * Declares the privacy-login layout binding: seven views from the layout as final public fields,
 * plus a bindable LoginViewModel. The static factories either inflate
 * R.layout.module_business_activity_login_with_privacy_layout or bind an existing view, using
 * DataBindingUtil's default component unless a component is given. The concrete subclass supplies
 * setVm. It also passes the views into the constructor, which then fills every field.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLLinearLayout;
import com.torreren.business.R;
import com.torreren.business.ui.login.LoginViewModel;

public abstract class ModuleBusinessActivityLoginWithPrivacyLayoutBinding extends ViewDataBinding {
  /**
   * The check box whose checked state and click command the subclass binds from the view model.
   */
  @NonNull
  public final BLCheckBox privacyCheckBox;

  /**
   * The back button in the title bar; the subclass attaches the view model's back-click command to
   * it.
   */
  @NonNull
  public final LinearLayout titleBarBack;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BLLinearLayout loginLayout;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass can read it when binding; stays null until setVm runs.
   */
  @Bindable
  protected LoginViewModel vm;

  /**
   * Argument order must match the subclass call, which casts each slot of its bindings array to
   * these types. The subclass passes 2 for _localFieldCount, one slot for each observed field.
   */
  protected ModuleBusinessActivityLoginWithPrivacyLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, BLCheckBox privacyCheckBox, LinearLayout titleBarBack,
      ImageView icon, BLLinearLayout loginLayout, RelativeLayout titleBarLayout, TextView protocol,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyCheckBox = privacyCheckBox;
    this.titleBarBack = titleBarBack;
    this.icon = icon;
    this.loginLayout = loginLayout;
    this.titleBarLayout = titleBarLayout;
    this.protocol = protocol;
    this.title = title;
  }

  @Nullable
  public LoginViewModel getVm() {
    return vm;
  }

  /**
   * Implementations store the model and decide whether the views get rebound.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @NonNull
  public static ModuleBusinessActivityLoginWithPrivacyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params to the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBusinessActivityLoginWithPrivacyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleBusinessActivityLoginWithPrivacyLayoutBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessActivityLoginWithPrivacyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here, with this layout id fixed.
    return ViewDataBinding.<ModuleBusinessActivityLoginWithPrivacyLayoutBinding>inflateInternal(inflater, R.layout.module_business_activity_login_with_privacy_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleBusinessActivityLoginWithPrivacyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessActivityLoginWithPrivacyLayoutBinding>inflateInternal(inflater, R.layout.module_business_activity_login_with_privacy_layout, null, false, component);
  }

  @Deprecated
  public static ModuleBusinessActivityLoginWithPrivacyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type because the lookup is keyed by the layout id.
    return (ModuleBusinessActivityLoginWithPrivacyLayoutBinding)bind(component, view, R.layout.module_business_activity_login_with_privacy_layout);
  }
}
