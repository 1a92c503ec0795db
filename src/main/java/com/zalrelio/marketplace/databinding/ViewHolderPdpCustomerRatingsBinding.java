/*
 * Defines the data binding for one customer-ratings row: the layouts, divider, rating bar and
 * review text views of that row, plus a bindable review header. Every inflate overload funnels
 * into the library's inflateInternal with this row's layout ID. Every bind overload funnels into
 * the library's bind with the same ID. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent. The header is written through the abstract setReview and
 * read back with getReview, so subclasses decide how a header reaches the views.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.model.ProductReviews;

public abstract class ViewHolderPdpCustomerRatingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout customerRatingLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView numRatings;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvNoReviews;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvTotalReviews;

  /**
   * Bindable state for the row, read by getReview. It stays null until setReview stores a value in
   * a subclass.
   */
  @Bindable
  protected ProductReviews.Header mReview;

  protected ViewHolderPdpCustomerRatingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout customerRatingLayout, View divider,
      ConstraintLayout layout2, TextView numRatings, RatingBar ratingBar, TextView tvNoReviews,
      TextView tvReviews, TextView tvTotalReviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerRatingLayout = customerRatingLayout;
    this.divider = divider;
    this.layout2 = layout2;
    this.numRatings = numRatings;
    this.ratingBar = ratingBar;
    this.tvNoReviews = tvNoReviews;
    this.tvReviews = tvReviews;
    this.tvTotalReviews = tvTotalReviews;
  }

  /**
   * Left abstract so a subclass supplies the logic that stores the header and updates the bound
   * views. Null is allowed by the annotation.
   */
  public abstract void setReview(@Nullable ProductReviews.Header review);

  @Nullable
  public ProductReviews.Header getReview() {
    return mReview;
  }

  @NonNull
  public static ViewHolderPdpCustomerRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderPdpCustomerRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderPdpCustomerRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a detached row without parent layout parameters.
    return ViewDataBinding.<ViewHolderPdpCustomerRatingsBinding>inflateInternal(inflater, R.layout.view_holder_pdp_customer_ratings, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewHolderPdpCustomerRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root by the library call.
    return ViewDataBinding.<ViewHolderPdpCustomerRatingsBinding>inflateInternal(inflater, R.layout.view_holder_pdp_customer_ratings, root, attachToRoot, component);
  }

  public static ViewHolderPdpCustomerRatingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPdpCustomerRatingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library binds the view against this layout ID, and the result is cast to this abstract
    // binding type.
    return (ViewHolderPdpCustomerRatingsBinding)bind(component, view, R.layout.view_holder_pdp_customer_ratings);
  }
}
