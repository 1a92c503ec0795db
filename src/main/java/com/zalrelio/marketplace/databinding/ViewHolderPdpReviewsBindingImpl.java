/*
 * Binds one ProductReviews.Result to the single-review layout. setReviews stores the result, sets
 * a dirty bit and requests a rebind; executeBindings then reads the date, rating, text, title and
 * variants, along with their visibility flags and the verified and last-index flags, and pushes
 * them into the views. The divider's visibility is the negation of lastIndex. Dirty state follows
 * the same scheme as the other binding here: 0x1 for a new value, 0x2 for a full invalidation, and
 * both guarded by synchronized(this).
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.marketplace.BR;

public class ViewHolderPdpReviewsBindingImpl extends ViewHolderPdpReviewsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ViewHolderPdpReviewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 covers slots 0 to 7, the root at slot 0 and seven bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViewHolderPdpReviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of 0 tracks no observable fields, so onFieldChange always returns false; the casts
    // follow the superclass parameter order, not the slot order, for example slot 7 maps to
    // divider as the second argument.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (android.view.View) bindings[7]
      , (android.widget.RatingBar) bindings[1]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      );
    this.date.setTag(null);
    this.divider.setTag(null);
    // The root ConstraintLayout is not exposed by the superclass, so it is held in a private field
    // and its tag is cleared here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ratingBar.setTag(null);
    this.reviewText.setTag(null);
    this.reviewTitle.setTag(null);
    this.reviewVariants.setTag(null);
    this.verifiedPurchase.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites any pending 0x1, but since executeBindings tests the mask 0x3 the next
        // pass still rebinds everything.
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
    // Ids other than BR.reviews return false; a matching id with a value that is not a Result
    // fails the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.reviews == variableId) {
      setReviews((com.zalrelio.marketplace.model.ProductReviews.Result) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setReviews(@Nullable com.zalrelio.marketplace.model.ProductReviews.Result Reviews) {
    // The field is written outside the lock, and only the dirty bit is synchronized.
    this.mReviews = Reviews;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.reviews);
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
      // Reading and clearing under the lock keeps a concurrent setReviews from being lost, since
      // it sets a fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are bound whenever reviews is null: rating 0, null texts and every flag
    // false, so reviewsLastIndex_not is true.
    int reviewsRating = 0;
    java.lang.String reviewsVariants = null;
    boolean reviewsTextVisibility = false;
    java.lang.String reviewsDate = null;
    boolean reviewsVariantsVisibility = false;
    // The text is a CharSequence rather than a String, so styled text from getText reaches the
    // TextView unchanged.
    java.lang.CharSequence reviewsText = null;
    boolean reviewsTitleVisibility = false;
    boolean reviewsLastIndex = false;
    boolean reviewsVerified = false;
    java.lang.String reviewsTitle = null;
    boolean reviewsLastIndex_not = false;

    com.zalrelio.marketplace.model.ProductReviews.Result reviews = mReviews;


    if ((dirtyFlags & 0x3L) != 0) {
        if(reviews!=null) {
            // read reviews.rating
            reviewsRating = reviews.getRating();
            // read reviews.variants
            reviewsVariants = reviews.getVariants();
            // read reviews.textVisibility
            reviewsTextVisibility = reviews.getTextVisibility();
            // read reviews.date
            reviewsDate = reviews.getDate();
            // read reviews.variantsVisibility
            reviewsVariantsVisibility = reviews.getVariantsVisibility();
            // read reviews.text
            reviewsText = reviews.getText();
            // read reviews.titleVisibility
            reviewsTitleVisibility = reviews.getTitleVisibility();
            // read reviews.lastIndex
            reviewsLastIndex = reviews.getLastIndex();
            // read reviews.verified
            reviewsVerified = reviews.isVerified();
            // read reviews.title
            reviewsTitle = reviews.getTitle();
        }


        // read !reviewsLastIndex
        reviewsLastIndex_not = !reviewsLastIndex;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, reviewsDate);
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.divider, reviewsLastIndex_not);
        // The int rating widens to float for setRating, so a rating of 4 is set as 4.0f.
        androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, reviewsRating);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewText, reviewsText);
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.reviewText, reviewsTextVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewTitle, reviewsTitle);
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.reviewTitle, reviewsTitleVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewVariants, reviewsVariants);
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.reviewVariants, reviewsVariantsVisibility);
        // The verified flag only drives the badge's visibility; no text is set on that view here.
        com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.verifiedPurchase, reviewsVerified);
    }
  }
  /* flag mapping
      flag 0 (0x1L): reviews
      flag 1 (0x2L): null
    flag mapping end*/
}
