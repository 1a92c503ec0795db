/*
 * Binds a ProductReviews.Header to the customer-ratings layout. setReview stores the header, marks
 * it dirty and requests a rebind; executeBindings later copies the header's rating text, average
 * rating and total reviews into the views. Pending work is one long of dirty bits guarded by
 * synchronized(this): 0x1 means a new review was set and 0x2 means a full invalidation, and
 * executeBindings reads and clears both in one step. The rating count, rating bar and
 * total-reviews views all get the header's availability flag through setVisibility, while the
 * no-reviews text gets its negation.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;

public class ViewHolderPdpCustomerRatingsBindingImpl extends ViewHolderPdpCustomerRatingsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views that have ids but no bound expressions get fixed slots 5, 6 and 7 in the array that
    // mapBindings fills, and the private constructor reads them back by exactly those indices.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.customer_rating_layout, 5);
    sViewsWithIds.put(R.id.tv_reviews, 6);
    sViewsWithIds.put(R.id.divider, 7);
  }

  /**
   * Starting at -1L sets every bit, so hasPendingBindings reports true even before the
   * constructor's invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ViewHolderPdpCustomerRatingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 is the size of the bindings array, slots 0 to 7, matching the highest index cast in
    // the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViewHolderPdpCustomerRatingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local-field count of 0 means no observable fields are tracked, which is why onFieldChange
    // always returns false; the casts must follow the superclass constructor's parameter order.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.view.View) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[2]
      , (android.widget.RatingBar) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[3]
      );
    // Each bound view's tag is cleared once mapBindings has located it, leaving the tag free for
    // other use.
    this.layout2.setTag(null);
    this.numRatings.setTag(null);
    this.ratingBar.setTag(null);
    this.tvNoReviews.setTag(null);
    this.tvTotalReviews.setTag(null);
    setRootTag(root);
    // Marking everything dirty makes the first executeBindings push default values even if
    // setReview is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so it replaces a pending 0x1; that is harmless because
        // executeBindings tests the combined mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id other than BR.review returns false so callers can detect an unsupported id;
    // a matching id with an object that is not a Header fails the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.review == variableId) {
      setReview((com.zalrelio.marketplace.model.ProductReviews.Header) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setReview(@Nullable com.zalrelio.marketplace.model.ProductReviews.Header Review) {
    // Only the flag update is locked; the field write itself happens outside the synchronized
    // block.
    this.mReview = Review;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.review);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setReview that arrives during binding
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String reviewsRatingText = null;
    float reviewsAverageRatingUnboxed = 0f;
    boolean reviewsReviewsAvailable = false;
    java.lang.Float reviewsAverageRating = null;
    java.lang.String reviewsTotalReviews = null;
    boolean reviewsReviewsAvailable_not = false;

    com.zalrelio.marketplace.model.ProductReviews.Header review = mReview;


    if ((dirtyFlags & 0x3L) != 0) {
        // With a null review every value keeps its default: texts are null and availability is
        // false, so the negated flag is true; safeUnbox turns the null Float into 0f, and the
        // rating bar receives 0.
        if(review!=null) {
            // read review.ratingText
            reviewsRatingText = review.getRatingText();
            // read review.reviewsAvailable
            reviewsReviewsAvailable = review.getReviewsAvailable();
            // read review.averageRating
            reviewsAverageRating = review.getAverageRating();
            // read review.totalReviews
            reviewsTotalReviews = review.getTotalReviews();
        }


        // read !reviewsReviewsAvailable
        reviewsReviewsAvailable_not = !reviewsReviewsAvailable;
        // read androidx.databinding.ViewDataBinding.safeUnbox(reviewsAverageRating)
        reviewsAverageRatingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(reviewsAverageRating);
    }
    // Both blocks test the same 0x3 mask, so any dirty bit rebinds every view, not just the ones
    // whose values changed.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numRatings, reviewsRatingText);
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.numRatings, reviewsReviewsAvailable);
        androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, reviewsAverageRatingUnboxed);
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.ratingBar, reviewsReviewsAvailable);
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.tvNoReviews, reviewsReviewsAvailable_not);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalReviews, reviewsTotalReviews);
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.tvTotalReviews, reviewsReviewsAvailable);
    }
  }
  /* flag mapping
      flag 0 (0x1L): review
      flag 1 (0x2L): null
    flag mapping end*/
}
