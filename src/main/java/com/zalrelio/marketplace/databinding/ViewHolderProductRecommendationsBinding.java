/*
 * Declares typed handles for the twenty views of a product recommendation card, from title, prices
 * and rating to a wishlist checkbox, plus one bindable recommendation item. A subclass, reached
 * through inflate or bind, fills every final field through the constructor and implements
 * setRecommendation. getRecommendation returns the item last stored by that setter.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiItem;
import com.zalrelio.marketplace.ui.energy.EnergyCompoundView;

public abstract class ViewHolderProductRecommendationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView badge;

  /**
   * A ConstraintLayout helper rather than a visible widget; it sits at the far edge of the views
   * it references, so other views can align to whichever of them extends furthest.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView basePrice;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView deliveryCost;

  @NonNull
  public final TextView discount;

  @NonNull
  public final EnergyCompoundView energyLabel;

  @NonNull
  public final TextView fbkLabel;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView legacyEnergyLabelText;

  @NonNull
  public final TextView numRatings;

  @NonNull
  public final TextView packaging;

  @NonNull
  public final TextView productDataSheetUrl;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView referencePrice;

  @NonNull
  public final CheckBox wishlistButton;

  @Bindable
  protected RecommendationUiItem.RecommendationItem mRecommendation;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order. A subclass must
   * pass them in exactly this sequence, because many share the TextView type and a swapped pair
   * would still compile while wiring the wrong views.
   */
  protected ViewHolderProductRecommendationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView badge, Barrier barrier, TextView basePrice,
      CardView cardView, TextView deliveryCost, TextView discount, EnergyCompoundView energyLabel,
      TextView fbkLabel, ConstraintLayout layout_2, TextView legacyEnergyLabelText,
      TextView numRatings, TextView packaging, TextView productDataSheetUrl, ImageView productImage,
      TextView productPrice, TextView productTitle, RatingBar ratingBar, LinearLayout ratingLayout,
      TextView referencePrice, CheckBox wishlistButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.barrier = barrier;
    this.basePrice = basePrice;
    this.cardView = cardView;
    this.deliveryCost = deliveryCost;
    this.discount = discount;
    this.energyLabel = energyLabel;
    this.fbkLabel = fbkLabel;
    this.layout_2 = layout_2;
    this.legacyEnergyLabelText = legacyEnergyLabelText;
    this.numRatings = numRatings;
    this.packaging = packaging;
    this.productDataSheetUrl = productDataSheetUrl;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.referencePrice = referencePrice;
    this.wishlistButton = wishlistButton;
  }

  /**
   * Subclasses decide whether storing a new item triggers a binding pass.
   */
  public abstract void setRecommendation(@Nullable RecommendationUiItem.RecommendationItem recommendation);

  @Nullable
  public RecommendationUiItem.RecommendationItem getRecommendation() {
    return mRecommendation;
  }

  /**
   * Passes the app-wide default DataBindingComponent, which is null unless
   * DataBindingUtil.setDefaultComponent was called. When attachToRoot is false, the caller adds
   * the root itself.
   */
  @NonNull
  public static ViewHolderProductRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderProductRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here; the runtime inflates
   * R.layout.view_holder_product_recommendations and returns the binding class registered for that
   * layout.
   */
  @Deprecated
  @NonNull
  public static ViewHolderProductRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderProductRecommendationsBinding>inflateInternal(inflater, R.layout.view_holder_product_recommendations, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHolderProductRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's XML layout params are not resolved against any
    // parent.
    return ViewDataBinding.<ViewHolderProductRecommendationsBinding>inflateInternal(inflater, R.layout.view_holder_product_recommendations, null, false, component);
  }

  /**
   * The view must be the root of R.layout.view_holder_product_recommendations; bind looks the
   * binding up by that layout id.
   */
  public static ViewHolderProductRecommendationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderProductRecommendationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the runtime returns this layout's binding class for the given view.
    return (ViewHolderProductRecommendationsBinding)bind(component, view, R.layout.view_holder_product_recommendations);
  }
}
