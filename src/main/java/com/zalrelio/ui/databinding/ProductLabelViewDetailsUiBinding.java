/*
 * Declares the binding type for the product label details layout. It keeps final references to the
 * layout's text views, the offer badge and three included badge or hint bindings, plus one
 * bindable mapper whose setter the Impl implements. Callers get an instance through inflate or
 * bind, which both pass this layout's id and a binding component to the data binding library, and
 * then hand it a mapper. The Impl reads that mapper's values during its binding pass.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.ui.R;
import com.zalrelio.ui.offerbase.valuemappers.common.ProductLabelViewMapper;

/**
 * Data binding base for R.layout.product_label_view_details_ui: the special offer badge with its
 * title and subtitle, and the included alcoholic, energy drink and biocide hints. The mapper's
 * title, subtitle and hint visibilities are bound by the Impl.
 */
public abstract class ProductLabelViewDetailsUiBinding extends ViewDataBinding {
  @NonNull
  public final ProductLabelAlcoholicOffersUiBinding alcoholicBadgeLayout;

  @NonNull
  public final ProductLabelBiocideHintUiBinding biocideHintLayout;

  @NonNull
  public final ProductLabelEnergyDrinkOffersUiBinding energyDrinkBadgeLayout;

  @NonNull
  public final LinearLayout specialOfferBadge;

  @NonNull
  public final TextView tvSpecialOfferSubtitle;

  @NonNull
  public final TextView tvSpecialOfferTitle;

  @Bindable
  protected ProductLabelViewMapper mValueMapper;

  protected ProductLabelViewDetailsUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProductLabelAlcoholicOffersUiBinding alcoholicBadgeLayout,
      ProductLabelBiocideHintUiBinding biocideHintLayout,
      ProductLabelEnergyDrinkOffersUiBinding energyDrinkBadgeLayout, LinearLayout specialOfferBadge,
      TextView tvSpecialOfferSubtitle, TextView tvSpecialOfferTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcoholicBadgeLayout = alcoholicBadgeLayout;
    // Registering each included binding as contained links it to this binding, so a rebind it
    // requests is carried out through this binding's pass.
    setContainedBinding(this.alcoholicBadgeLayout);
    this.biocideHintLayout = biocideHintLayout;
    setContainedBinding(this.biocideHintLayout);
    this.energyDrinkBadgeLayout = energyDrinkBadgeLayout;
    setContainedBinding(this.energyDrinkBadgeLayout);
    this.specialOfferBadge = specialOfferBadge;
    this.tvSpecialOfferSubtitle = tvSpecialOfferSubtitle;
    this.tvSpecialOfferTitle = tvSpecialOfferTitle;
  }

  /**
   * Implementations store the mapper, mark it dirty and schedule a rebind, so the views change on
   * the next pass. Null is accepted.
   */
  public abstract void setValueMapper(@Nullable ProductLabelViewMapper valueMapper);

  @Nullable
  public ProductLabelViewMapper getValueMapper() {
    return mValueMapper;
  }

  @NonNull
  public static ProductLabelViewDetailsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductLabelViewDetailsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductLabelViewDetailsUiBinding>inflateInternal(inflater, R.layout.product_label_view_details_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ProductLabelViewDetailsUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach the
    // result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductLabelViewDetailsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductLabelViewDetailsUiBinding>inflateInternal(inflater, R.layout.product_label_view_details_ui, null, false, component);
  }

  public static ProductLabelViewDetailsUiBinding bind(@NonNull View view) {
    // The view must be the root of product_label_view_details_ui, because the library chooses the
    // binding class by layout id and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductLabelViewDetailsUiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductLabelViewDetailsUiBinding)bind(component, view, R.layout.product_label_view_details_ui);
  }
}
