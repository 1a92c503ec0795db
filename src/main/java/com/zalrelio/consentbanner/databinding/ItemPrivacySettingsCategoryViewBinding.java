/*
 * Abstract data-binding type for the item_privacy_settings_category_view layout, exposing its
 * seven views as fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and both bind overloads end in ViewDataBinding.bind; each returns the binding the
 * library creates for the layout, typed as this class. The overloads without a component argument
 * fill it in with DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one.
 */
package com.zalrelio.consentbanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalrelio.consentbanner.R;

/**
 * Data binding base of item_privacy_settings_category_view.xml, in the shape of the other data bindings.
 */
public abstract class ItemPrivacySettingsCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat categorySwitch;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final ImageView collapseArrow;

  @NonNull
  public final LinearLayout collapseHeadlineLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rootCollapse;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks; the Impl
   * subclass passes 0 because it binds no variables.
   */
  protected ItemPrivacySettingsCategoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat categorySwitch, LinearLayout checkboxLayout, ImageView collapseArrow, LinearLayout collapseHeadlineLayout, TextView description, TextView name, LinearLayout rootCollapse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySwitch = categorySwitch;
    this.checkboxLayout = checkboxLayout;
    this.collapseArrow = collapseArrow;
    this.collapseHeadlineLayout = collapseHeadlineLayout;
    this.description = description;
    this.name = name;
    this.rootCollapse = rootCollapse;
  }

  @NonNull
  public static ItemPrivacySettingsCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which forwards parent and attach flag unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivacySettingsCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the object returned is whatever binding
    // the library builds for this layout id.
    return ViewDataBinding.<ItemPrivacySettingsCategoryViewBinding>inflateInternal(inflater, R.layout.item_privacy_settings_category_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivacySettingsCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivacySettingsCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root's XML layout parameters have no parent to resolve
    // against, so the caller must add the view itself.
    return ViewDataBinding.<ItemPrivacySettingsCategoryViewBinding>inflateInternal(inflater, R.layout.item_privacy_settings_category_view, null, false, component);
  }

  public static ItemPrivacySettingsCategoryViewBinding bind(@NonNull View view) {
    // Uses the default component like the parameterless inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivacySettingsCategoryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout, since the library's bind is given
    // this layout id.
    return (ItemPrivacySettingsCategoryViewBinding)bind(component, view, R.layout.item_privacy_settings_category_view);
  }
}
