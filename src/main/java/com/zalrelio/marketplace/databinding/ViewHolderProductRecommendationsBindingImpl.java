/*
 * Binds one recommended product card. A RecommendationItem passed to setRecommendation is read in
 * executeBindings and copied into the card's text views, rating bar and visibility states. The
 * constructor maps the inflated view tree into a 20-slot array, hands the views to the parent
 * class, then calls invalidateAll so the first frame gets bound. setRecommendation and
 * invalidateAll raise bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings takes and clears those bits in one locked step, and it writes views only when
 * bit 0x1 or 0x2 was set. No observable fields are tracked, so edits inside an item show only
 * after it is set again or the binding is invalidated.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;

public class ViewHolderProductRecommendationsBindingImpl extends ViewHolderProductRecommendationsBinding  {

    /**
     * No included layouts, so mapBindings has no include slots to fill for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, each mapped to its slot in the bindings
     * array. Slots 12 to 19 follow the tagged views in slots 0 to 11, which is why mapBindings is
     * asked for 20 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 12);
        sViewsWithIds.put(R.id.product_image, 13);
        sViewsWithIds.put(R.id.wishlist_button, 14);
        sViewsWithIds.put(R.id.energy_label, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.numRatings, 17);
        sViewsWithIds.put(R.id.productDataSheetUrl, 18);
        sViewsWithIds.put(R.id.legacy_energy_label_text, 19);
    }

    /**
     * mapBindings walks root and fills an Object array of 20 slots, using sViewsWithIds to place
     * the id-only views; the private constructor then casts each slot to its view type.
     */
    public ViewHolderProductRecommendationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewHolderProductRecommendationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable is registered. The cast order must
        // match the parent constructor's parameter order; most slots are TextView, so a swapped
        // index would still compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.zalrelio.marketplace.ui.energy.EnergyCompoundView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[14]
            );
        // Clears the tags that marked these twelve views for mapBindings, leaving each view's tag
        // free once mapping is done.
        this.badge.setTag(null);
        this.basePrice.setTag(null);
        this.cardView.setTag(null);
        this.deliveryCost.setTag(null);
        this.discount.setTag(null);
        this.fbkLabel.setTag(null);
        this.packaging.setTag(null);
        this.productPrice.setTag(null);
        this.productTitle.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingLayout.setTag(null);
        this.referencePrice.setTag(null);
        // Attaches this binding to the root view's tag so it can be found again from that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, because it marks the binding dirty and
        // schedules executeBindings, which writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Together with 0x1 from setRecommendation it forms
                // the 0x3 mask that executeBindings tests, so either source causes a full write of
                // every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any set or invalidate until the next executeBindings clears the flags; the
        // read takes the same lock as the writers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.recommendation is accepted; any other id returns false and leaves the binding
        // unchanged. A non-null value that is not a RecommendationItem makes the cast throw
        // ClassCastException, while null passes through.
        boolean variableSet = true;
        if (BR.recommendation == variableId) {
            setRecommendation((com.zalrelio.marketplace.recommendation.ui.RecommendationUiItem.RecommendationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendation(@Nullable com.zalrelio.marketplace.recommendation.ui.RecommendationUiItem.RecommendationItem Recommendation) {
        // The field is written before the dirty bit is raised, so a rebind that sees bit 0x1 also
        // sees the new item. Null is allowed and leads to null strings in every bound text view.
        this.mRecommendation = Recommendation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the recommendation property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.recommendation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there is no observed field whose change
        // could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags in one locked step. A setRecommendation arriving during
        // the rest of this method raises a fresh bit and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the item once, so the whole pass binds one object even if setRecommendation
        // replaces it meanwhile.
        com.zalrelio.marketplace.recommendation.ui.RecommendationUiItem.RecommendationItem recommendation = mRecommendation;
        java.lang.String recommendationBasePrice = null;
        java.lang.String recommendationDeliveryCost = null;
        java.lang.String recommendationDiscount = null;
        java.lang.String recommendationReferencePrice = null;
        java.lang.String recommendationName = null;
        boolean recommendationReferencePriceEmpty = false;
        boolean recommendationPriceEmpty = false;
        boolean recommendationBasePriceEmpty = false;
        java.lang.String recommendationProductPrice = null;
        java.lang.String recommendationPackaging = null;
        java.lang.Float recommendationAverageRating = null;
        float recommendationAverageRatingSafeUnbox = 0;
        boolean recommendationAverageRatingGt = false;
        boolean recommendationDiscountEmpty = false;
        boolean recommendationBadgeEmpty = false;
        java.lang.String recommendationBadge = null;
        int recommendationFbkLabel = 0;
        int recommendationAverageRatingGtViewVISIBLEViewINVISIBLE = 0;
        boolean recommendationPackagingEmpty = false;
        int recommendationReferencePriceEmptyViewINVISIBLEViewVISIBLE = 0;
        int recommendationPriceEmptyViewINVISIBLEViewVISIBLE = 0;
        boolean recommendationIsFBKOrDirectSellerProduct = false;

        // Reached on bit 0x1 (new item) or bit 0x2 (invalidateAll). When the item is null, every
        // string stays null, fbkLabel stays 0, isFBKOrDirectSellerProduct stays false and the
        // rating stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once; the results feed both the text setters and the
                // derived visibility values below.
                if (recommendation != null) {
                    // read recommendation.basePrice
                    recommendationBasePrice = recommendation.getBasePrice();
                    // read recommendation.fbkLabel
                    recommendationFbkLabel = recommendation.getFbkLabel();
                    // read recommendation.shippingCost
                    recommendationDeliveryCost = recommendation.getShippingCost();
                    // read recommendation.averageRating
                    recommendationAverageRating = recommendation.getAverageRating();
                    // read recommendation.discountPercentage
                    recommendationDiscount = recommendation.getDiscountPercentage();
                    // read recommendation.packaging
                    recommendationPackaging = recommendation.getPackaging();
                    // read recommendation.referencePrice
                    recommendationReferencePrice = recommendation.getReferencePrice();
                    // read recommendation.isFBKOrDirectSellerProduct
                    recommendationIsFBKOrDirectSellerProduct = recommendation.isFBKOrDirectSellerProduct();
                    // read recommendation.price
                    recommendationProductPrice = recommendation.getPrice();
                    // read recommendation.badge
                    recommendationBadge = recommendation.getBadge();
                    // read recommendation.name
                    recommendationName = recommendation.getName();
                }


                // read recommendation.basePrice != null
                recommendationBasePriceEmpty = (recommendationBasePrice) != (null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(recommendation.averageRating)
                recommendationAverageRatingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(recommendationAverageRating);
                // read recommendation.discountPercentage != null
                recommendationDiscountEmpty = (recommendationDiscount) != (null);
                // read recommendation.packaging != null
                recommendationPackagingEmpty = (recommendationPackaging) != (null);
                // read recommendation.referencePrice == null
                recommendationReferencePriceEmpty = (recommendationReferencePrice) == (null);
                // read recommendation.price == null
                recommendationPriceEmpty = (recommendationProductPrice) == (null);
                // read recommendation.badge != null
                recommendationBadgeEmpty = (recommendationBadge) != (null);
            // The flags computed above are true when the value is present for basePrice,
            // discountPercentage, packaging and badge, but true when the value is absent for
            // referencePrice and price. The first four go to the boolean setVisibility adapter;
            // the last two pick INVISIBLE over VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(recommendationReferencePriceEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(recommendationPriceEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read recommendation.averageRating > 0
                recommendationAverageRatingGt = (recommendationAverageRatingSafeUnbox) > (0);
                // read recommendation.referencePrice == null ? View.INVISIBLE : View.VISIBLE
                recommendationReferencePriceEmptyViewINVISIBLEViewVISIBLE = recommendationReferencePriceEmpty ? View.INVISIBLE : View.VISIBLE;
                // read recommendation.price == null ? View.INVISIBLE : View.VISIBLE
                recommendationPriceEmptyViewINVISIBLEViewVISIBLE = recommendationPriceEmpty ? View.INVISIBLE : View.VISIBLE;
            // safeUnbox turns a null rating into 0, so a missing rating and a rating of 0 both
            // give INVISIBLE for ratingLayout. For example, 4.5 gives 4.5 > 0, so VISIBLE, while
            // null gives 0 > 0 false, so INVISIBLE.
            if ((dirtyFlags & 0x3L) != 0) {
                if(recommendationAverageRatingGt) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read recommendation.averageRating > 0 ? View.VISIBLE : View.INVISIBLE
                recommendationAverageRatingGtViewVISIBLEViewINVISIBLE = recommendationAverageRatingGt ? View.VISIBLE : View.INVISIBLE;
        }
        // Writes every bound view in one pass whenever either dirty bit was set. Id-only views
        // such as productImage, wishlistButton and energyLabel are not touched here.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, recommendationBadge);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.badge, recommendationBadgeEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basePrice, recommendationBasePrice);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.basePrice, recommendationBasePriceEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryCost, recommendationDeliveryCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, recommendationDiscount);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.discount, recommendationDiscountEmpty);
            // fbkLabel holds a string resource id, so the int overload of setText is used and the
            // text is loaded from resources rather than taken from the item.
            this.fbkLabel.setText(recommendationFbkLabel);
            // Shown according to isFBKOrDirectSellerProduct, not according to the label id.
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.fbkLabel, recommendationIsFBKOrDirectSellerProduct);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packaging, recommendationPackaging);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.packaging, recommendationPackagingEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPrice, recommendationProductPrice);
            // INVISIBLE keeps the view's space in the layout; for example, a null price gives
            // recommendationPriceEmpty true and hides productPrice without collapsing it.
            this.productPrice.setVisibility(recommendationPriceEmptyViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitle, recommendationName);
            // The rating bar always gets the unboxed value, even while ratingLayout is hidden, so
            // a null rating leaves it at 0.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, recommendationAverageRatingSafeUnbox);
            this.ratingLayout.setVisibility(recommendationAverageRatingGtViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referencePrice, recommendationReferencePrice);
            // Same rule as productPrice: a null referencePrice leaves an invisible but
            // space-holding view.
            this.referencePrice.setVisibility(recommendationReferencePriceEmptyViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
