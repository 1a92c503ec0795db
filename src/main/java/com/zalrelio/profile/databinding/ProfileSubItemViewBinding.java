/*
 * Abstract base binding for the profile sub item layout, exposing its root constraint layout and
 * its text view. Every inflate overload ends in inflateInternal with this layout's id, and every
 * bind overload ends in ViewDataBinding.bind, which picks the concrete binding for the layout. The
 * overloads without a component argument pass DataBindingUtil's default component.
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
 * Data binding base of profile_sub_item_view.xml, in the shape of the other data bindings.
 */
public abstract class ProfileSubItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView text;

  protected ProfileSubItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    // These fields are final for the binding's life; a subclass passes them in from the view array
    // it mapped.
    this.rootLayout = rootLayout;
    this.text = text;
  }

  @NonNull
  public static ProfileSubItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSubItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileSubItemViewBinding>inflateInternal(inflater, R.layout.profile_sub_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileSubItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSubItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileSubItemViewBinding>inflateInternal(inflater, R.layout.profile_sub_item_view, null, false, component);
  }

  /**
   * The view must come from profile_sub_item_view; the result of the lookup is cast to this type.
   */
  public static ProfileSubItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileSubItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileSubItemViewBinding)bind(component, view, R.layout.profile_sub_item_view);
  }
}
