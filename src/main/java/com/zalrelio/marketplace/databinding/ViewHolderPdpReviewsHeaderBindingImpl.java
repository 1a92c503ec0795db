/*
 * Finds the header layout's views and fills them from a ProductReviews.Header: the rating text,
 * average rating, total count and the visibility of several rows. Two dirty bits drive the work.
 * setReview sets 0x1 and invalidateAll sets 0x2, and each then requests a rebind. executeBindings
 * clears the flags under the lock and rewrites all nine bound values when either bit is set. No
 * observable fields are tracked, so a change inside a header that is already set appears only
 * after setReview or invalidateAll runs again.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;

public class ViewHolderPdpReviewsHeaderBindingImpl extends ViewHolderPdpReviewsHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps seven view ids to binding slots 7 to 13 so that mapBindings can find views that have no
     * binding expression. Slots 0 to 6 are the root and the views whose tags are cleared in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customer_rating_layout, 7);
        sViewsWithIds.put(R.id.tv_reviews, 8);
        sViewsWithIds.put(R.id.info, 9);
        sViewsWithIds.put(R.id.selected_rating, 10);
        sViewsWithIds.put(R.id.clear_ratings, 11);
        sViewsWithIds.put(R.id.review_count, 12);
        sViewsWithIds.put(R.id.divider, 13);
    }

    public ViewHolderPdpReviewsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 14 slots, covering every index from 0 to 13 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewHolderPdpReviewsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. For example, slot 11
        // becomes clearRatings and slot 0, the root, becomes layout_2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RatingBar) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the layout used to mark slots 0 to 6, after mapBindings has read them.
        this.layout_2.setTag(null);
        this.numRatings.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingsContainer.setTag(null);
        this.selectedRatingLayout.setTag(null);
        this.tvNoReviews.setTag(null);
        this.tvTotalReviews.setTag(null);
        // Ties this binding to the root view so that the library can find it again from that view.
        setRootTag(root);
        // Schedules the first pass while mReview is still null. That pass sends true to
        // setVisibility for tvNoReviews and false for the other rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them. 0x2 alone still passes the 0x3 test
                // in executeBindings, so every bound view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller this layout does not declare
        // that variable. A value of the wrong type throws ClassCastException at the cast.
        if (BR.review == variableId) {
            setReview((com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews.Header) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReview(@Nullable com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews.Header Review) {
        this.mReview = Review;
        synchronized(this) {
            // ORs the bit so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property before the rebind is requested.
        notifyPropertyChanged(BR.review);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered: the local field count passed
        // to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setReview that arrives during the pass
        // sets a new bit and causes another pass, so its update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean reviewSummaryVisibility = false;
        boolean reviewsAvailable = false;
        java.lang.String reviewTotalReviews = null;
        java.lang.Boolean summaryVisibility = null;
        java.lang.Integer reviewSelectedRating = null;
        java.lang.Float reviewAverageRating = null;
        java.lang.String reviewRatingText = null;
        int reviewSelectedRating_us = 0;
        float reviewAverageRating_us = 0;
        // Reads the field once, so the whole pass works from one header.
        com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews.Header review = mReview;
        boolean reviewsUnavailable = false;
        boolean selectedRatingVisible = false;

        // Both 0x1 and 0x2 fall inside 0x3, so either setReview or invalidateAll leads to a full
        // recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null header every local keeps its default: texts null, reviewsAvailable
                // false and ratings 0.
                if (review != null) {
                    // read review.reviewsAvailable
                    reviewsAvailable = review.getReviewsAvailable();
                    // read review.totalReviews
                    reviewTotalReviews = review.getTotalReviews();
                    // read review.summaryVisibility
                    summaryVisibility = review.getSummaryVisibility();
                    // read review.selectedRating
                    reviewSelectedRating = review.getSelectedRating();
                    // read review.averageRating
                    reviewAverageRating = review.getAverageRating();
                    // read review.ratingText
                    reviewRatingText = review.getRatingText();
                }


                // read !( review.reviewsAvailable)
                        reviewsUnavailable = !reviewsAvailable;


                // read androidx.databinding.ViewDataBinding.safeUnbox(review.summaryVisibility)
                reviewSummaryVisibility = androidx.databinding.ViewDataBinding.safeUnbox(summaryVisibility);
                // read androidx.databinding.ViewDataBinding.safeUnbox(review.selectedRating)
                reviewSelectedRating_us = androidx.databinding.ViewDataBinding.safeUnbox(reviewSelectedRating);
                // read androidx.databinding.ViewDataBinding.safeUnbox(review.averageRating)
                reviewAverageRating_us = androidx.databinding.ViewDataBinding.safeUnbox(reviewAverageRating);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(review.selectedRating)) != (0)
                selectedRatingVisible = (reviewSelectedRating_us) != (0);
        }
        // Uses the same test as above, so the values are only applied when they were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numRatings, reviewRatingText);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.numRatings, reviewsAvailable);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, reviewAverageRating_us);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.ratingBar, reviewsAvailable);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.ratingsContainer, reviewSummaryVisibility);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.selectedRatingLayout, selectedRatingVisible);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.tvNoReviews, reviewsUnavailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalReviews, reviewTotalReviews);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.tvTotalReviews, reviewsAvailable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
