/*
 * Abstract binding for the category tile that exposes its image and name views; callers get an
 * instance only through the static inflate and bind overloads. Each convenience overload supplies
 * DataBindingUtil's default component and forwards to a deprecated overload that names the tile
 * layout. Inflation and the choice of concrete binding are left to ViewDataBinding.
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
 * Binding for offer_category_teaser_tile_view of the category teaser and list (OfferCategoryTile, a category tile): its image and name.
 */
public abstract class OfferCategoryTeaserTileViewBinding extends ViewDataBinding {
  /**
   * Non-null once constructed; the concrete binding passes in whatever view it mapped to the image
   * id.
   */
  @NonNull
  public final ImageView offerCategoryTeaserImage;

  @NonNull
  public final TextView offerCategoryTeaserName;

  protected OfferCategoryTeaserTileViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView offerCategoryTeaserImage, TextView offerCategoryTeaserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerCategoryTeaserImage = offerCategoryTeaserImage;
    this.offerCategoryTeaserName = offerCategoryTeaserName;
  }

  @NonNull
  public static OfferCategoryTeaserTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferCategoryTeaserTileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferCategoryTeaserTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both convenience overloads end in one of the two deprecated ones, and each of those hands
    // the tile layout id to inflateInternal.
    return ViewDataBinding.<OfferCategoryTeaserTileViewBinding>inflateInternal(inflater, R.layout.offer_category_teaser_tile_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OfferCategoryTeaserTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfferCategoryTeaserTileViewBinding>inflateInternal(inflater, R.layout.offer_category_teaser_tile_view, root, attachToRoot, component);
  }

  public static OfferCategoryTeaserTileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferCategoryTeaserTileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to the tile layout.
    return (OfferCategoryTeaserTileViewBinding)bind(component, view, R.layout.offer_category_teaser_tile_view);
  }
}
