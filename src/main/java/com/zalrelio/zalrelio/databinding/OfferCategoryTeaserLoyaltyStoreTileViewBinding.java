/*
 * Gives typed access to the ImageView and the TextView of
 * offer_category_teaser_loyalty_store_tile_view and the standard ways to obtain the binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, using either the
 * default binding component or a given one. bind wraps a view already inflated from this layout,
 * and the library picks the binding class from the layout id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalrelio.zalrelio.R;

/**
 * Binding for offer_category_teaser_loyalty_store_tile_view of the category teaser and list (LoyaltyStoreTile, the loyalty store tile): its image and name.
 */
public abstract class OfferCategoryTeaserLoyaltyStoreTileViewBinding extends ViewDataBinding {
  /**
   * Tile image view, fixed in the constructor.
   */
  @NonNull
  public final ImageView offerCategoryTeaserImage;

  /**
   * Tile name text view, fixed in the constructor.
   */
  @NonNull
  public final TextView offerCategoryTeaserName;

  protected OfferCategoryTeaserLoyaltyStoreTileViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView offerCategoryTeaserImage, TextView offerCategoryTeaserName) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.offerCategoryTeaserImage = offerCategoryTeaserImage;
    this.offerCategoryTeaserName = offerCategoryTeaserName;
  }

  @NonNull
  public static OfferCategoryTeaserLoyaltyStoreTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferCategoryTeaserLoyaltyStoreTileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferCategoryTeaserLoyaltyStoreTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view tree is created on its own, with no parent layout params.
    return ViewDataBinding.<OfferCategoryTeaserLoyaltyStoreTileViewBinding>inflateInternal(inflater, R.layout.offer_category_teaser_loyalty_store_tile_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OfferCategoryTeaserLoyaltyStoreTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<OfferCategoryTeaserLoyaltyStoreTileViewBinding>inflateInternal(inflater, R.layout.offer_category_teaser_loyalty_store_tile_view, root, attachToRoot, component);
  }

  public static OfferCategoryTeaserLoyaltyStoreTileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferCategoryTeaserLoyaltyStoreTileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from
    // offer_category_teaser_loyalty_store_tile_view, since the binding class is chosen by that
    // layout id.
    return (OfferCategoryTeaserLoyaltyStoreTileViewBinding)bind(component, view, R.layout.offer_category_teaser_loyalty_store_tile_view);
  }
}
