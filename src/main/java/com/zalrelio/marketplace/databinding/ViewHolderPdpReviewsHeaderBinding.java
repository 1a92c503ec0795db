/*
 * Declares the views of the reviews header layout and one bindable ProductReviews.Header, and
 * leaves copying the header into those views to a concrete subclass. Each static inflate and bind
 * method ends in a data binding library call with the same layout resource. The library builds the
 * returned object, so callers never call the constructor themselves. A caller inflates or binds
 * once, then passes a header to setReview. getReview returns whatever was last stored in mReview.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews;

public abstract class ViewHolderPdpReviewsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearRatings;

  @NonNull
  public final ConstraintLayout customerRatingLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView info;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView numRatings;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingsContainer;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final TextView selectedRating;

  @NonNull
  public final ConstraintLayout selectedRatingLayout;

  @NonNull
  public final TextView tvNoReviews;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvTotalReviews;

  /**
   * Holds the header last passed to setReview. It is null until then, and getReview returns it
   * unchanged.
   */
  @Bindable
  protected ProductReviews.Header mReview;

  /**
   * Receives views already found in the inflated hierarchy and stores each one in its final field.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ViewHolderPdpReviewsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clearRatings, ConstraintLayout customerRatingLayout, View divider,
      TextView info, ConstraintLayout layout_2, TextView numRatings, RatingBar ratingBar,
      LinearLayout ratingsContainer, TextView reviewCount, TextView selectedRating,
      ConstraintLayout selectedRatingLayout, TextView tvNoReviews, TextView tvReviews,
      TextView tvTotalReviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearRatings = clearRatings;
    this.customerRatingLayout = customerRatingLayout;
    this.divider = divider;
    this.info = info;
    this.layout_2 = layout_2;
    this.numRatings = numRatings;
    this.ratingBar = ratingBar;
    this.ratingsContainer = ratingsContainer;
    this.reviewCount = reviewCount;
    this.selectedRating = selectedRating;
    this.selectedRatingLayout = selectedRatingLayout;
    this.tvNoReviews = tvNoReviews;
    this.tvReviews = tvReviews;
    this.tvTotalReviews = tvTotalReviews;
  }

  /**
   * The implementation in this package stores the header, sets a dirty bit and requests a rebind.
   * A null header is accepted.
   */
  public abstract void setReview(@Nullable ProductReviews.Header review);

  @Nullable
  public ProductReviews.Header getReview() {
    return mReview;
  }

  @NonNull
  public static ViewHolderPdpReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, if one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderPdpReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderPdpReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so a change of layout resource only affects this call and
    // the one below.
    return ViewDataBinding.<ViewHolderPdpReviewsHeaderBinding>inflateInternal(inflater, R.layout.view_holder_pdp_reviews_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHolderPdpReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, the same as inflating without a parent.
    return ViewDataBinding.<ViewHolderPdpReviewsHeaderBinding>inflateInternal(inflater, R.layout.view_holder_pdp_reviews_header, null, false, component);
  }

  public static ViewHolderPdpReviewsHeaderBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPdpReviewsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library creates for this layout id over an existing view. The view is
    // expected to be the root of that layout.
    return (ViewHolderPdpReviewsHeaderBinding)bind(component, view, R.layout.view_holder_pdp_reviews_header);
  }
}
