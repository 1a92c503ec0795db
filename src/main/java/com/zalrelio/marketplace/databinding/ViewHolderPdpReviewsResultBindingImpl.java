/*
 * Fills one review row from a ProductReviews.Result: the date, rating, title, text, variants,
 * storefront and verified mark, plus a divider that is hidden for the last row. setReviews sets
 * dirty bit 0x1 and invalidateAll sets 0x2, and each then requests a rebind. executeBindings
 * clears the flags under the lock and rewrites all thirteen bound values when either bit is set.
 * No observable fields are tracked, so a change inside a result that is already set appears only
 * after setReviews or invalidateAll runs again.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.BR;

public class ViewHolderPdpReviewsResultBindingImpl extends ViewHolderPdpReviewsResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone. Each of the 10 slots comes from the layout's binding tags.
        sViewsWithIds = null;
    }
    /**
     * The root layout is kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewHolderPdpReviewsResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 10 slots, one for the root and one for each of the nine base fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewHolderPdpReviewsResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. For example, slot 2
        // becomes date and slot 9 becomes divider.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.RatingBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on all ten views once mapBindings has read them.
        this.date.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.reviewText.setTag(null);
        this.reviewTitle.setTag(null);
        this.reviewVariants.setTag(null);
        this.tvStore.setTag(null);
        this.tvStoreFront.setTag(null);
        this.verifiedPurchase.setTag(null);
        // Ties this binding to the root view so that the library can find it again from that view.
        setRootTag(root);
        // Schedules the first pass while mReviews is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them. 0x2 still passes the 0x3 test in
                // executeBindings.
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
        // Any other variable id returns false. A value that is not a Result throws
        // ClassCastException.
        if (BR.reviews == variableId) {
            setReviews((com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReviews(@Nullable com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews.Result Reviews) {
        this.mReviews = Reviews;
        synchronized(this) {
            // ORs the bit so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reviews);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so an update made during a pass causes
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence reviewsText = null;
        int reviewsRating = 0;
        boolean reviewsLastIndex = false;
        boolean storefrontVisibility = false;
        java.lang.String reviewsVariants = null;
        boolean titleVisibility = false;
        java.lang.String reviewOriginalStorefront = null;
        java.lang.String reviewsTitle = null;
        boolean variantsVisibility = false;
        boolean reviewsVerified = false;
        java.lang.String reviewsDate = null;
        boolean textVisibility = false;
        // Reads the field once, so the whole pass works from one result.
        com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews.Result Reviews = mReviews;
        boolean notReviewsLastIndex = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null result, texts stay null, rating stays 0 and every visibility flag
                // stays false. notReviewsLastIndex becomes true, though, so the divider still
                // receives true.
                if (Reviews != null) {
                    // read Reviews.text
                    reviewsText = Reviews.getText();
                    // read Reviews.lastIndex
                    reviewsLastIndex = Reviews.getLastIndex();
                    // read Reviews.storefrontVisibility
                    storefrontVisibility = Reviews.getStorefrontVisibility();
                    // read Reviews.variants
                    reviewsVariants = Reviews.getVariants();
                    // read Reviews.titleVisibility
                    titleVisibility = Reviews.getTitleVisibility();
                    // read Reviews.originalStorefront
                    reviewOriginalStorefront = Reviews.getOriginalStorefront();
                    // read Reviews.rating
                    reviewsRating = Reviews.getRating();
                    // read Reviews.title
                    reviewsTitle = Reviews.getTitle();
                    // read Reviews.variantsVisibility
                    variantsVisibility = Reviews.getVariantsVisibility();
                    // read Reviews.verified
                    reviewsVerified = Reviews.isVerified();
                    // read Reviews.date
                    reviewsDate = Reviews.getDate();
                    // read Reviews.textVisibility
                    textVisibility = Reviews.getTextVisibility();
                }


                // read !Reviews.lastIndex
                notReviewsLastIndex = !reviewsLastIndex;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, reviewsDate);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.divider, notReviewsLastIndex);
            // The int rating widens to float for the rating adapter. For example, 4 becomes 4.0f.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, reviewsRating);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.reviewText, textVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewText, reviewsText);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.reviewTitle, titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewTitle, reviewsTitle);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.reviewVariants, variantsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewVariants, reviewsVariants);
            // One flag drives both the store label and the storefront value, so they show or hide
            // together.
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.tvStore, storefrontVisibility);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.tvStoreFront, storefrontVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreFront, reviewOriginalStorefront);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.verifiedPurchase, reviewsVerified);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
