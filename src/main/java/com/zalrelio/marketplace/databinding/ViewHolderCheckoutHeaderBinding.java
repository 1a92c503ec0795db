/*
 * Exposes the header TextView of view_holder_checkout_header and the entry points that inflate or
 * bind that layout. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * to an overload that takes one. That overload hands R.layout.view_holder_checkout_header to the
 * base, so the library builds the matching concrete binding. No binding variable is declared, so
 * callers set the header text directly through the field.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;

public abstract class ViewHolderCheckoutHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  /**
   * Takes the header view already resolved by the subclass; the other arguments go unchanged to
   * ViewDataBinding.
   */
  protected ViewHolderCheckoutHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static ViewHolderCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view.
    return ViewDataBinding.<ViewHolderCheckoutHeaderBinding>inflateInternal(inflater, R.layout.view_holder_checkout_header, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewHolderCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<ViewHolderCheckoutHeaderBinding>inflateInternal(inflater, R.layout.view_holder_checkout_header, root, attachToRoot, component);
  }

  public static ViewHolderCheckoutHeaderBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderCheckoutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for this layout id.
    return (ViewHolderCheckoutHeaderBinding)bind(component, view, R.layout.view_holder_checkout_header);
  }
}
