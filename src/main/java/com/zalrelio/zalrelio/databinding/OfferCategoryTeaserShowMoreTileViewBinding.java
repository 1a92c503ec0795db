/*
 * Abstract binding for the show-more tile that holds its single text view; callers obtain an
 * instance through the static inflate and bind overloads. The non-deprecated overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass the layout id
 * to ViewDataBinding, which inflates the view and builds the matching concrete binding.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalrelio.zalrelio.R;

/**
 * Binding for offer_category_teaser_show_more_tile_view, the category teaser's show-more tile (ShowMoreTile): its label.
 */
public abstract class OfferCategoryTeaserShowMoreTileViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView offerCategoryTeaserName;

  /**
   * The concrete subclass calls this once it has located the text view; the local field count
   * tells the base class how many observable fields to track.
   */
  protected OfferCategoryTeaserShowMoreTileViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView offerCategoryTeaserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerCategoryTeaserName = offerCategoryTeaserName;
  }

  @NonNull
  public static OfferCategoryTeaserShowMoreTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferCategoryTeaserShowMoreTileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the returned view is detached and the
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferCategoryTeaserShowMoreTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OfferCategoryTeaserShowMoreTileViewBinding>inflateInternal(inflater, R.layout.offer_category_teaser_show_more_tile_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OfferCategoryTeaserShowMoreTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfferCategoryTeaserShowMoreTileViewBinding>inflateInternal(inflater, R.layout.offer_category_teaser_show_more_tile_view, root, attachToRoot, component);
  }

  public static OfferCategoryTeaserShowMoreTileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferCategoryTeaserShowMoreTileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to the show-more layout.
    return (OfferCategoryTeaserShowMoreTileViewBinding)bind(component, view, R.layout.offer_category_teaser_show_more_tile_view);
  }
}
