/*
 * Abstract data-binding base for the offers leaflet layout, exposing its card, image container,
 * leaflet image and text label as final fields. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the offers_leaflet_view layout id.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalrelio.zalrelio.R;

public abstract class OffersLeafletViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView leafletImage;

  @NonNull
  public final TextView tvTextLabel;

  /**
   * _localFieldCount is passed to the base class, which sizes its tracking of observed local
   * fields with it.
   */
  protected OffersLeafletViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, RelativeLayout imageContainer, ImageView leafletImage,
      TextView tvTextLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageContainer = imageContainer;
    this.leafletImage = leafletImage;
    this.tvTextLabel = tvTextLabel;
  }

  @NonNull
  public static OffersLeafletViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no root and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OffersLeafletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffersLeafletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding class it maps to that layout, cast
    // to this type.
    return ViewDataBinding.<OffersLeafletViewBinding>inflateInternal(inflater, R.layout.offers_leaflet_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OffersLeafletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OffersLeafletViewBinding>inflateInternal(inflater, R.layout.offers_leaflet_view, null, false, component);
  }

  public static OffersLeafletViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OffersLeafletViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from offers_leaflet_view, letting the library pick the binding
    // for that layout id.
    return ViewDataBinding.<OffersLeafletViewBinding>bind(component, view, R.layout.offers_leaflet_view);
  }
}
