/*
 * Declares the views of a single review row and one bindable ProductReviews.Result, and leaves
 * copying the result into those views to a concrete subclass. Each static inflate and bind method
 * ends in a data binding library call with the same row layout resource. The library builds the
 * returned object. A caller inflates or binds once per row, then passes the row's result to
 * setReviews. getReviews returns the value last stored.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews;

public abstract class ViewHolderPdpReviewsResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView reviewVariants;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreFront;

  @NonNull
  public final TextView verifiedPurchase;

  /**
   * Holds the result last passed to setReviews. It is null until then.
   */
  @Bindable
  protected ProductReviews.Result mReviews;

  /**
   * Stores views already found by the caller in final fields. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ViewHolderPdpReviewsResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, View divider, RatingBar ratingBar, TextView reviewText,
      TextView reviewTitle, TextView reviewVariants, TextView tvStore, TextView tvStoreFront,
      TextView verifiedPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.divider = divider;
    this.ratingBar = ratingBar;
    this.reviewText = reviewText;
    this.reviewTitle = reviewTitle;
    this.reviewVariants = reviewVariants;
    this.tvStore = tvStore;
    this.tvStoreFront = tvStoreFront;
    this.verifiedPurchase = verifiedPurchase;
  }

  /**
   * The implementation in this package stores the result, sets a dirty bit and requests a rebind.
   * Null is accepted.
   */
  public abstract void setReviews(@Nullable ProductReviews.Result reviews);

  @Nullable
  public ProductReviews.Result getReviews() {
    return mReviews;
  }

  @NonNull
  public static ViewHolderPdpReviewsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, if one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderPdpReviewsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderPdpReviewsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the row layout resource.
    return ViewDataBinding.<ViewHolderPdpReviewsResultBinding>inflateInternal(inflater, R.layout.view_holder_pdp_reviews_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHolderPdpReviewsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with a null root and attachToRoot false.
    return ViewDataBinding.<ViewHolderPdpReviewsResultBinding>inflateInternal(inflater, R.layout.view_holder_pdp_reviews_result, null, false, component);
  }

  public static ViewHolderPdpReviewsResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPdpReviewsResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library creates over an existing view. The view is expected to be the
    // root of the row layout.
    return (ViewHolderPdpReviewsResultBinding)bind(component, view, R.layout.view_holder_pdp_reviews_result);
  }
}
