/*
 * Gives typed access to the RecyclerView of offer_category_teaser_layout, held in
 * categorySliderAdapter, and the standard ways to obtain the binding. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, using either the default binding
 * component or a given one. bind wraps a view already inflated from this layout.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalrelio.zalrelio.R;

/**
 * Binding for offer_category_teaser_layout, the category teaser view (OfferCategoryTeaser): its horizontal list of tiles.
 */
public abstract class OfferCategoryTeaserLayoutBinding extends ViewDataBinding {
  /**
   * The view with id category_slider_adapter, fixed in the constructor.
   */
  @NonNull
  public final RecyclerView categorySliderAdapter;

  protected OfferCategoryTeaserLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categorySliderAdapter) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySliderAdapter = categorySliderAdapter;
  }

  @NonNull
  public static OfferCategoryTeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferCategoryTeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferCategoryTeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view tree is created on its own, with no parent layout params.
    return ViewDataBinding.<OfferCategoryTeaserLayoutBinding>inflateInternal(inflater, R.layout.offer_category_teaser_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OfferCategoryTeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<OfferCategoryTeaserLayoutBinding>inflateInternal(inflater, R.layout.offer_category_teaser_layout, root, attachToRoot, component);
  }

  public static OfferCategoryTeaserLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferCategoryTeaserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from offer_category_teaser_layout, since
    // the binding class is chosen by that layout id.
    return (OfferCategoryTeaserLayoutBinding)bind(component, view, R.layout.offer_category_teaser_layout);
  }
}
