/*
 * Declares the binding for the detailed product label layout: a special-offer badge with title and
 * subtitle text views, plus an included alcoholic-offer layout exposed as its own binding. It
 * holds one bindable ProductLabelViewMapper whose setter a subclass implements. Static inflate and
 * bind methods create instances for R.layout.product_label_view_details by delegating to the
 * data-binding runtime.
 */
package com.zalrelio.uicore.databinding;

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

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.offersbase.valuemappers.ProductLabelViewMapper;

public abstract class ProductLabelViewDetailsBinding extends ViewDataBinding {
  /**
   * This is the binding of the included layout rather than a view, so its own variables and views
   * are reached through this object.
   */
  @NonNull
  public final ProductLabelAlcoholicOffersBinding alcoholicBadgeLayout;

  @NonNull
  public final LinearLayout specialOfferBadge;

  @NonNull
  public final TextView tvSpecialOfferSubtitle;

  @NonNull
  public final TextView tvSpecialOfferTitle;

  @Bindable
  protected ProductLabelViewMapper mValueMapper;

  /**
   * The subclass passes the included binding and the located views in this parameter order.
   */
  protected ProductLabelViewDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProductLabelAlcoholicOffersBinding alcoholicBadgeLayout,
      LinearLayout specialOfferBadge, TextView tvSpecialOfferSubtitle,
      TextView tvSpecialOfferTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcoholicBadgeLayout = alcoholicBadgeLayout;
    this.specialOfferBadge = specialOfferBadge;
    this.tvSpecialOfferSubtitle = tvSpecialOfferSubtitle;
    this.tvSpecialOfferTitle = tvSpecialOfferTitle;
  }

  /**
   * getValueMapper returns only what this setter last stored, which is null before the first call.
   */
  public abstract void setValueMapper(@Nullable ProductLabelViewMapper valueMapper);

  @Nullable
  public ProductLabelViewMapper getValueMapper() {
    return mValueMapper;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the inflated layout is added
   * to root.
   */
  @NonNull
  public static ProductLabelViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductLabelViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductLabelViewDetailsBinding>inflateInternal(inflater, R.layout.product_label_view_details, root, attachToRoot, component);
  }

  @NonNull
  public static ProductLabelViewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductLabelViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductLabelViewDetailsBinding>inflateInternal(inflater, R.layout.product_label_view_details, null, false, component);
  }

  public static ProductLabelViewDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was inflated from product_label_view_details; the cast assumes that layout.
   */
  @Deprecated
  public static ProductLabelViewDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductLabelViewDetailsBinding)bind(component, view, R.layout.product_label_view_details);
  }
}
