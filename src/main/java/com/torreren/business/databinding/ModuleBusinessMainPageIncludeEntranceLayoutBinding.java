/*
 * Declares the binding for the entrance layout that the main page includes. It keeps one final
 * reference per view, a nested award-animation binding and a bindable MainPageViewModel. The
 * constructor sets the fields once, and a concrete subclass calls it with the views it found in
 * the inflated tree. Every static inflate and bind overload ends in the library's inflateInternal
 * or bind call with the same layout resource, so the result always matches
 * module_business_main_page_include_entrance_layout. setVm is abstract so the subclass can mark
 * its bindings dirty when the model changes.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.torreren.business.R;
import com.torreren.business.ui.main.MainPageViewModel;

public abstract class ModuleBusinessMainPageIncludeEntranceLayoutBinding extends ViewDataBinding {
  /**
   * Backing field for the bindable vm variable; only the subclass's setVm writes it, and getVm
   * returns it as stored, possibly null.
   */
  @Bindable
  protected MainPageViewModel vm;

  /**
   * This is a nested binding for an included layout, not a plain view, so its views and bindings
   * are reached through it.
   */
  @NonNull
  public final ModuleBusinessAwardAnimationLayoutBinding awardAnimation;

  @NonNull
  public final BLConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BLConstraintLayout iconLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final BLConstraintLayout rootLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final BLTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final BLLinearLayout contentLayout;

  @NonNull
  public final BLConstraintLayout entranceLayout;

  /**
   * The parameters arrive grouped by view type, not in field order, and each is assigned to the
   * field with the same name. Many share a type, so swapping two TextView or ImageView arguments
   * would still compile and wire the wrong view without any error. _localFieldCount is the number
   * of observable slots the subclass tracks, and it is passed straight to ViewDataBinding.
   */
  protected ModuleBusinessMainPageIncludeEntranceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ModuleBusinessAwardAnimationLayoutBinding awardAnimation,
      BLConstraintLayout bottomLayout, BLConstraintLayout iconLayout, BLTextView titleText,
      BLLinearLayout contentLayout, BLConstraintLayout rootLayout, BLConstraintLayout entranceLayout,
      ConstraintLayout containerLayout, ImageView arrowIcon, ImageView badgeIcon, ImageView icon,
      ImageView coverImage, ImageView shadowImage, ImageView tipIcon, LinearLayout infoLayout,
      LinearLayout progressLayout, ProgressBar progressBar, TextView countText, TextView descText,
      TextView hintText, TextView labelText, TextView moreText, TextView nameText,
      TextView numberText, TextView statusText, TextView timeText, TextView subtitleText,
      TextView valueText, View divider, View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardAnimation = awardAnimation;
    this.bottomLayout = bottomLayout;
    this.containerLayout = containerLayout;
    this.countText = countText;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
    this.badgeIcon = badgeIcon;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.coverImage = coverImage;
    this.shadowImage = shadowImage;
    this.rootLayout = rootLayout;
    this.descText = descText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.moreText = moreText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.progressBar = progressBar;
    this.spaceView = spaceView;
    this.statusText = statusText;
    this.timeText = timeText;
    this.tipIcon = tipIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.infoLayout = infoLayout;
    this.progressLayout = progressLayout;
    this.contentLayout = contentLayout;
    this.entranceLayout = entranceLayout;
  }

  /**
   * Abstract so the generated subclass can store the model and schedule a rebind; passing null
   * clears the model.
   */
  public abstract void setVm(@Nullable MainPageViewModel vm);

  @Nullable
  public MainPageViewModel getVm() {
    return vm;
  }

  /**
   * Uses the default DataBindingComponent and forwards to the four-argument overload; attachToRoot
   * means what it means for LayoutInflater, adding the new tree to root.
   */
  @NonNull
  public static ModuleBusinessMainPageIncludeEntranceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessMainPageIncludeEntranceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<ModuleBusinessMainPageIncludeEntranceLayoutBinding>inflateInternal(inflater, R.layout.module_business_main_page_include_entrance_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleBusinessMainPageIncludeEntranceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleBusinessMainPageIncludeEntranceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleBusinessMainPageIncludeEntranceLayoutBinding>inflateInternal(inflater, R.layout.module_business_main_page_include_entrance_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout; forwards with the default component.
   */
  public static ModuleBusinessMainPageIncludeEntranceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleBusinessMainPageIncludeEntranceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding for the view against the layout id, and the result is cast
    // to this type.
    return (ModuleBusinessMainPageIncludeEntranceLayoutBinding)bind(component, view, R.layout.module_business_main_page_include_entrance_layout);
  }
}
