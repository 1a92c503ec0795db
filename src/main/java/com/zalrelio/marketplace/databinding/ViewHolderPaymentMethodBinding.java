/*
 * Declares the abstract binding for the payment method row layout, which exposes its icon, name
 * and title views as final fields and offers static factories. Inflate overloads that take no
 * component fill in the default data binding component and fall through to inflateInternal with
 * the view_holder_payment_method layout. bind casts the result of binding an existing view to that
 * layout.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;

public abstract class ViewHolderPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass in the views already pulled from the inflated tree. The local field count
   * tells the base how many observable slots the subclass tracks.
   */
  protected ViewHolderPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.title = title;
  }

  @NonNull
  public static ViewHolderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderPaymentMethodBinding>inflateInternal(inflater, R.layout.view_holder_payment_method, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHolderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned root to a container
    // later.
    return ViewDataBinding.<ViewHolderPaymentMethodBinding>inflateInternal(inflater, R.layout.view_holder_payment_method, null, false, component);
  }

  public static ViewHolderPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base choose the binding for this layout, and the cast narrows the
    // result to this type.
    return (ViewHolderPaymentMethodBinding)bind(component, view, R.layout.view_holder_payment_method);
  }
}
