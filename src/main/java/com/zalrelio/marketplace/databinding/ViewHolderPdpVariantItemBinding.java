/*
 * Declares view handles for one variant tile (a container, a shaped image and a title) plus a
 * single bindable variant. Instances come from inflate or bind, which ask the data-binding runtime
 * for the binding of R.layout.view_holder_pdp_variant_item. A subclass implements setVariant, and
 * getVariant returns the value it last stored.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.model.PdpProductVariant;

public abstract class ViewHolderPdpVariantItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout variantContainer;

  @NonNull
  public final ShapeableImageView variantImage;

  @NonNull
  public final TextView variantTitle;

  @Bindable
  protected PdpProductVariant mVariant;

  /**
   * The subclass supplies the three views already cast; assigning them here makes them final for
   * callers.
   */
  protected ViewHolderPdpVariantItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout variantContainer, ShapeableImageView variantImage,
      TextView variantTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.variantContainer = variantContainer;
    this.variantImage = variantImage;
    this.variantTitle = variantTitle;
  }

  public abstract void setVariant(@Nullable PdpProductVariant variant);

  @Nullable
  public PdpProductVariant getVariant() {
    return mVariant;
  }

  /**
   * Uses the parent for layout params. When attachToRoot is false, the caller must add the
   * returned root itself.
   */
  @NonNull
  public static ViewHolderPdpVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderPdpVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here; the runtime maps the inflated view to the binding class for
   * this layout.
   */
  @Deprecated
  @NonNull
  public static ViewHolderPdpVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderPdpVariantItemBinding>inflateInternal(inflater, R.layout.view_holder_pdp_variant_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHolderPdpVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the XML layout params of the root are not applied against any parent.
    return ViewDataBinding.<ViewHolderPdpVariantItemBinding>inflateInternal(inflater, R.layout.view_holder_pdp_variant_item, null, false, component);
  }

  /**
   * The view must be the root of R.layout.view_holder_pdp_variant_item, since the binding is
   * looked up by that layout id.
   */
  public static ViewHolderPdpVariantItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPdpVariantItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHolderPdpVariantItemBinding)bind(component, view, R.layout.view_holder_pdp_variant_item);
  }
}
