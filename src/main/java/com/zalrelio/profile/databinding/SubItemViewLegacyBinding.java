/*
 * Abstract base binding for the legacy sub item layout, holding its root constraint layout and its
 * text view. inflate overloads go through inflateInternal with the sub_item_view_legacy layout id,
 * and bind overloads go through ViewDataBinding.bind, which chooses the concrete binding for that
 * layout. The overloads without a component use DataBindingUtil's default.
 */
package com.zalrelio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalrelio.profile.R;

/**
 * Data binding base of sub_item_view_legacy.xml, in the shape of the other data bindings.
 */
public abstract class SubItemViewLegacyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView text;

  /**
   * _localFieldCount goes to ViewDataBinding; the view fields are assigned only after super
   * returns.
   */
  protected SubItemViewLegacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.text = text;
  }

  @NonNull
  public static SubItemViewLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubItemViewLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false the parent, which
    // may be null, only supplies layout params.
    return ViewDataBinding.<SubItemViewLegacyBinding>inflateInternal(inflater, R.layout.sub_item_view_legacy, root, attachToRoot, component);
  }

  @NonNull
  public static SubItemViewLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubItemViewLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubItemViewLegacyBinding>inflateInternal(inflater, R.layout.sub_item_view_legacy, null, false, component);
  }

  /**
   * The view must come from sub_item_view_legacy for the returned binding to be of this type.
   */
  public static SubItemViewLegacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubItemViewLegacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubItemViewLegacyBinding)bind(component, view, R.layout.sub_item_view_legacy);
  }
}
