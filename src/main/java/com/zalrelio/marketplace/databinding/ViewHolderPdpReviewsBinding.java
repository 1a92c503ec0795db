/*
 * Declares the binding for R.layout.view_holder_pdp_reviews, which shows one review. It holds
 * non-null references to seven of the layout's views and the bindable ProductReviews.Result, and
 * it leaves setReviews to a subclass. Each static inflate or bind helper that takes no component
 * passes DataBindingUtil.getDefaultComponent() to the matching deprecated overload. Those
 * overloads inflate or bind the layout through ViewDataBinding.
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
import com.zalrelio.marketplace.model.ProductReviews;

public abstract class ViewHolderPdpReviewsBinding extends ViewDataBinding {
  @Bindable
  protected ProductReviews.Result mReviews;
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
  public final TextView verifiedPurchase;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views are stored in the order they
   * are passed, so a subclass must pass them in this exact order.
   */
  protected ViewHolderPdpReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, View divider, RatingBar ratingBar, TextView reviewText, TextView reviewTitle,
      TextView reviewVariants, TextView verifiedPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.divider = divider;
    this.ratingBar = ratingBar;
    this.reviewText = reviewText;
    this.reviewTitle = reviewTitle;
    this.reviewVariants = reviewVariants;
    this.verifiedPurchase = verifiedPurchase;
  }

  /**
   * Implementations must store the value in mReviews so that getReviews returns it.
   */
  public abstract void setReviews(@Nullable ProductReviews.Result reviews);

  @Nullable
  public ProductReviews.Result getReviews() {
    return mReviews;
  }

  @NonNull
  public static ViewHolderPdpReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated view is added to root as well as using root for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderPdpReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must be the root of this layout.
   */
  public static ViewHolderPdpReviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderPdpReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderPdpReviewsBinding>inflateInternal(inflater, R.layout.view_holder_pdp_reviews, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHolderPdpReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the view is not attached and gets no parent layout
    // parameters, so the caller must add it to a parent.
    return ViewDataBinding.<ViewHolderPdpReviewsBinding>inflateInternal(inflater, R.layout.view_holder_pdp_reviews, null, false, component);
  }

  @Deprecated
  public static ViewHolderPdpReviewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderPdpReviewsBinding)bind(component, view, R.layout.view_holder_pdp_reviews);
  }
}
