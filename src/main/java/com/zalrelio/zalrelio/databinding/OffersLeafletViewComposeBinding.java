/*
 * Abstract binding for the leaflet layout that exposes the ComposeView hosting the offers' leaflet
 * slider. Instances come only from the static inflate and bind overloads. Those without a
 * component use DataBindingUtil's default one and forward to the deprecated overloads, which pass
 * the leaflet layout id to ViewDataBinding.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

/**
 * Base binding for offers_leaflet_view_compose (written in the shape of its siblings; its Impl and
 * the app's mapper were there): the layout is one ComposeView, the offers' leaflet slider.
 */
public abstract class OffersLeafletViewComposeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView offerLeafletSlider;

  /**
   * The concrete binding calls this with the ComposeView it mapped from the inflated tree; the
   * field is final and set only here.
   */
  protected OffersLeafletViewComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView offerLeafletSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerLeafletSlider = offerLeafletSlider;
  }

  @NonNull
  public static OffersLeafletViewComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToRoot false, so the caller adds the returned view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OffersLeafletViewComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root gives layout parameters and, when attachToRoot is true, also receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffersLeafletViewComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OffersLeafletViewComposeBinding>inflateInternal(inflater, R.layout.offers_leaflet_view_compose, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OffersLeafletViewComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OffersLeafletViewComposeBinding>inflateInternal(inflater, R.layout.offers_leaflet_view_compose, null, false, component);
  }

  public static OffersLeafletViewComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OffersLeafletViewComposeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to the leaflet layout.
    return (OffersLeafletViewComposeBinding)bind(component, view, R.layout.offers_leaflet_view_compose);
  }
}
