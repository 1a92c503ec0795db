/*
 * Defines the view fields and factories for the product-unavailable layout, a binding with no
 * variables to set. Its constructor takes six views already found by the subclass. The inflate and
 * bind overloads add the layout's resource id and, if none is passed, the default binding
 * component, then hand off to ViewDataBinding. The bind overloads cast the binding that
 * ViewDataBinding returns to this type.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;

public abstract class ViewHolderPdpProductUnavailableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alertIcon;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View backgroundContainer;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView productUnavailableSubtitle;

  @NonNull
  public final TextView productUnavailableTitle;

  /**
   * The parameter order here fixes which bindings slot the subclass must pass for each field.
   */
  protected ViewHolderPdpProductUnavailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView alertIcon, View backgroundContainer, Guideline guideline3,
      Guideline guideline4, TextView productUnavailableSubtitle, TextView productUnavailableTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertIcon = alertIcon;
    this.backgroundContainer = backgroundContainer;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.productUnavailableSubtitle = productUnavailableSubtitle;
    this.productUnavailableTitle = productUnavailableTitle;
  }

  @NonNull
  public static ViewHolderPdpProductUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderPdpProductUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderPdpProductUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflateInternal together with this layout's
    // id.
    return ViewDataBinding.<ViewHolderPdpProductUnavailableBinding>inflateInternal(inflater, R.layout.view_holder_pdp_product_unavailable, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHolderPdpProductUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attachment, so the layout params of the layout's root are not applied.
    return ViewDataBinding.<ViewHolderPdpProductUnavailableBinding>inflateInternal(inflater, R.layout.view_holder_pdp_product_unavailable, null, false, component);
  }

  public static ViewHolderPdpProductUnavailableBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPdpProductUnavailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ViewHolderPdpProductUnavailableBinding)bind(component, view, R.layout.view_holder_pdp_product_unavailable);
  }
}
