/*
 * Declares the two typed view fields of profile_section_header_item, a divider view and a title
 * TextView, together with the static ways to obtain them. Every inflate and bind overload ends in
 * ViewDataBinding. ViewDataBinding relies on the module's DataBinderMapperImpl to check the root
 * view's "layout/profile_section_header_item_0" tag and build ProfileSectionHeaderItemBindingImpl.
 */
package com.zalrelio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.profile.R;

public abstract class ProfileSectionHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final View sectionDivider;

  @NonNull
  public final TextView sectionHeaderTitle;

  /**
   * The view arguments follow the field order, divider first and title second; the Impl must pass
   * them in exactly this order.
   */
  protected ProfileSectionHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View sectionDivider, TextView sectionHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionDivider = sectionDivider;
    this.sectionHeaderTitle = sectionHeaderTitle;
  }

  @NonNull
  public static ProfileSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.profile_section_header_item and returns the binding the mapper creates for
    // it; the view joins root only if attachToRoot is true.
    return ViewDataBinding.<ProfileSectionHeaderItemBinding>inflateInternal(inflater, R.layout.profile_section_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, leaving the caller to add the view.
    return ViewDataBinding.<ProfileSectionHeaderItemBinding>inflateInternal(inflater, R.layout.profile_section_header_item, null, false, component);
  }

  public static ProfileSectionHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileSectionHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // A view whose tag names another layout is rejected by the mapper's tag check before this cast
    // is reached.
    return (ProfileSectionHeaderItemBinding)bind(component, view, R.layout.profile_section_header_item);
  }
}
